/*
 * TimerTask that walks the WatchNotification's monitoredApps entries. An entry whose removeTime is
 * later than addTime must stay that way for three consecutive runs before an as.del.notification
 * broadcast carrying its event is sent. Any run that finds removeTime not later than addTime
 * resets the count.
 */
package com.cyroren.service;

import android.content.Intent;
import android.util.Log;

import com.cyroren.util.BroadcastUtils;

import java.util.TimerTask;

class NotificationExpiryTask extends TimerTask{

    final WatchNotification notification;
    NotificationExpiryTask(WatchNotification watchnotification){
        notification = watchnotification;
    }

    public void run()
    {
        for(NotificationEntry msg:notification.monitoredApps){
            if (msg.removeTime > msg.addTime)
            {

                Log.d( "new-test3","msg1.removTime=" + msg.removeTime+" :msg1.addTime" + msg.addTime);
                msg.count += 1;
                // Example: the count goes 1, 2, 3, and the broadcast goes out on the third run.
                // Zeroing removeTime then stops further counting until it is set again.
                if(msg.count > 2) {
                    Intent localIntent = new Intent("as.del.notification");
                    localIntent.putExtra("event", msg.event);
                    BroadcastUtils.sendAppBroadcast(notification, localIntent);
                    msg.count = 0;
                    msg.removeTime = 0l;
                }
            }
            else
            {
                msg.count = 0;
            }
        }
    }
}
