package com.cyroren.model;

import java.io.Serializable;

/**
 * One alert pushed to the band: a title (caller, sender or app), its text and the time in seconds.
 */
public class CallRecord implements Serializable {
    public String title;
    public String text;
    public long time;

    public CallRecord(String title, String text, long time) {
        this.title = title;
        this.text = text;
        this.time = time;
    }
}
