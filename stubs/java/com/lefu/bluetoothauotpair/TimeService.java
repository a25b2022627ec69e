package com.lefu.bluetoothauotpair;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Plain stand-in for the Bluetooth scale library's TimeService, which the weight screens start
 * and stop around the scan: with no scale to time a connection for, it does nothing.
 */
public class TimeService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
