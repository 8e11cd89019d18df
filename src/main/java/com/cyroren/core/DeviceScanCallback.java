package com.cyroren.core;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * Matches the target by advertised name, not address, during a file transfer.
 */
class DeviceScanCallback implements BluetoothAdapter.LeScanCallback {
	final BleFileSender owner;
	
	DeviceScanCallback(BleFileSender bluetoothfilesender) {
		owner = bluetoothfilesender;
	}

	@Override
	@SuppressLint("NewApi")
	public void onLeScan(BluetoothDevice device, int rssi, byte[] response) {
		if (device!=null&&device.getName()!=null&&device.getName().equals(owner.deviceName)) {
			
			// The scan timeout is cancelled before stopping the scan, so a found device cannot
			// also be reported as -3.
			owner.timeoutHandler.removeMessages(0x1000);
			owner.adapter.stopLeScan(owner.scanCallback);
			// Connects one second after the scan is stopped.
			owner.timeoutHandler.postDelayed(new ScanConnectTask(this), 1000);
			
		}
	}
}
