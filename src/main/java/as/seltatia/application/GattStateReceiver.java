package as.seltatia.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Keeps ConnectionState's flag in step with the band's link.
 */
class GattStateReceiver extends BroadcastReceiver {
	final ConnectionState owner;

	GattStateReceiver(ConnectionState owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.watch.service.ACTION_GATT_CONNECTED".equals(action)) {
			owner.setConnected(true);
		} else if ("com.watch.service.ACTION_GATT_DISCONNECTED".equals(action)) {
			owner.setConnected(false);
		}
	}
}
