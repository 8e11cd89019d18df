/*
 * Serializable record pairing a timestamp with a name and an index.
 */
package com.cyroren.model;

import java.io.Serializable;

public class TimeRecord implements Serializable {
	public long timestamp;
	public String name;
	public int index;
}
