/*
 * Serializable record of timestamp, kind, size, ratio and status values.
 */
package com.cyroren.model;

import java.io.Serializable;

public class SleepRecord implements Serializable {
	public long timestamp;
	public int kind;
	public int size;
	public float ratio;
	public int status;
}
