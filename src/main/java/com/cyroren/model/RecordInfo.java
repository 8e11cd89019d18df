/*
 * Serializable record of type, label and value; extra starts empty, not null.
 */
package com.cyroren.model;

import java.io.Serializable;

public class RecordInfo implements Serializable {
	public byte type;
	public String extra = "";
	public String label;
	public int value;
}
