package com.cyroren.model;

import java.io.Serializable;

/**
 * One alarm. weekRepeat holds the days, bit 0 Monday to bit 6 Sunday, and bit 7 while the alarm is
 * on; remindSetOk is 1 on and 2 off; alertType indexes the alarm labels.
 */
public class RemindData implements Serializable {
    public int remindIndex;
    public int minuteOfDay;
    public int weekRepeat;
    public int alertType;
    public int remindSetOk;
    public String text;

    public RemindData() {
    }

    public RemindData(int remindIndex, int weekRepeat, int alertType, int minuteOfDay, String text) {
        this.remindIndex = remindIndex;
        this.weekRepeat = weekRepeat;
        this.alertType = alertType;
        this.minuteOfDay = minuteOfDay;
        this.text = text;
    }
}
