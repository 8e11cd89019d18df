/*
 * Serializable reading of float pressure and temperature plus status and flag bytes.
 */
package com.cyroren.model;

import java.io.Serializable;

public class PressureData implements Serializable {
    public float pressure;
    public float temperature;
    public byte status;
    public byte flags;
}
