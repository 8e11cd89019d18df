package com.cyroren.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyroren.service.BluetoothLeService;
import com.cyroren.util.LogUtils;

/**
 * Routes service broadcasts to the holder; two different discovery actions lead to two different
 * handlers.
 */
class BleDataReceiver extends BroadcastReceiver {

	final BleServiceHolder owner;

	BleDataReceiver(BleServiceHolder bleserviceholder) {
		owner = bleserviceholder;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
		LogUtils.info("bleData", "BroadcastReceiver.action=" + action);
		if ("com.watch.service.ACTION_GATT_CONNECTED".equals(action)) {
		} else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {

			// The bleService reference is used without a null check, so these broadcasts assume
			// the service is bound.
			owner.bleService.onLeServicesDiscovered();
		} else if ("com.watch.service.ACTION_GATT_DISCONNECTED".equals(action)) {

			owner.connected = false;
			// A dropped link ends any sport-data sync, which lets call pushes in PhoneCallListener
			// resume.
			BluetoothLeService.syncingSportData = false;
		} else if ("com.watch.service.ACTION_GATT_TIMEOUT".equals(action)) {
			// A sync the band left unanswered is over too.
			BluetoothLeService.syncingSportData = false;
		} else if ("com.watch.service.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
			owner.bleService.onServicesDiscovered();
		} else if ("com.watch.service.ACTION_DATA_AVAILABLE".equals(action)) {
			byte data[] = intent
					.getByteArrayExtra("com.watch.service.EXTRA_DATA");  
			if (data == null) {
				return;
			}
			
			// Only packets longer than four bytes are parsed; every non-null packet is still
			// dispatched.
			if (data.length > 4) {
				owner.parseData(data);
			}
			
			BleServiceHolder.dispatchData(owner, data);
		} else if ("com.watch.service.MAP.ACTION_DATA_AVAILABLE".equals(action)) {
			byte data[] = intent
					.getByteArrayExtra("com.watch.service.EXTRA_DATA");
			if (owner.mapUploadCallback != null && data != null && data.length > 0) {
				// Only the first byte is passed on, as the result value; UpgradeResultListener
				// treats 16 as accepted.
				owner.mapUploadCallback.onDateChanged(0, 0, data[0]);
			}
		}
	}
}
