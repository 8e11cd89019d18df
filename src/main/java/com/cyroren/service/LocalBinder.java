/*
 * Binder that hands out, through getService(), the BluetoothLeService instance it was constructed
 * with.
 */
package com.cyroren.service;

import android.os.Binder;

public class LocalBinder extends Binder {
    final BluetoothLeService service;

    public LocalBinder(BluetoothLeService bluetoothleservice) {
        service = bluetoothleservice;
    }

    public BluetoothLeService getService() {
        return service;
    }
}
