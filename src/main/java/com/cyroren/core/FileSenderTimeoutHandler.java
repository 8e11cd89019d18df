package com.cyroren.core;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0x1000 is the 10-second scan timeout; it stops the scan and reports -3.
 */
class FileSenderTimeoutHandler extends Handler {

	final BleFileSender owner;

	FileSenderTimeoutHandler(BleFileSender bluetoothfilesender) {
		owner = bluetoothfilesender;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0x1000:
			this.owner.adapter.stopLeScan(owner.scanCallback);

			this.owner.reportFailure(-3);
			break;
		default:
			break;
		}
	}
}
