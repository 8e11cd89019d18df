package com.cyroren.core;

/**
 * Plain holder for one message entry; mode, priority, enabled and active all start at 1.
 */
class CallInfo {

	public String contactName;
	public String body;
	public String address;
	public long time;
	public int mode;
	public int priority;
	public int enabled;
	public int active;
	final MessageMonitor owner;

	CallInfo(MessageMonitor messagemonitor) {
		owner = messagemonitor;
		mode = 1;
		priority = 1;
		enabled = 1;
		active = 1;
	}
}
