package com.cyroren.service;

/**
 * Runnable that restarts the given WatchNotification listener component.
 */
class NotificationUpdater implements Runnable {
    final WatchNotification notification;

    NotificationUpdater(WatchNotification watchnotification) {
        notification = watchnotification;
    }

    @Override
	public void run() {
        WatchNotification.restartComponent(notification);
    }
}
