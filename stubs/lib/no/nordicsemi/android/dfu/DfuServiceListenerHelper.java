/*
 * Stand-in for the firmware-update (DFU) library's listener registry,
 * no.nordicsemi.android.dfu.DfuServiceListenerHelper (see DfuBaseService for why a stand-in). Own
 * code, written from the app's caller com.cyroren.core.OtaUpdater.
 */
package no.nordicsemi.android.dfu;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the progress listeners that DfuBaseService reports to. */
public final class DfuServiceListenerHelper {
	private static final List<DfuProgressListener> listeners = new CopyOnWriteArrayList<DfuProgressListener>();

	private DfuServiceListenerHelper() {
	}

	/** Registers a progress listener. */
	public static void registerProgressListener(Context context, DfuProgressListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/** Unregisters a progress listener. */
	public static void unregisterProgressListener(Context context, DfuProgressListener listener) {
		listeners.remove(listener);
	}

	static List<DfuProgressListener> listeners() {
		return listeners;
	}
}
