package com.cyroren.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cyroren.service.LocalBinder;

/**
 * Keeps the holder's service reference in step with the binding.
 */
class BleServiceConnection implements ServiceConnection {

	final BleServiceHolder owner;

	BleServiceConnection(BleServiceHolder bleserviceholder) {
		owner = bleserviceholder;
	}

	@Override
	public void onServiceConnected(ComponentName classname, IBinder binder) {
		owner.bleService = ((LocalBinder) binder).getService();
	}

	@Override
	public void onServiceDisconnected(ComponentName classname) {
		// Cleared on disconnect, so callers of getService must expect null.
		owner.bleService = null;
	}
}
