package com.cyroren.core;

/**
 * A stretch of one sleep stage, from start to end in seconds.
 */
public class TimeSpan {
    public long start;
    public long end;

    public TimeSpan(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
