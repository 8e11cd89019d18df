package com.cyroren.core;

import com.cyroren.callback.DateCallback;
import com.cyroren.util.LogUtils;

/**
 * Result 16 from the device accepts the transfer; any other value fails with -5.
 */
class UpgradeResultListener implements DateCallback {

	final BleFileSender owner;

	UpgradeResultListener(BleFileSender bluetoothfilesender) {
		owner = bluetoothfilesender;
		
	}

	@Override
	public void onDateChanged(int first, int second, int result) {

		LogUtils.verbose("test", "地图包升级结果:reslut" + result);
		if (result == 16) {

			// Each accepted result starts one new thread that sends exactly one chunk.
			new Thread(new ChunkSendTask(this)).start();

		} else {
			owner.reportFailure(-5);
		}
	}
}
