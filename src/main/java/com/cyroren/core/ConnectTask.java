package com.cyroren.core;

/**
 * Connects and requests DFU mode after the one-second post-scan delay.
 */
class ConnectTask implements Runnable {

	final OtaScanCallback owner;

	ConnectTask(OtaScanCallback otascancallback) {
		owner = otascancallback;
	}

	@Override
	public void run() {
		owner.owner.connectDevice();
	}
}
