/*
 * Serializable span with type, start and end times, count and flags; toString prints only a fixed
 * label.
 */
package com.cyroren.model;

import java.io.Serializable;

public class TimeStampRecord implements Serializable {
	public int type;
	public long startTime;
	public long endTime;
	public int count;
	public int flags;

	@Override
	public String toString() {
		return " time_stamp:";
	}
}
