package com.cyroren.core;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.cyroren.callback.PushConfig;
import com.cyroren.callback.ServiceProvider;
import com.cyroren.model.CallRecord;

public class MessageMonitor {
    PushConfig config;
    Context context;
    ServiceProvider pusher;
    Handler handler = new Handler();
    CallInfo latestSms = new CallInfo(this);
    private PhoneCallListener telephonyListener;
    private final ContentObserver smsObserver = new CallLogObserver(this);
    private Uri inboxUri = Uri.parse("content://sms/inbox");
    private final BroadcastReceiver notificationReceiver = new NotificationReceiver(this);

    static int lastCallState = 0;
    static int lastUnreadCount = 0;
    static long lastEventTime = 0L;

    public MessageMonitor(Context context, ServiceProvider p) {
        this.context = context;
        this.pusher = p;
        TelephonyManager telephonyManager = (TelephonyManager) this.context
                .getSystemService(Context.TELEPHONY_SERVICE);
        telephonyListener = new PhoneCallListener(this, this.context);
        telephonyManager.listen(telephonyListener,
                PhoneCallListener.LISTEN_CALL_STATE);

        //sms 监听器
        this.context.getContentResolver().registerContentObserver(Uri.parse("content://sms"),
                true, smsObserver);//只要sms数据库有改变，就会执行observer里面的onChange方法

        //广播接收者
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("as.new.notification");
        filter1.addAction("as.del.notification");
        filter1.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        //启动广播接收者 -- 时钟变更
        filter1.addAction("android.intent.action.TIME_SET");
        //启动广播接收者 -- 去电
        filter1.addAction("android.intent.action.NEW_OUTGOING_CALL");
        this.context.registerReceiver(notificationReceiver, filter1);
    }

    public void unregisterAll() {

        ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).listen(telephonyListener, 0);
        context.getContentResolver().unregisterContentObserver(smsObserver);
        context.unregisterReceiver(notificationReceiver);
    }

    public void setConfig(PushConfig config) {
        this.config = config;
    }

    /**
     * 配置允许时推送数据
     */
    final void pushCallOver() {

        if(config!=null && config.isCallOverPushEnabled()){
            pusher.getService().pushCallOver();
        }

    }

    /**
     * 根据号码查询联系人
     */
    final String lookupContactName(Context context, String number) {

        Cursor cursor = null;
        try {
            Uri uri = Uri.parse("content://com.android.contacts/data/phones/filter/"
                    + number);
            cursor = context.getContentResolver().query(uri,
                    new String[] { "display_name", "data1" }, null, null, null);
            if (cursor != null) {
                if (number.length() < 5) {
                    while (cursor.moveToNext()) {
                        String phone = cursor.getString(1);
                        if (phone != null && phone.equals(number)) {
                            String name = cursor.getString(0);
                            if (name != null) {
                                return name;
                            }
                        }
                    }
                } else if (cursor.moveToFirst()) {
                    String name = cursor.getString(0);
                    cursor.getString(1);
                    if (name != null) {
                        return name;
                    }
                }
            }
        } catch (Exception ex) {
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }
    /**
     * 获取最近一条未读短信息
     */
    public CallInfo queryUnreadSms() {
        Cursor cur = null;
        try {
            CallInfo e = new CallInfo(this);

            try
            {
                ContentResolver cr = context.getContentResolver();
                String[] projection = new String[]{"address", "person", "body", "date"};
                String where = " type = 1 and read = 0 ";
                cur = cr.query(this.inboxUri, projection, where, null, "date desc");
                if(null == cur) {
                    return null;
                } else {
                    if(cur.moveToNext()) {
                        String address = "";
                        String body = "";
                        address = cur.getString(cur.getColumnIndex("address"));

                        String contactName = "1";
                        try {
                            contactName = lookupContactName(context, address);
                        } catch (Exception lookupException) {
                            lookupException.printStackTrace();
                        }

                        body = cur.getString(cur.getColumnIndex("body"));

                        e.contactName = contactName;
                        e.address = address;
                        e.body = body;
                        e.time = cur.getLong(cur.getColumnIndex("date"));
                        e.enabled = 1;
                        e.mode = 1;
                        if (contactName==null) {
                            e.priority = 1;
                        } else {
                            if(contactName.getBytes().length>57){
                                e.priority = 2;
                            }else{
                                e.priority = 1;
                            }
                        }
                        if (body==null) {
                            e.active = 1;
                        } else {
                            if(body.getBytes().length>57){
                                e.active = 2;
                            }else{
                                e.active = 1;
                            }
                        }

                        return e;
                    } else {
                        return null;
                    }
                }
            } catch (Exception ex1) {
                return  null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 告警推送
     */
    final void dispatchNotification(String event, String appName, String tickerText) {

        Log.v("logdel","pkgName:"+event);
        if (event != null) {
            long time = System.currentTimeMillis() / 1000;
                if (event.toLowerCase().contains("com.google.android.gm")
                        || event.toLowerCase().contains("com.google.android.gm")
                        || event.toLowerCase().contains("com.outlook.z7")
                        || event.toLowerCase().contains("com.tencent.androidqqmail")) {
                    if(config!=null&&config.isEmailPushEnabled()){
                        Log.v("logdel","邮件信息推送");
                        CallRecord mnsr = new CallRecord(appName, tickerText, time);
                        pusher.getService().pushEmailMessage(mnsr);
                    }

                } else if (event.toLowerCase().contains("com.android.calendar")
                        || event.toLowerCase().contains("com.bbk.calendar")
                        || event.toLowerCase().contains("com.htc.calendar")
                        || event.toLowerCase().contains("com.google.android.calendar")) {
                    if(config!=null&&config.isCalendarPushEnabled()){
                        Log.v("logdel","日历信息推送");
                        CallRecord mnsr = new CallRecord(appName, tickerText, time);
                        pusher.getService().pushCalendarMessage(mnsr);
                    }
                }else if (event.toLowerCase().contains("com.tencent.qqlite")
                        || event.toLowerCase().contains("com.tencent.mobileqq")
                        || event.toLowerCase().contains("com.facebook.katana")
                        || event.toLowerCase().contains("com.facebook.orca")
                        || event.toLowerCase().contains("com.twitter.android")
                        || event.toLowerCase().contains("com.whatsapp")
                        || event.toLowerCase().contains("com.tencent.mm")
                        || event.toLowerCase().contains("jp.naver.line.android")
                        || event.toLowerCase().contains("com.skype.polaris")
                        || event.toLowerCase().contains("com.skype.rover")
                        || event.toLowerCase().contains("com.instagram.android")) {
                    if(config!=null&&config.isSocialPushEnabled()){
                        Log.v("logdel","社交信息推送");
                        CallRecord mnsr = new CallRecord(appName, tickerText, time);
                        pusher.getService().pushSocialMessage(mnsr);
                    }
                }
        }
    }
}
