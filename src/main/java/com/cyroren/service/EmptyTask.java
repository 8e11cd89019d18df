/*
 * Runnable tied to a WatchNotification instance; running it has no effect.
 */
package com.cyroren.service;

class EmptyTask implements Runnable {

    final WatchNotification notification;

    EmptyTask(WatchNotification watchnotification) {
        notification = watchnotification;
    }

    @Override
	public void run()
    {
    }
}
