package as.seltatia.ui.listadapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A list row that a swipe to the left opens to show a hidden menu. The first child is the menu,
 * at the right-hand end under the row; the last child is the row's content, which slides left by
 * the menu's width. The menu shows only while the row is open or being swiped. A release past
 * half the menu's width opens the row, anything less closes it; a tap that is no swipe is a
 * click.
 */
public class SwipeDragLayout extends FrameLayout {

	public interface SwipeListener {
		void onUpdate(SwipeDragLayout layout, float percent);

		void onOpened(SwipeDragLayout layout);

		void onClosed(SwipeDragLayout layout);

		void onClick(SwipeDragLayout layout);
	}

	private final List<SwipeListener> mListeners = new ArrayList<SwipeListener>();
	private final int mTouchSlop;
	private float mDownX;
	private float mDownY;
	private float mStartTranslation;
	private boolean mDragging;
	private boolean mOpen;

	public SwipeDragLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** Adds a listener; one that is already added is not added twice. */
	public void addListener(SwipeListener listener) {
		if (!mListeners.contains(listener)) {
			mListeners.add(listener);
		}
	}

	private View getMenuView() {
		return getChildAt(0);
	}

	private View getContentView() {
		return getChildAt(getChildCount() - 1);
	}

	private int getMenuWidth() {
		return getMenuView().getWidth();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startTouch(ev);
			break;
		case MotionEvent.ACTION_MOVE:
			// A horizontal swipe is taken from the children, so a button in the row does not
			// keep it.
			if (Math.abs(ev.getX() - mDownX) > mTouchSlop
					&& Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY)) {
				mDragging = true;
				getParent().requestDisallowInterceptTouchEvent(true);
				return true;
			}
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startTouch(ev);
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
				mDragging = true;
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			if (mDragging) {
				moveContent(mStartTranslation + ev.getX() - mDownX);
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (mDragging) {
				mDragging = false;
				if (-getContentView().getTranslationX() > getMenuWidth() / 2f) {
					open();
				} else {
					close();
				}
			} else if (mOpen) {
				close();
			} else {
				for (SwipeListener listener : new ArrayList<SwipeListener>(mListeners)) {
					listener.onClick(this);
				}
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (mDragging) {
				mDragging = false;
				if (mOpen) {
					open();
				} else {
					close();
				}
			}
			return true;
		default:
			return true;
		}
	}

	private void startTouch(MotionEvent ev) {
		mDownX = ev.getX();
		mDownY = ev.getY();
		mStartTranslation = getContentView().getTranslationX();
		mDragging = false;
	}

	/** Slides the content to the given offset, between closed (0) and open (minus menu width). */
	private void moveContent(float translation) {
		int menuWidth = getMenuWidth();
		float x = Math.max(-menuWidth, Math.min(0, translation));
		getContentView().setTranslationX(x);
		getMenuView().setVisibility(x < 0 ? VISIBLE : INVISIBLE);
		float percent = menuWidth == 0 ? 0 : -x / menuWidth;
		for (SwipeListener listener : new ArrayList<SwipeListener>(mListeners)) {
			listener.onUpdate(this, percent);
		}
	}

	private void open() {
		moveContent(-getMenuWidth());
		mOpen = true;
		for (SwipeListener listener : new ArrayList<SwipeListener>(mListeners)) {
			listener.onOpened(this);
		}
	}

	private void close() {
		moveContent(0);
		mOpen = false;
		for (SwipeListener listener : new ArrayList<SwipeListener>(mListeners)) {
			listener.onClosed(this);
		}
	}
}
