package com.cyroren.core;

import android.net.Uri;
import android.util.Log;

import com.cyroren.service.DfuService;

/**
 * Starts the Nordic DFU service with the DFU-mode address and the name seen in the scan.
 */
class DfuThread extends Thread {

	final OtaUpdater owner;

	DfuThread(OtaUpdater otaupdater) {
		owner = otaupdater;
	}

	@Override
	public void run() {
		no.nordicsemi.android.dfu.DfuServiceInitiator initiator = (new no.nordicsemi.android.dfu.DfuServiceInitiator(owner.nextAddress)).setDeviceName(owner.foundName).setKeepBond(false);
		// The second argument is the file's parent directory; a file with no parent fails here
		// with a null dereference on this thread.
		initiator.setZip(Uri.fromFile(owner.file), owner.file.getParentFile()
				.getAbsolutePath());
		initiator.start(owner.context, DfuService.class);
		Log.v("test", (new StringBuilder("bleadress_ota:"))
				.append(owner.nextAddress).append(" :").append(
						owner.file.getAbsolutePath()).append(" ").append(
						owner.file.getName()).append(" :").append(
						owner.file.getParent()).append(" :").append(
						owner.file.getParentFile()).toString());
	}
}
