package com.lefu.bluetoothauotpair;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * Plain stand-in for the Bluetooth scale library's BluetoolUtil (a device, not rebuilt): the
 * adapter and the last scale found, shared by the weight screens and the scan service.
 */
public class BluetoolUtil {

    public static BluetoothAdapter mBluetoothAdapter;

    /** The last scale found; stays null, since no scale is known here. */
    public static BluetoothDevice lastDevice;
}
