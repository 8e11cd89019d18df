package com.cyroren.core;

import android.database.ContentObserver;
import android.os.Handler;

import com.cyroren.model.CallRecord;
import com.cyroren.util.SmsUtils;

/**
 * Despite the name, it reacts to content changes by comparing the unread SMS count with the
 * previous one.
 */
class CallLogObserver extends ContentObserver {

	final MessageMonitor owner;

	public CallLogObserver(MessageMonitor messagemonitor) {
		super(new Handler());
		owner = messagemonitor;
	}

	@Override
	public void onChange(boolean selfChange) {

		if (owner.config == null || !owner.config.isSmsPushEnabled()) {
			return;
		}
		int unreadCount = SmsUtils.getUnreadSmsCount(owner.context);
		// MessageMonitor.lastUnreadCount holds the last seen unread count; an unchanged count means
		// nothing new arrived.
		if (unreadCount == MessageMonitor.lastUnreadCount) {
			return;
		}
		// Only a rise pushes; a fall, such as messages being read, just updates the stored count
		// below.
		if (unreadCount > 0 && unreadCount > MessageMonitor.lastUnreadCount) {
			owner.latestSms = owner.queryUnreadSms();
			if (owner.pusher != null) {
				long time = owner.latestSms.time / 1000;
				String name = owner.latestSms.contactName;
				// A null or "1" contact name is replaced by the message body.
				if (name == null || "1".equals(name)) {
					name = owner.latestSms.body;
				}
				String address = owner.latestSms.address;
				CallRecord callRecord = new CallRecord(name, address, time);
				owner.pusher.getService().sendSmsNotification(callRecord);
			}
		}
		MessageMonitor.lastUnreadCount = unreadCount;
		super.onChange(selfChange);
	}
}
