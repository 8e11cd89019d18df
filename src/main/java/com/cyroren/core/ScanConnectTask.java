package com.cyroren.core;

/**
 * Connects to the stored address, not the address of the scanned device.
 */
class ScanConnectTask implements Runnable {

	final DeviceScanCallback owner;

	ScanConnectTask(DeviceScanCallback deviceScanCallback) {
		owner = deviceScanCallback;
	}

	@Override
	public void run() {
		owner.owner.leService.connect(owner.owner.deviceAddress);
	}
}
