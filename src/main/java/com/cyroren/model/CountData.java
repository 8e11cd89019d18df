/*
 * Serializable group of four counts and a start index, all defaulting to zero.
 */
package com.cyroren.model;

import java.io.Serializable;

public class CountData implements Serializable {
    public int count;
    public int deepCount;
    public int lightCount;
    public int wakeCount;
    public int startIndex;
}
