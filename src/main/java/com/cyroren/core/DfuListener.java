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
	public void onDeviceConnecting(String s) {
		Log.v("otaTestA18", (new StringBuilder("onDeviceConnecting:")).append(
				s).toString());
	}

	@Override
	public void onDfuProcessStarting(String s) {
		Log.v("otaTestA18", (new StringBuilder("onDfuProcessStarting:"))
				.append(s).toString());
	}

	@Override
	public void onEnablingDfuMode(String s) {
		Log.v("otaTestA18",
				(new StringBuilder("onEnablingDfuMode:")).append(s).toString());
	}

	@Override
	public void onFirmwareValidating(String s) {
		Log.v("otaTestA18", (new StringBuilder("onFirmwareValidating"))
				.append(s).toString());
	}

	@Override
	public void onDeviceDisconnecting(String s) {
		Log.v("otaTestA18", (new StringBuilder("onDeviceDisconnecting"))
				.append(s).toString());
	}

	@Override
	public void onDfuCompleted(String s) {
		// Completion: receivers are released at once, and success is reported one second later by
		// DfuCompletedTask.
		owner.stop();
		owner.timeoutHandler.postDelayed(new DfuCompletedTask(this), 0x3e8L);
	}

	@Override
	public void onDfuAborted(String s) {
		owner.running = false;
	}

	@Override
	public void onProgressChanged(String s, int i, float f, float f1, int j, int k) {
		// Progress is only reported when it rises, so repeated or lower values are dropped.
		if (owner.maxProgress < i) {
			owner.maxProgress = i;
			owner.progressCallback.onResult(Integer.valueOf(i));
		}
	}

	@Override
	public void onError(String s, int i, int j, String s1) {
		Log.v("otaTestA18", (new StringBuilder("onError")).append(i).toString());
		// The first two errors restart the whole scan after 600 ms; the third reports the
		// library's error code.
		owner.errorCount = 1 + owner.errorCount;
		if (owner.errorCount > 2)
			OtaUpdater.notifyFailure(owner, i);
		else {
			owner.timeoutHandler.postDelayed(new DfuRetryTask(this), 0x258L);
		}
	}

}
