/*
 * Runnable that calls the static WatchNotification.updateNotifications with the instance it was
 * created for.
 */
package com.cyroren.service;

class NotificationUpdater implements Runnable {
    final WatchNotification notification;

    NotificationUpdater(WatchNotification watchnotification) {
        notification = watchnotification;
    }

    @Override
	public void run() {
        WatchNotification.updateNotifications(notification);
    }
}
