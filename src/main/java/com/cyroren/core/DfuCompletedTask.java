package com.cyroren.core;

import android.util.Log;

/**
 * Final step after DFU completion: clears running, tells the service OTA is done, then reports
 * success.
 */
class DfuCompletedTask implements Runnable {

	final DfuListener owner;

	DfuCompletedTask(DfuListener dfulistener) {
		owner = dfulistener;
	}

	@Override
	public void run() {
		owner.owner.running = false;
		owner.owner.leService.finishOta();
		Log.v("otaTestA18", "onDfuCompleted");
		owner.owner.progressCallback.onSuccess();
	}
}
