package org.pelrevik.eanmapp.training;

import android.os.Binder;

import java.lang.ref.WeakReference;

/**
 * Binder that a local service (SmsService) hands to the screens bound to it.
 */
public class LocalBinder<S> extends Binder {

    /**
     * Weak, so holding the binder does not keep the service reachable.
     */
    private final WeakReference<S> mService;

    public LocalBinder(S service) {
        mService = new WeakReference<S>(service);
    }
}
