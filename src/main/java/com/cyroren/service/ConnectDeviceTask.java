/*
 * Runnable posted by DeviceScanCallback that connects the service to the address stored in
 * BluetoothLeService.deviceAddress at the moment it runs.
 */
package com.cyroren.service;

class ConnectDeviceTask implements Runnable {
    final DeviceScanCallback scanCallback;
    ConnectDeviceTask(DeviceScanCallback devicescancallback) {
        scanCallback = devicescancallback;
    }

    @Override
	public void run() {
        scanCallback.service.connect(BluetoothLeService.deviceAddress);
    }

}
