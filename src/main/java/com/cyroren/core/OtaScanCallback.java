package com.cyroren.core;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

/**
 * Scans for either the normal address or the already-switched DFU address.
 */
class OtaScanCallback implements BluetoothAdapter.LeScanCallback {
	final OtaUpdater owner;

	OtaScanCallback(OtaUpdater otaupdater) {
		owner = otaupdater;
	}

	@Override
	@SuppressLint("NewApi")
	public void onLeScan(BluetoothDevice device, int rssi, byte[] response) {

		 if (device != null && device.getAddress() != null&&device.getAddress().equals(owner.deviceAddress)) {

			owner.timeoutHandler.removeMessages(0x1000);
			owner.adapter.stopLeScan(owner.scanCallback);
			// A device already named "OTA_" is in DFU mode, so DFU starts directly; otherwise it
			// is connected and asked to switch.
			if (device.getName().contains("OTA_")) {
				owner.foundName = device.getName();
				Log.v("BleOTAmodel",(new StringBuilder("device.getName().contains:")).append(device.getAddress()).toString());
				owner.timeoutHandler.postDelayed(new DelayedDfuStart(this), 1000);
			} else {
				owner.timeoutHandler.postDelayed(new ConnectTask(this), 1000);
			}
		} else if (device != null && device.getAddress() != 	null&& device.getAddress().equals(owner.nextAddress)) {
			owner.foundName = device.getName();
			owner.adapter.stopLeScan(owner.scanCallback);

			owner.timeoutHandler.removeMessages(0x1000);
			owner.timeoutHandler.postDelayed(new DelayedDfuStartOnMatch(this),
					1000);

		}
	}
}
