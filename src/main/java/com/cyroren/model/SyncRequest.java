package com.cyroren.model;

import java.io.Serializable;

/**
 * The pre-sleep window as sent to the band and stored per device: timeout is its start and volume
 * its end, both in minutes of the day; vibrate tells whether it is on.
 */
public class SyncRequest implements Serializable {
    public int timeout;
    public int volume;
    public int brightness = 31;
    public boolean vibrate;

    public SyncRequest() {
    }

    public SyncRequest(int onOff, int startMinute, int endMinute) {
        this.vibrate = onOff != 0;
        this.timeout = startMinute;
        this.volume = endMinute;
    }
}
