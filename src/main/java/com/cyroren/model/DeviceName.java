/*
 * Serializable wrapper holding a single device name string.
 */
package com.cyroren.model;

import java.io.Serializable;

public class DeviceName implements Serializable {
    public String name;
}
