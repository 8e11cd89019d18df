/*
 * Stand-in for the firmware-update (DFU) library's progress listener,
 * no.nordicsemi.android.dfu.DfuProgressListener (see DfuBaseService for why a stand-in). Own code,
 * written from the app's callers (com.cyroren.core.DfuListener, OtaUpdater).
 */
package no.nordicsemi.android.dfu;

/** Hears how a firmware update goes; every call names the device address. */
public interface DfuProgressListener {
	/** Connecting to the device. */
	void onDeviceConnecting(String address);

	/** The update is starting. */
	void onDfuProcessStarting(String address);

	/** The device is being switched into update mode. */
	void onEnablingDfuMode(String address);

	/** The firmware is being checked. */
	void onFirmwareValidating(String address);

	/** Disconnecting from the device. */
	void onDeviceDisconnecting(String address);

	/** The update is done. */
	void onDfuCompleted(String address);

	/** The update was stopped before it was done. */
	void onDfuAborted(String address);

	/**
	 * Progress: percent of the firmware sent, speed of the last piece and average speed (bytes per
	 * millisecond), and which part of how many parts is being sent.
	 */
	void onProgressChanged(String address, int percent, float speed, float avgSpeed, int currentPart, int partsTotal);

	/** The update failed: an error code, its kind and a message. */
	void onError(String address, int error, int errorType, String message);
}
