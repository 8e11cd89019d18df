package com.cyroren.core;

/**
 * Starts DFU one second after the device was found at the DFU-mode address.
 */
class DelayedDfuStartOnMatch implements Runnable {

	final OtaScanCallback owner;

	DelayedDfuStartOnMatch(OtaScanCallback otascancallback) {
		owner = otascancallback;
	}

	@Override
	public void run() {
		Thread thread = new DfuThread(owner.owner);
		thread.start();
	}
}
