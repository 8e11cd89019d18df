package com.cyroren.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NotificationReceiver extends BroadcastReceiver {
    final MessageMonitor owner;

    NotificationReceiver(MessageMonitor monitor) {
        owner = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("as.new.notification".equals(action)) {
            String e = intent.getStringExtra("event");
            String tickerText = intent.getStringExtra("tickerText");
            String appName = intent.getStringExtra("appName");
            owner.dispatchNotification(e, appName,tickerText);
        } else if ("as.del.notification".equals(action)) {
            ;
        } else if (intent.getAction().equals(
                android.content.Intent.ACTION_PACKAGE_ADDED)) {
        } else if (intent.getAction().equals(
                android.content.Intent.ACTION_PACKAGE_REMOVED)) {
        } ;
    }
}
