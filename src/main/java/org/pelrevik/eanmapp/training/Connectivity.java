package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Network state checks shared by every screen that shows the internet toggle or talks to the
 * server.
 */
public class Connectivity {

    /**
     * True when the device has an active network that is connected.
     */
    public static boolean isConnectingToInternet(Context context) {
        // getSystemService may return null. The method then reports no connection rather than
        // throwing.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        // getActiveNetworkInfo is null when no network is active, so both checks are needed.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Switches mobile data on or off through the platform's hidden setter. Where the platform
     * does not offer it (or refuses it), nothing changes.
     */
    public static void setMobileDataEnabled(Context context, boolean enabled) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // The setter is looked up by name and made accessible because it is not public API.
            // Any failure, including a null manager, ends in the catch below.
            Method setter = ConnectivityManager.class.getDeclaredMethod(
                    "setMobileDataEnabled", boolean.class);
            setter.setAccessible(true);
            setter.invoke(connectivityManager, enabled);
        } catch (Exception e) {
            // Failure is only logged, and the caller is not told whether mobile data changed.
            Log.e("Connectivity", "Mobile data could not be switched: " + e);
        }
    }
}
