/*
 * Stand-in for the wheel widget library's ArrayWheelAdapter (kankan.wheel.widget.adapters), which
 * no registry serves in the form the app calls. Own code, written from the app's callers.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;

/** Wheel items taken from an array; each shows as its toString(). */
public class ArrayWheelAdapter<T> extends TextWheelAdapter {
	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		super(context);
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public CharSequence getItemText(int index) {
		T item = items[index];
		return item == null ? "" : item.toString();
	}
}
