/*
 * Process-wide connection flag kept in a lazily built singleton. On creation, the singleton
 * registers a receiver for the GATT connected and disconnected broadcasts. The flag starts false;
 * other components write it through setConnected.
 */
package as.seltatia.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public class ConnectionState {
	private static Context appContext;
	private boolean connected;
	private static ConnectionState instance = null;
	private final BroadcastReceiver gattReceiver = new GattStateReceiver(this);
	private ConnectionState(){
		connected = false;
	}
	
	
	/**
	 * Must run before the first getInstance, because creating the instance registers the receiver
	 * through appContext.
	 */
	public static void init(Context c) {
		appContext = c;
		getInstance();
	}	

	/**
	 * Double-checked locking ensures the receiver is registered once, by whichever call creates
	 * the instance.
	 */
	public static ConnectionState getInstance() {
		if (instance == null) {
			synchronized (ConnectionState.class) {
				if (instance == null) {
					instance = new ConnectionState();
					instance.registerGattReceiver();
				}
			}
		}
		return instance;
	}

	private void registerGattReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.watch.service.ACTION_GATT_CONNECTED");
		intentFilter.addAction("com.watch.service.ACTION_GATT_DISCONNECTED");
		appContext.registerReceiver(gattReceiver, intentFilter);
	}
	
	/**
	 * Both accessors are synchronized so that a write from one thread is seen by reads on another.
	 */
	public synchronized boolean isConnected() {
		return connected;
	}
	public synchronized void setConnected(boolean conn) {
		connected = conn;
	}

	
}
