/*
 * Stand-in for the firmware-update (DFU) library's starter,
 * no.nordicsemi.android.dfu.DfuServiceInitiator (see DfuBaseService for why a stand-in). Own code,
 * written from the app's caller com.cyroren.core.DfuThread.
 */
package no.nordicsemi.android.dfu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Collects what an update needs (device, firmware file) and starts the update service. */
public class DfuServiceInitiator {
	static final String EXTRA_ADDRESS = "no.nordicsemi.android.dfu.extra.ADDRESS";
	static final String EXTRA_NAME = "no.nordicsemi.android.dfu.extra.NAME";
	static final String EXTRA_KEEP_BOND = "no.nordicsemi.android.dfu.extra.KEEP_BOND";
	static final String EXTRA_FILE_URI = "no.nordicsemi.android.dfu.extra.FILE_URI";
	static final String EXTRA_FILE_PATH = "no.nordicsemi.android.dfu.extra.FILE_PATH";

	private final String address;
	private String name;
	private boolean keepBond;
	private Uri fileUri;
	private String filePath;

	/** For the device at this Bluetooth address. */
	public DfuServiceInitiator(String address) {
		this.address = address;
	}

	/** The device's name. */
	public DfuServiceInitiator setDeviceName(String name) {
		this.name = name;
		return this;
	}

	/** Whether the bond with the device is kept after the update. */
	public DfuServiceInitiator setKeepBond(boolean keepBond) {
		this.keepBond = keepBond;
		return this;
	}

	/** The firmware file, and a path that goes with it. */
	public DfuServiceInitiator setZip(Uri uri, String path) {
		this.fileUri = uri;
		this.filePath = path;
		return this;
	}

	/** Starts the update in the given service (a DfuBaseService). */
	public ComponentName start(Context context, Class<? extends DfuBaseService> service) {
		Intent intent = new Intent(context, service);
		intent.putExtra(EXTRA_ADDRESS, address);
		intent.putExtra(EXTRA_NAME, name);
		intent.putExtra(EXTRA_KEEP_BOND, keepBond);
		intent.putExtra(EXTRA_FILE_URI, fileUri);
		intent.putExtra(EXTRA_FILE_PATH, filePath);
		return context.startService(intent);
	}
}
