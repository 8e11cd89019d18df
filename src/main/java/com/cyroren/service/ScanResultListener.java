/*
 * LE scan callback that forwards each found device to the service's scan handler. It sends a
 * message with what set to 1000, the device in obj and the RSSI in arg1; the scan record bytes are
 * not passed on.
 */
package com.cyroren.service;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Message;

class ScanResultListener implements BluetoothAdapter.LeScanCallback {
    final BluetoothLeService service;

    ScanResultListener(BluetoothLeService service) {
        this.service = service;
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onLeScan(BluetoothDevice bleDev, int rssi, byte scanRecord[]) {
        // Results are dropped while the service has no scan handler set.
        if (service.scanHandler != null) {
            Message msg = new Message();
            msg.what = 1000;
            msg.obj = bleDev;
            msg.arg1 = rssi;
            service.scanHandler.sendMessage(msg);
        }
    }
}
