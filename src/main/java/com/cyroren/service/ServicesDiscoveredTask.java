/*
 * Posted by NotificationEnabler two seconds after notifications are set up; it calls
 * onServicesReady first and then broadcasts the com.watch.service services-discovered action.
 */
package com.cyroren.service;

class ServicesDiscoveredTask implements Runnable {
    final NotificationEnabler notifier;

    ServicesDiscoveredTask(NotificationEnabler enabler) {
        notifier = enabler;
    }

    @Override
	public void run() {
        notifier.service.onServicesReady();
        notifier.service.broadcastUpdate(
                "com.watch.service.ACTION_GATT_SERVICES_DISCOVERED", null);
    }
}
