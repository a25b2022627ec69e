package com.lefu.bluetoothauotpair;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.IBinder;

/**
 * Plain stand-in for the Bluetooth scale library's scan service (the scale is a device, not
 * rebuilt). Each start (PollingUtils polls it) looks for the scale through the Bluetooth adapter
 * that the screen keeps in BluetoolUtil and tells the weight screens by broadcast: no scale is
 * known here, so every pass ends with "ACTION_NOT_FOUND_DEVICE" and the weight is typed by hand.
 */
public class ScaneBluetoothService extends Service {

    public static final String ACTION = "com.lefu.bluetoothauotpair.ScaneBluetoothService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BluetoothAdapter adapter = BluetoolUtil.mBluetoothAdapter;
        if (adapter != null && adapter.isEnabled()) {
            sendBroadcast(new Intent("ACTION_START_DISCOVERY"));
            adapter.startDiscovery();
        }
        BluetoolUtil.lastDevice = null;
        sendBroadcast(new Intent("ACTION_NOT_FOUND_DEVICE"));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
