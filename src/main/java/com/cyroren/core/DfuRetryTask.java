package com.cyroren.core;

/**
 * Retries after a DFU error by starting the scan again.
 */
class DfuRetryTask implements Runnable {

	final DfuListener owner;

	DfuRetryTask(DfuListener dfulistener) {
		owner = dfulistener;
	}

	@Override
	public void run() {
		owner.owner.startScan();
	}
}
