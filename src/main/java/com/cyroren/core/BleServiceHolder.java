package com.cyroren.core;

import android.content.Context;
import android.content.Intent;

import com.cyroren.callback.DateCallback;
import com.cyroren.callback.ServiceProvider;
import com.cyroren.service.BluetoothLeService;
import com.cyroren.util.BroadcastUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The app's side of the link, made once as the app starts: binds BluetoothLeService, follows its
 * broadcasts and turns each reply frame into the model object that goes out as "ble." + command,
 * with the object as the extra "data".
 */
public class BleServiceHolder {
	private static BleServiceHolder instance;

	BluetoothLeService bleService;
	boolean connected;
	/** Receives the band's answers during a map upload. */
	public DateCallback mapUploadCallback;
	private final Context context;
	private Serializable parsed;

	private BleServiceHolder(Context context) {
		this.context = context;
		context.registerReceiver(new BleDataReceiver(this), BluetoothLeService.makeGattUpdateIntentFilter());
		context.bindService(new Intent(context, BluetoothLeService.class), new BleServiceConnection(this),
				Context.BIND_AUTO_CREATE);
	}

	public static BleServiceHolder init(Context context) {
		instance = new BleServiceHolder(context);
		return instance;
	}

	public static BleServiceHolder getInstance() {
		return instance;
	}

	public ServiceProvider getServiceProvider() {
		return new ServiceProviderImpl(this);
	}

	void parseData(byte[] data) {
		parsed = WatchProtocol.parse(data);
		// An empty history page ends the sport sync.
		if (data[1] == WatchProtocol.CMD_SPORT && parsed instanceof List && ((List<?>) parsed).isEmpty()) {
			BluetoothLeService.syncingSportData = false;
		}
	}

	static void dispatchData(BleServiceHolder holder, byte[] data) {
		Intent intent = new Intent("ble." + (data[1] & 0xFF));
		if (holder.parsed != null) {
			intent.putExtra("data", holder.parsed);
			holder.parsed = null;
		}
		BroadcastUtils.sendAppBroadcast(holder.context, intent);
	}
}
