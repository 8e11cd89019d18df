/*
 * Handler that stores its BluetoothLeService and adds no message handling of its own.
 */
package com.cyroren.service;

import android.os.Handler;

class ServiceHandler extends Handler {

    final BluetoothLeService service;
	ServiceHandler(BluetoothLeService bluetoothleservice) {
        service = bluetoothleservice;
	}
}
