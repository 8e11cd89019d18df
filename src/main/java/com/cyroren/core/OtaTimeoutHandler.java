package com.cyroren.core;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0x1000 is the 10-second scan timeout; it stops the scan and reports -3.
 */
class OtaTimeoutHandler extends Handler {

	final OtaUpdater owner;

	OtaTimeoutHandler(OtaUpdater otaupdater) {
		owner = otaupdater;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0x1000:
			owner.adapter.stopLeScan(owner.scanCallback);
			OtaUpdater.notifyFailure(owner, -3);
			break;
		default:
			break;
		}
	}
}
