/*
 * Notification listener that turns posts from a fixed list of chat apps and a fixed list of mail
 * apps into an app-internal "as.new.notification" broadcast carrying the package, ticker text and
 * app label. Repeat posts within 500 ms are dropped, tracked per package for chat apps and with
 * one shared timestamp for all mail apps. A timer started in onCreate runs NotificationExpiryTask
 * every 500 ms, and removals stamp a time on the matching chat entry. When destroyed while its
 * component is still enabled, it starts a NotificationUpdater thread. restartComponent disables
 * and then re-enables the component.
 */
package com.cyroren.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.cyroren.util.AppUtils;
import com.cyroren.util.BroadcastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;

public class WatchNotification extends NotificationListenerService {
    private static boolean serviceRunning = false;

    /**
     * One entry per watched chat package: addTime drives that package's 500 ms duplicate filter,
     * and removeTime is stamped when a notification is removed.
     */
    List<NotificationEntry> monitoredApps;

    private String tag = getClass().getSimpleName();
    private HashSet<String> packageSet = null;
    private Timer notifyTimer;
    /**
     * Time of the last mail post seen, shared by every mail package for its 500 ms filter.
     */
    public long lastPostTime = 0;

    Runnable dispatchTask = new EmptyTask(WatchNotification.this);

    @Override
    public void onCreate() {
        super.onCreate();

        //添加监听的应用
        monitoredApps = new ArrayList<NotificationEntry>();
        // com.tencent.qqlite is also in the mail list below, but the chat loop runs first and sets
        // isChatEvent, so it is always handled as a chat event.
        monitoredApps.add(new NotificationEntry(WatchNotification.this, "com.tencent.qqlite", 0, 0));
        monitoredApps.add(new NotificationEntry(WatchNotification.this, "com.tencent.mobileqq", 0, 0));
        monitoredApps.add(new NotificationEntry(WatchNotification.this, "com.facebook.katana", 0, 0));
        monitoredApps.add(new NotificationEntry(WatchNotification.this, "com.facebook.orca", 0, 0));
        monitoredApps.add(new NotificationEntry(WatchNotification.this, "com.twitter.android", 0, 0));
        monitoredApps.add(new NotificationEntry(WatchNotification.this, "com.whatsapp", 0, 0));
        monitoredApps.add(new NotificationEntry(WatchNotification.this, "com.tencent.mm", 0, 0));
        monitoredApps.add(new NotificationEntry(WatchNotification.this, "jp.naver.line.android", 0, 0));
        monitoredApps.add(new NotificationEntry(WatchNotification.this, "com.skype.rover", 0, 0));
        monitoredApps.add(new NotificationEntry(WatchNotification.this, "com.skype.polaris", 0, 0));
        monitoredApps.add(new NotificationEntry(WatchNotification.this, "com.skype.android.verizon", 0, 0));
        monitoredApps.add(new NotificationEntry(WatchNotification.this, "com.instagram.android", 0, 0));

        notifyTimer = new Timer();
        // The first expiry check runs after 1 s, then every 500 ms until onDestroy cancels the
        // timer.
        notifyTimer.schedule(new NotificationExpiryTask(WatchNotification.this), 1000, 500);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        notifyTimer.cancel();
        serviceRunning = false;
        // Monitoring restarts only while the component is still enabled; a disabled component
        // stays stopped.
        if (this.getPackageManager().getComponentEnabledSetting(new ComponentName(this, WatchNotification.class))
                == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            startMonitor();
        }
    }

    /**
     * The NotificationUpdater runs on its own thread, so onDestroy returns without waiting for it.
     */
    private void startMonitor() {
        Thread thread = new Thread(new NotificationUpdater(this));
        thread.start();
    }

    public static void restartComponent(Context context) {
        PackageManager pm = context.getPackageManager();
        ComponentName componentName = new ComponentName(context, WatchNotification.class);

        pm.getComponentEnabledSetting(componentName);

        // DONT_KILL_APP keeps the app process alive across both state changes.
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /** After the listener was destroyed while still enabled: turned off and on, the system binds it again. */
    static void updateNotifications(WatchNotification notification) {
        restartComponent(notification);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Log.i(tag, "**********  onNotificationPosted android.os.Build.MODEL:" + Build.MODEL);

        // Any exception while reading the notification here only skips this log line.
        try {
            Log.i(tag, "ID :" + sbn.getId() + "  " + sbn.getNotification().tickerText + "  \t" + sbn.getPackageName() + " ");
        } catch (Exception e) {
        }


        String EventID = sbn.getPackageName();
        boolean isChatEvent = false;
        // 同一应用500毫秒内的重复通知被忽略
        for (NotificationEntry current : monitoredApps) {
            if (!current.event.equals(EventID)) {
                continue;
            }
            if (System.currentTimeMillis() - current.addTime > 500) {
                current.addTime = System.currentTimeMillis();
            } else {
                current.addTime = System.currentTimeMillis();
                return;
            }
            isChatEvent = true;
        }

        Intent intent = new Intent("as.new.notification");//通知推送的事件，广播名字
        intent.putExtra("event", sbn.getPackageName());
        // For an unknown package the info is null, and getAppName then returns an empty label.
        ApplicationInfo info = AppUtils.getApplicationInfo(getBaseContext(), sbn.getPackageName());
        String appName = AppUtils.getAppName(getBaseContext(), info);

        // Non-chat packages pass only if they are in the mail list and carry ticker text.
        if (!isChatEvent) {
            boolean isMail = false;
            String[] emails = {"com.tencent.qqlite", "com.outlook.Z7",
                    "com.tencent.androidqqmail", "com.android.email",
                    "com.netease.mobimail", "com.netease.mobimail",
                    "com.sina.mail", "cn.cj.pe", "com.alibaba.cloudmail"};
            isMail = emails.equals(sbn.getPackageName());
            if (!isMail) {
                for (int i = 0; i < emails.length; i++) {
                    if (emails[i].equals(sbn.getPackageName())) {
                        isMail = true;
                    }
                }
            }

            if (!isMail || sbn.getNotification().tickerText == null) {
                return;
            }
            // A mail post within 500 ms of the previous mail post is dropped, and the dropped post
            // still moves the window forward.
            if (System.currentTimeMillis() - lastPostTime < 500) {
                lastPostTime = System.currentTimeMillis();
                return;
            }
            lastPostTime = System.currentTimeMillis();

            // Every mail package is reported under this one fixed event name, which replaces the
            // real package put earlier.
            intent.putExtra("event", "com.tencent.androidqqmail");
        }
        // Chat events are sent even with null ticker text; mail events were required to have it.
        intent.putExtra("tickerText", sbn.getNotification().tickerText);
        intent.putExtra("appName", appName);
        // sendAppBroadcast limits delivery to this app's own package.
        BroadcastUtils.sendAppBroadcast(WatchNotification.this, intent);
    }


    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Log.i(tag, "********** onNOtificationRemoved");
        try {
            Log.i(tag, "ID :" + sbn.getId() + "\t" + sbn.getNotification().tickerText + "\t"
                    + sbn.getPackageName());
        } catch (Exception e) {
        }

        // Removal stamps removeTime only on a matching chat entry; other packages are ignored, and
        // any exception is swallowed.
        try {
            String pkgname = sbn.getPackageName();
            for (NotificationEntry current : monitoredApps) {
                if (current.event.equals(pkgname)) {
                    current.removeTime = System.currentTimeMillis();
                }
            }
        }catch (Exception e){

        }
    }

}
