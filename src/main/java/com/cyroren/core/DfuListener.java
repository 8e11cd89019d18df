package com.cyroren.core;

import android.util.Log;

/**
 * Receives Nordic DFU progress callbacks; most only log.
 */
class DfuListener extends no.nordicsemi.android.dfu.DfuProgressListenerAdapter {
	final OtaUpdater owner;

	DfuListener(OtaUpdater otaupdater) {
		owner = otaupdater;
	}

	@Override
	public void onDeviceConnecting(String address) {
		Log.v("otaTestA18", (new StringBuilder("onDeviceConnecting:")).append(
				address).toString());
	}

	@Override
	public void onDfuProcessStarting(String address) {
		Log.v("otaTestA18", (new StringBuilder("onDfuProcessStarting:"))
				.append(address).toString());
	}

	@Override
	public void onEnablingDfuMode(String address) {
		Log.v("otaTestA18",
				(new StringBuilder("onEnablingDfuMode:")).append(address).toString());
	}

	@Override
	public void onFirmwareValidating(String address) {
		Log.v("otaTestA18", (new StringBuilder("onFirmwareValidating"))
				.append(address).toString());
	}

	@Override
	public void onDeviceDisconnecting(String address) {
		Log.v("otaTestA18", (new StringBuilder("onDeviceDisconnecting"))
				.append(address).toString());
	}

	@Override
	public void onDfuCompleted(String address) {
		// Completion: receivers are released at once, and success is reported one second later by
		// DfuCompletedTask.
		owner.stop();
		owner.timeoutHandler.postDelayed(new DfuCompletedTask(this), 0x3e8L);
	}

	@Override
	public void onDfuAborted(String address) {
		owner.running = false;
	}

	@Override
	public void onProgressChanged(String address, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
		// Progress is only reported when it rises, so repeated or lower values are dropped.
		if (owner.maxProgress < percent) {
			owner.maxProgress = percent;
			owner.progressCallback.onResult(Integer.valueOf(percent));
		}
	}

	@Override
	public void onError(String address, int error, int errorType, String message) {
		Log.v("otaTestA18", (new StringBuilder("onError")).append(error).toString());
		// The first two errors restart the whole scan after 600 ms; the third reports the
		// library's error code.
		owner.errorCount = 1 + owner.errorCount;
		if (owner.errorCount > 2)
			OtaUpdater.notifyFailure(owner, error);
		else {
			owner.timeoutHandler.postDelayed(new DfuRetryTask(this), 0x258L);
		}
	}

}
