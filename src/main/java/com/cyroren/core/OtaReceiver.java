package com.cyroren.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Steps the OTA flow on broadcasts while running; scanState decides what a disconnect means.
 */
class OtaReceiver extends BroadcastReceiver {

	final OtaUpdater owner;

	OtaReceiver(OtaUpdater otaupdater) {
		owner = otaupdater;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		Log.v("logdel", (new StringBuilder("BleOTAmodel action:")).append(
				action).toString());
		if (owner.running) {
			if (!"com.watch.service.ACTION_GATT_DISCONNECTED".equals(action)) {
				if ("ble.6".equals(action)) {
					owner.scanState = 1;
					owner.leService.setOtaMode(true);
				}

				else if ("com.watch.service.ACTION_GATT_TIMEOUT".equals(action))
					OtaUpdater.notifyFailure(owner, -7);
			} else {
				// A disconnect while still scanning means the link failed before DFU, reported as
				// -4.
				if (owner.scanState == -1) {
					OtaUpdater.notifyFailure(owner, -4);
					return;
				}

				// A disconnect after DFU mode was confirmed is the expected reboot, so DFU starts
				// once; state 2 blocks a second start.
				if (owner.scanState == 1) {
					Thread thread = new DfuThread(owner);
					thread.start();
					owner.scanState = 2;
				}
			}
		}
	}
}
