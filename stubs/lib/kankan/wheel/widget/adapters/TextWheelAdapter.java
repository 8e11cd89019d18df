/*
 * Stand-in for the wheel widget library's adapters (kankan.wheel.widget.adapters), which no
 * registry serves in the form the app calls. Own code: the common part of ArrayWheelAdapter and
 * NumericWheelAdapter, written from the app's callers.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;

/** The texts of a wheel's items, and how they look. */
public abstract class TextWheelAdapter {
	private final Context context;
	private int itemResource;
	private int itemTextResource;
	private Integer textColor;

	protected TextWheelAdapter(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public abstract int getItemsCount();

	public abstract CharSequence getItemText(int index);

	/** A layout for one item; its text view (setItemTextResource) gives the items' text size. */
	public void setItemResource(int layoutId) {
		itemResource = layoutId;
	}

	/** The id of the text view inside the item layout. */
	public void setItemTextResource(int textViewId) {
		itemTextResource = textViewId;
	}

	public void setTextColor(int color) {
		textColor = color;
	}

	public int getItemResource() {
		return itemResource;
	}

	public int getItemTextResource() {
		return itemTextResource;
	}

	/** The items' text colour, or null for the wheel's own. */
	public Integer getTextColor() {
		return textColor;
	}
}
