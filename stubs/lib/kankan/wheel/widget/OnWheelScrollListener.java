/*
 * Stand-in for the wheel widget library's scroll listener (kankan.wheel.widget), which no registry
 * serves in the form the app calls. Own code, written from the app's callers (FragmentAlertOp,
 * FragmentSettSleep, FragmentSettPreSleep).
 */
package kankan.wheel.widget;

/** Told when the user starts turning a wheel and when it has come to rest on an item. */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
