/*
 * Stand-in for the wheel widget library's WheelView (kankan.wheel.widget), which no registry serves
 * in the form the app calls. Own code, written from the app's callers (FragmentAlertOp,
 * FragmentSettSleep, FragmentSettPreSleep); the picking itself is Android's NumberPicker.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.TextWheelAdapter;

/**
 * A wheel of the adapter's items; the current item is the index of the one in the middle. Scrolling
 * listeners hear when the user starts turning it and when it has settled (an item changed by a
 * tap on the next or previous item counts as both).
 */
public class WheelView extends NumberPicker {
	private static final int CENTER_BAND = 1;
	private static final int CENTER_LINES = 2;

	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private TextWheelAdapter adapter;
	private boolean cyclic;
	private int visibleItems;
	private int centerMode = -1;
	private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

	public WheelView(Context context) {
		super(context);
		init();
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		centerPaint.setColor(0xFFCCCCCC);
		centerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
		setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChange(NumberPicker view, int state) {
				if (scrollState == SCROLL_STATE_IDLE && state != SCROLL_STATE_IDLE) {
					notifyStarted();
				} else if (scrollState != SCROLL_STATE_IDLE && state == SCROLL_STATE_IDLE) {
					notifyFinished();
				}
				scrollState = state;
			}
		});
		setOnValueChangedListener(new OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
					notifyStarted();
					notifyFinished();
				}
			}
		});
	}

	/** Shows the adapter's items; the current item stays where it was when it still exists. */
	public void setViewAdapter(TextWheelAdapter adapter) {
		this.adapter = adapter;
		int count = adapter.getItemsCount();
		String[] texts = new String[count];
		for (int i = 0; i < count; i++) {
			texts[i] = String.valueOf(adapter.getItemText(i));
		}
		setDisplayedValues(null);
		setMinValue(0);
		setMaxValue(Math.max(0, count - 1));
		setDisplayedValues(count > 0 ? texts : null);
		setWrapSelectorWheel(cyclic);
		if (Build.VERSION.SDK_INT >= 29) {
			if (adapter.getTextColor() != null) {
				setTextColor(adapter.getTextColor());
			}
			TextView itemText = itemTextView(adapter);
			if (itemText != null) {
				setTextSize(itemText.getTextSize());
			}
		}
	}

	private TextView itemTextView(TextWheelAdapter adapter) {
		if (adapter.getItemResource() == 0) {
			return null;
		}
		View item = LayoutInflater.from(getContext()).inflate(adapter.getItemResource(), null, false);
		View text = adapter.getItemTextResource() != 0 ? item.findViewById(adapter.getItemTextResource()) : item;
		return text instanceof TextView ? (TextView) text : null;
	}

	public int getCurrentItem() {
		return getValue();
	}

	public void setCurrentItem(int index) {
		setValue(index);
	}

	/** True lets the wheel turn from the last item on to the first and back. */
	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		setWrapSelectorWheel(cyclic);
	}

	/** Makes the wheel tall enough for about this many items (unless its layout fixes the height). */
	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	/** 0 shows the wheel with no background of its own; any other value with a light one. */
	public void setbgshow(int mode) {
		if (mode == 0) {
			setBackground(null);
		} else {
			setBackgroundColor(0xFFF2F2F2);
		}
	}

	/**
	 * How the middle (current) item is marked: 0 not at all, 1 by a band behind it, 2 by a line
	 * above and below it, in the colour given to setCenterColor(int).
	 */
	public void setcenterbgshow(int mode) {
		centerMode = mode;
		if (Build.VERSION.SDK_INT >= 29) {
			setSelectionDividerHeight(0);
		}
		invalidate();
	}

	/** Colour of the middle item's mark. */
	public void setCenterColor(int color) {
		centerPaint.setColor(color);
		invalidate();
	}

	private void notifyStarted() {
		for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
			listener.onScrollingStarted(this);
		}
	}

	private void notifyFinished() {
		for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
			listener.onScrollingFinished(this);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (visibleItems > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			// The picker lays its items out three to its height.
			int height = getMeasuredHeight() / 3 * visibleItems;
			setMeasuredDimension(getMeasuredWidth(), resolveSize(height, heightMeasureSpec));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float rowTop = getHeight() / 3f;
		float rowBottom = getHeight() * 2 / 3f;
		if (centerMode == CENTER_BAND) {
			centerPaint.setStyle(Paint.Style.FILL);
			canvas.drawRect(0, rowTop, getWidth(), rowBottom, centerPaint);
		}
		super.onDraw(canvas);
		if (centerMode == CENTER_LINES) {
			canvas.drawLine(0, rowTop, getWidth(), rowTop, centerPaint);
			canvas.drawLine(0, rowBottom, getWidth(), rowBottom, centerPaint);
		}
	}
}
