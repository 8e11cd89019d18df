/*
 * Stand-in for the wheel widget library's NumericWheelAdapter (kankan.wheel.widget.adapters), which
 * no registry serves in the form the app calls. Own code, written from the app's callers.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;

/** Wheel items for the numbers min to max, shown through a format such as "%02d". */
public class NumericWheelAdapter extends TextWheelAdapter {
	private final int min;
	private final int max;
	private final String format;

	public NumericWheelAdapter(Context context, int min, int max) {
		this(context, min, max, null);
	}

	public NumericWheelAdapter(Context context, int min, int max, String format) {
		super(context);
		this.min = min;
		this.max = max;
		this.format = format;
	}

	@Override
	public int getItemsCount() {
		return max - min + 1;
	}

	@Override
	public CharSequence getItemText(int index) {
		int value = min + index;
		return format == null ? Integer.toString(value) : String.format(format, value);
	}
}
