/*
 * Record of one monitored event: its event string, its add and remove timestamps, and a counter
 * that NotificationExpiryTask advances while removeTime is later than addTime.
 */
package com.cyroren.service;

class NotificationEntry {

    final WatchNotification notification;
    public int count;
    public String event;
    public long addTime;
    public long removeTime;
    public NotificationEntry(WatchNotification watchnotification, String s, long l, long l1) {
        notification = watchnotification;
        event = "";
        addTime = 0;
        removeTime = 0;
        count = 0;
        event = s;
        addTime = l;
        removeTime = l1;
    }
}
