/*
 * Stand-in for the firmware-update (DFU) library's empty progress listener,
 * no.nordicsemi.android.dfu.DfuProgressListenerAdapter (see DfuBaseService for why a stand-in).
 * Own code, written from its subclass com.cyroren.core.DfuListener.
 */
package no.nordicsemi.android.dfu;

/** A progress listener that does nothing; subclasses override what they want to hear. */
public class DfuProgressListenerAdapter implements DfuProgressListener {
	@Override
	public void a(String address) {
	}

	@Override
	public void b(String address) {
	}

	@Override
	public void c(String address) {
	}

	@Override
	public void d(String address) {
	}

	@Override
	public void e(String address) {
	}

	@Override
	public void f(String address) {
	}

	@Override
	public void g(String address) {
	}

	@Override
	public void a(String address, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
	}

	@Override
	public void a(String address, int error, int errorType, String message) {
	}
}
