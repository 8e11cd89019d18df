package com.cyroren.core;

import com.cyroren.callback.ServiceProvider;
import com.cyroren.service.BluetoothLeService;

/**
 * Hands out the holder's current service, which is null while the service is not bound.
 */
class ServiceProviderImpl implements ServiceProvider {

	final BleServiceHolder owner;

	ServiceProviderImpl(BleServiceHolder bleserviceholder) {
		owner = bleserviceholder;
	}

	@Override
	public BluetoothLeService getService() {
		return owner.bleService;
	}

}
