package org.pelrevik.eanmapp.training;

import android.content.Context;

/**
 * Small helpers for the counselling media screens.
 */
public class Utilities {

    public static boolean isNetworkAvailable(Context context) {
        return Connectivity.isConnectingToInternet(context);
    }

    /**
     * Formats a duration as m:ss or h:mm:ss, e.g. 65000 gives "1:05".
     */
    public static String milliSecondsToTimer(long milliseconds) {
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        // Hours are taken off first: 3725000 ms gives 1 h, 2 min, 5 s, printed "1:02:05".
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        String timer = "";
        if (hours > 0) {
            timer = hours + ":" + (minutes < 10 ? "0" : "");
        }
        return timer + minutes + ":" + (seconds < 10 ? "0" + seconds : "" + seconds);
    }

    /**
     * Position as a percentage (0-100) of the total duration; 0 when the duration is unknown.
     */
    public static int getProgressPercentage(long currentDuration, long totalDuration) {
        if (totalDuration <= 0) {
            return 0;
        }
        // Truncates: 30000 of 120000 gives 25. A position past the total gives more than 100.
        return (int) (currentDuration * 100 / totalDuration);
    }
}
