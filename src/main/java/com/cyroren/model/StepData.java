/*
 * Serializable step summary with count, distance, calories, speed, duration and timestamp.
 */
package com.cyroren.model;

import java.io.Serializable;

public class StepData implements Serializable{
	public int steps;
	public float distance;
	public float calories;
	public float speed;
	public int duration;
	public long timestamp;
}
