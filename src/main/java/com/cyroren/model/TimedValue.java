/*
 * Serializable pairing of a long timestamp with one int value.
 */
package com.cyroren.model;

import java.io.Serializable;

public class TimedValue implements Serializable {
    public long timestamp;
    public int value;
}
