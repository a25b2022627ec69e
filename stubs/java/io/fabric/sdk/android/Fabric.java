package io.fabric.sdk.android;

import android.content.Context;

/**
 * Plain stand-in for Fabric (the host of the Crashlytics kit, a hosted service, not rebuilt):
 * with() starts nothing.
 */
public class Fabric {

    /**
     * Starts no kit and returns nothing, unlike Fabric's with, which returns the Fabric instance.
     */
    public static void with(Context context, Object... kits) {
    }
}
