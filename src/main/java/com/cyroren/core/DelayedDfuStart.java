package com.cyroren.core;

/**
 * Starts DFU one second after a DFU-mode device was found at the main address.
 */
class DelayedDfuStart implements Runnable {

	final OtaScanCallback owner;

	DelayedDfuStart(OtaScanCallback otascancallback) {
		owner = otascancallback;
	}

	@Override
	public void run() {
		Thread thread = new DfuThread(owner.owner);
		thread.start();
	}
}
