package com.cyroren.core;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.cyroren.service.BluetoothLeService;
import com.cyroren.util.LogUtils;

/**
 * Turns phone state changes into pushes to the watch: incoming call name on ringing, a missed-call
 * record on ringing followed by idle.
 */
class PhoneCallListener extends PhoneStateListener {

	final MessageMonitor monitor;
	private boolean ignoreFirstIdle = true;

	private String callNumber;

	String callerName = "";

	public String lastNumber = "";
	public String lastName = "";

	private Context context;

	public PhoneCallListener(MessageMonitor monitor,Context context) {
		this.monitor = monitor;
		this.context = context;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);

		// ignore repeated events within 500 ms
		long currTime = System.currentTimeMillis();
		// Events are shared with other monitors through MessageMonitor.lastEventTime, so any event
		// within 500 ms of the last one is dropped; abs keeps a clock step backwards from blocking
		// events.
		long duration = Math.abs(currTime - MessageMonitor.lastEventTime);
		if (duration < 500) {
			LogUtils.debug("MyCallListener", "curr:"
					+ System.currentTimeMillis() + " last:"
					+ MessageMonitor.lastEventTime + " time:" + duration);
			return;
		}
		MessageMonitor.lastEventTime = System.currentTimeMillis();

		// No call pushes are sent while sport data is syncing, and the state is not recorded, so a
		// missed call during a sync is not reported later.
		if (BluetoothLeService.syncingSportData) {
			LogUtils.verbose("MyCallListener", "正在同步运动数据");
			return;
		}

		// 推送未接来界面数据
		if (MessageMonitor.lastCallState == TelephonyManager.CALL_STATE_RINGING && state == TelephonyManager.CALL_STATE_IDLE) {
			try {
				callerName = this.monitor.lookupContactName(context, callNumber);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Recorded here so the missed-call check fires once per call.
			MessageMonitor.lastCallState = state;
			if (this.monitor.config != null && this.monitor.config.isMissedCallPushEnabled()) {
				// The one-second delay is for MissedCallTask, which reads callerName when it runs,
				// not when it is posted.
				this.monitor.handler.postDelayed(new MissedCallTask(this), 1000);
			}
		}

		// Must be computed before lastCallState is overwritten: offhook from idle (0) is an
		// outgoing call, offhook from ringing is an answer.
		boolean isStart = (state == TelephonyManager.CALL_STATE_OFFHOOK && MessageMonitor.lastCallState == 0);

		MessageMonitor.lastCallState = state;
		switch (state) {
		case TelephonyManager.CALL_STATE_RINGING:
			try {
				callNumber = incomingNumber;
			} catch (Exception e) {
				callNumber = "00000000000";
			}

			String name = "";
			try {
				name = this.monitor.lookupContactName(context, callNumber);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Hidden, short or non-numeric numbers become an eleven-digit placeholder, so the
			// check below always passes.
			if (callNumber == null || callNumber.length() <= 2 || !callNumber.matches("[0-9]+")) {
				callNumber = "00000000000";
			}
			if (callNumber != null && callNumber.length() > 2) {
				this.lastNumber = callNumber;
				if(name != null && name.length() > 0){
					this.lastName = name;
				}else{
					this.lastName = "";
				}
				
				if (this.monitor.config != null && this.monitor.config.isCallPushEnabled())
					this.monitor.pusher.getService().sendIncomingCall(this.lastName);
			}
			break;
		case TelephonyManager.CALL_STATE_OFFHOOK:
			if (isStart) {

				if (BluetoothLeService.callNotifyEnabled) {
					
				}
			} else {
				this.monitor.pushCallOver();
			}
			break;
		case TelephonyManager.CALL_STATE_IDLE:
			// The listener reports idle once on registration; that first idle is not a call
			// ending.
			if (ignoreFirstIdle) {
				ignoreFirstIdle = false;
				break;
			}
			this.monitor.pushCallOver();

			break;
		default:
			break;
		}
	}

}
