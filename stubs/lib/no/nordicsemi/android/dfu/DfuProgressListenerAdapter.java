/*
 * Stand-in for the firmware-update (DFU) library's empty progress listener,
 * no.nordicsemi.android.dfu.DfuProgressListenerAdapter (see DfuBaseService for why a stand-in).
 * Own code, written from its subclass com.cyroren.core.DfuListener.
 */
package no.nordicsemi.android.dfu;

/** A progress listener that does nothing; subclasses override what they want to hear. */
public class DfuProgressListenerAdapter implements DfuProgressListener {
	@Override
	public void onDeviceConnecting(String address) {
	}

	@Override
	public void onDfuProcessStarting(String address) {
	}

	@Override
	public void onEnablingDfuMode(String address) {
	}

	@Override
	public void onFirmwareValidating(String address) {
	}

	@Override
	public void onDeviceDisconnecting(String address) {
	}

	@Override
	public void onDfuCompleted(String address) {
	}

	@Override
	public void onDfuAborted(String address) {
	}

	@Override
	public void onProgressChanged(String address, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
	}

	@Override
	public void onError(String address, int error, int errorType, String message) {
	}
}
