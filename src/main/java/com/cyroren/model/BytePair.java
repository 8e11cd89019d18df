/*
 * Serializable pair of two bytes, both set by its only constructor.
 */
package com.cyroren.model;

import java.io.Serializable;

public class BytePair implements Serializable {
    public byte first;
    public byte second;

    public BytePair(byte first, byte second) {
        this.first = first;
        this.second = second;
    }
}
