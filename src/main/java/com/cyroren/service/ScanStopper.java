/*
 * Stops the LE scan that uses service.scanCallback. If no device address has been recorded by
 * then, both the send queue and the pending queue are emptied.
 */
package com.cyroren.service;

import android.annotation.SuppressLint;

class ScanStopper implements Runnable {
    final BluetoothLeService service;
    ScanStopper(BluetoothLeService bluetoothleservice) {
        service = bluetoothleservice;
    }

    @SuppressLint("NewApi")
    public void run() {
        service.bluetoothAdapter.stopLeScan(service.scanCallback);
        if (BluetoothLeService.deviceAddress.equals("")) {
            BluetoothLeService.sendQueue.clear();
            BluetoothLeService.pendingQueue.clear();
        }
    }
}
