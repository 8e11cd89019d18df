/*
 * Stand-in for the firmware-update (DFU) library's listener registry, no.nordicsemi.android.dfu.h
 * (the library ships under shortened names; no registry serves it so). Own code, written from the
 * app's caller com.cyroren.core.OtaUpdater.
 */
package no.nordicsemi.android.dfu;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the progress listeners that DfuBaseService reports to. */
public final class h {
	private static final List<e> listeners = new CopyOnWriteArrayList<e>();

	private h() {
	}

	/** Registers a progress listener. */
	public static void a(Context context, e listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/** Unregisters a progress listener. */
	public static void b(Context context, e listener) {
		listeners.remove(listener);
	}

	static List<e> listeners() {
		return listeners;
	}
}
