/*
 * Scan callback that, for a device advertising the name in BluetoothLeService.deviceName, stops
 * scanning, records its address in the static deviceAddress and posts a ConnectDeviceTask that
 * connects one second later.
 */
package com.cyroren.service;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

class DeviceScanCallback implements BluetoothAdapter.LeScanCallback {
    final BluetoothLeService service;

    DeviceScanCallback(BluetoothLeService bluetoothleservice) {
        service = bluetoothleservice;
    }

    @SuppressLint("NewApi")
    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        try {
            // A device with no name makes getName() return null; the resulting exception is caught
            // and that scan result is ignored.
            if (device != null && device.getName().equals(BluetoothLeService.deviceName))
			{
                service.scanLeDevice(false);
                BluetoothLeService.deviceAddress = device.getAddress();
                service.handler.postDelayed(new ConnectDeviceTask(this), 1000L);
            }
        } catch (Exception e) {

        }

    }
}
