package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The device ids (IMEI) and SIM states of both SIM slots, read once. A slot that has no id, or
 * whose id the platform will not give out, reads as null; the device counts as dual-SIM when the
 * second slot has an id.
 */
public class TelephonyInfo {

    private static TelephonyInfo telephonyInfo;
    private String imeiSIM1;
    private String imeiSIM2;
    private boolean isSIM1Ready;
    private boolean isSIM2Ready;

    private TelephonyInfo() {
    }

    /**
     * Values are read on the first call only and kept for the life of the process; later calls
     * ignore the context they are given.
     */
    public static TelephonyInfo getInstance(Context context) {
        if (telephonyInfo == null) {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            telephonyInfo = new TelephonyInfo();
            telephonyInfo.imeiSIM1 = getDeviceIdBySlot(telephonyManager, 0);
            telephonyInfo.imeiSIM2 = getDeviceIdBySlot(telephonyManager, 1);
            telephonyInfo.isSIM1Ready = isSimReadyBySlot(telephonyManager, 0);
            telephonyInfo.isSIM2Ready = isSimReadyBySlot(telephonyManager, 1);
        }
        return telephonyInfo;
    }

    private static String getDeviceIdBySlot(TelephonyManager telephonyManager, int slot) {
        try {
            // Any exception, such as a SecurityException when the phone-state permission is
            // missing, makes the slot read as null.
            return telephonyManager.getDeviceId(slot);
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isSimReadyBySlot(TelephonyManager telephonyManager, int slot) {
        try {
            // A failure to read the state counts as not ready.
            return telephonyManager.getSimState(slot) == TelephonyManager.SIM_STATE_READY;
        } catch (Exception e) {
            return false;
        }
    }

    public String getImeiSIM1() {
        return imeiSIM1;
    }

    public String getImeiSIM2() {
        return imeiSIM2;
    }

    public boolean isSIM1Ready() {
        return isSIM1Ready;
    }

    public boolean isSIM2Ready() {
        return isSIM2Ready;
    }

    /**
     * Goes by the second slot's id alone, so a device whose second id is refused counts as
     * single-SIM.
     */
    public boolean isDualSIM() {
        return imeiSIM2 != null;
    }
}
