/*
 * Serializable holder for an activity block with raw bytes and sample pairs.
 */
package com.cyroren.model;

import java.io.Serializable;

public class ActivityData implements Serializable {
	public int total;
	public int offset;
	public byte[] rawData;
	public int[][] samples;
	public int sampleCount;
	public int interval;
	public String label;
	
	
	public ActivityData(){
		// Both arrays are preallocated: 18 rows of two ints and 36 raw bytes.
		this.samples = new int[18][2];
		this.rawData = new byte[36];
	}
}
