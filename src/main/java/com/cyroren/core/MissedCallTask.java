package com.cyroren.core;

import com.cyroren.model.CallRecord;

/**
 * Sends the missed-call record for the listener's last looked-up caller name, timestamped in
 * seconds.
 */
class MissedCallTask implements Runnable {

	final PhoneCallListener listener;

	MissedCallTask(PhoneCallListener phonecalllistener) {
		listener = phonecalllistener;
	}

	@Override
	public void run() {
		// Epoch seconds, e.g. 1700000000123 ms gives 1700000000.
		long time = System.currentTimeMillis() / 1000;
		CallRecord callRecord = new CallRecord("miss call", this.listener.callerName, time);
		this.listener.monitor.pusher.getService().sendMissedCall(callRecord);
	}
}
