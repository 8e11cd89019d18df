/*
 * Stand-in for the pull-to-refresh library's PullToRefreshBase (com.handmark.pulltorefresh.library),
 * which no registry serves in the form the app calls. Own code, written from the app's callers
 * (as.baselibray.ui.PullToRefreshView, FragmentCharMain, FragmentCharView, FragmentGolfMain).
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A LinearLayout holding a header label, the refreshable view and a footer label. Children given
 * to it (from a layout file) go into the refreshable view. Dragging past the start (or end) of the
 * refreshable view, when the mode allows it and the subclass says the view is at that edge, pulls
 * the label out; letting go once it is pulled far enough calls the OnRefreshListener and keeps the
 * label showing until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** Which edges may be pulled. */
	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean allowsStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean allowsEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	/** The direction the refreshable view scrolls in, and so the direction of the pull. */
	public enum Orientation {
		VERTICAL, HORIZONTAL
	}

	/** How the pulled label looks: text only, or text with an arrow pointing the way to go. */
	public enum AnimationStyle {
		PLAIN, ARROW
	}

	/** Called when a pull is let go far enough to refresh. */
	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	private static final int STATE_IDLE = 0;
	private static final int STATE_PULLING = 1;
	private static final int STATE_REFRESHING = 2;
	private static final int STATE_RESULT = 3;
	private static final long RESULT_SHOW_MS = 800;
	private static final long OVERSCROLL_SHOW_MS = 200;

	protected T mRefreshableView;

	private final TextView mHeader;
	private final TextView mFooter;
	private final AnimationStyle mAnimationStyle;
	private final int mTouchSlop;
	private final int mRefreshSize;
	private boolean mChildrenAdded;
	private Mode mMode;
	private OnRefreshListener<T> mOnRefreshListener;
	private String mResultLabel;
	private int mState = STATE_IDLE;
	private boolean mPullFromStart = true;
	private float mDownPos;
	private boolean mBeingDragged;

	private final Runnable mCollapse = new Runnable() {
		@Override
		public void run() {
			mState = STATE_IDLE;
			mResultLabel = null;
			setPullSize(mHeader, 0);
			setPullSize(mFooter, 0);
		}
	};

	public PullToRefreshBase(Context context) {
		this(context, null, Mode.PULL_FROM_START, AnimationStyle.PLAIN);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		this(context, attrs, Mode.PULL_FROM_START, AnimationStyle.PLAIN);
	}

	public PullToRefreshBase(Context context, Mode mode) {
		this(context, null, mode, AnimationStyle.PLAIN);
	}

	public PullToRefreshBase(Context context, Mode mode, AnimationStyle animationStyle) {
		this(context, null, mode, animationStyle);
	}

	private PullToRefreshBase(Context context, AttributeSet attrs, Mode mode, AnimationStyle animationStyle) {
		super(context, attrs);
		mMode = mode;
		mAnimationStyle = animationStyle;
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mRefreshSize = Math.round(64 * getResources().getDisplayMetrics().density);
		boolean vertical = getPullToRefreshScrollDirection() == Orientation.VERTICAL;
		setOrientation(vertical ? VERTICAL : HORIZONTAL);

		mHeader = newLabel(context);
		mFooter = newLabel(context);
		mRefreshableView = createRefreshableView(context, attrs);
		super.addView(mHeader, -1, pullParams(vertical));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, 1f);
		super.addView(mRefreshableView, -1, params);
		super.addView(mFooter, -1, pullParams(vertical));
		mChildrenAdded = true;
	}

	private static TextView newLabel(Context context) {
		TextView label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		label.setSingleLine(true);
		return label;
	}

	private static LinearLayout.LayoutParams pullParams(boolean vertical) {
		return vertical ? new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0)
				: new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
	}

	/** The scroll direction of the refreshable view. */
	public abstract Orientation getPullToRefreshScrollDirection();

	/** Makes the view that is pulled and refreshed; called once, from the constructor. */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the refreshable view shows its start, so a further pull starts a refresh. */
	protected abstract boolean isReadyForPullStart();

	/** True when the refreshable view shows its end. */
	protected abstract boolean isReadyForPullEnd();

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (mChildrenAdded && mRefreshableView instanceof ViewGroup) {
			((ViewGroup) mRefreshableView).addView(child, index, params);
		} else {
			super.addView(child, index, params);
		}
	}

	public final void setMode(Mode mode) {
		mMode = mode;
		if (mode == Mode.DISABLED && mState == STATE_PULLING) {
			cancelPull();
		}
	}

	public final Mode getMode() {
		return mMode;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
	}

	public final boolean isRefreshing() {
		return mState == STATE_REFRESHING;
	}

	/**
	 * Ends a refresh. A label given to onSetResultLabel stays shown for a moment first, then the
	 * pulled label goes back.
	 */
	public final void onRefreshComplete() {
		removeCallbacks(mCollapse);
		if (mResultLabel != null) {
			mState = STATE_RESULT;
			TextView label = mPullFromStart ? mHeader : mFooter;
			label.setText(mResultLabel);
			setPullSize(label, mRefreshSize);
			postDelayed(mCollapse, RESULT_SHOW_MS);
		} else {
			mCollapse.run();
		}
	}

	/** Shows a result text (e.g. success or failure) in the pulled label until it goes back. */
	public final void onSetResultLabel(String label) {
		mResultLabel = label;
		TextView shown = mPullFromStart ? mHeader : mFooter;
		if (mState != STATE_IDLE) {
			shown.setText(label);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (!canPull()) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownPos = position(event);
			mBeingDragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float diff = position(event) - mDownPos;
			if (diff > mTouchSlop && mMode.allowsStart() && isReadyForPullStart()) {
				startPull(true);
			} else if (diff < -mTouchSlop && mMode.allowsEnd() && isReadyForPullEnd()) {
				startPull(false);
			}
			break;
		default:
			mBeingDragged = false;
			break;
		}
		return mBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!canPull()) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownPos = position(event);
			mBeingDragged = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!mBeingDragged) {
				onInterceptTouchEvent(event);
			}
			if (mBeingDragged) {
				pullTo(position(event));
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (mBeingDragged) {
				mBeingDragged = false;
				release();
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (mBeingDragged) {
				mBeingDragged = false;
				cancelPull();
			}
			return true;
		default:
			return false;
		}
	}

	private boolean canPull() {
		return mMode != Mode.DISABLED && (mState == STATE_IDLE || mState == STATE_PULLING);
	}

	private float position(MotionEvent event) {
		return getOrientation() == VERTICAL ? event.getY() : event.getX();
	}

	private void startPull(boolean fromStart) {
		removeCallbacks(mCollapse);
		mBeingDragged = true;
		mPullFromStart = fromStart;
		mState = STATE_PULLING;
		// The pull is measured from where the drag passed the slop, so it starts at zero.
		mDownPos += fromStart ? mTouchSlop : -mTouchSlop;
	}

	private void pullTo(float pos) {
		int size = Math.max(0, Math.round((mPullFromStart ? pos - mDownPos : mDownPos - pos) / 2));
		TextView label = mPullFromStart ? mHeader : mFooter;
		label.setText(labelText(size >= mRefreshSize ? "Release to refresh" : "Pull to refresh",
				size >= mRefreshSize));
		setPullSize(label, size);
	}

	private void release() {
		TextView label = mPullFromStart ? mHeader : mFooter;
		int size = getOrientation() == VERTICAL ? label.getLayoutParams().height : label.getLayoutParams().width;
		if (size >= mRefreshSize) {
			mState = STATE_REFRESHING;
			mResultLabel = null;
			label.setText(labelText("Refreshing...", false));
			setPullSize(label, mRefreshSize);
			if (mOnRefreshListener != null) {
				mOnRefreshListener.onRefresh(this);
			}
		} else {
			cancelPull();
		}
	}

	private void cancelPull() {
		mBeingDragged = false;
		mCollapse.run();
	}

	private String labelText(String text, boolean released) {
		if (mAnimationStyle != AnimationStyle.ARROW) {
			return text;
		}
		boolean towardEnd = mPullFromStart != released;
		String arrow = getOrientation() == VERTICAL ? (towardEnd ? "\u2193 " : "\u2191 ")
				: (towardEnd ? "\u2192 " : "\u2190 ");
		return arrow + text;
	}

	private void setPullSize(TextView label, int size) {
		ViewGroup.LayoutParams params = label.getLayoutParams();
		if (getOrientation() == VERTICAL) {
			params.height = size;
		} else {
			params.width = size;
		}
		label.setLayoutParams(params);
	}

	/**
	 * An overscroll of the refreshable view past an edge that is not a drag (a fling) shows the
	 * label at that edge by the overscrolled amount for a moment.
	 */
	final void showOverscroll(boolean atStart, int amount) {
		if (mState != STATE_IDLE || (atStart ? !mMode.allowsStart() : !mMode.allowsEnd())) {
			return;
		}
		TextView label = atStart ? mHeader : mFooter;
		label.setText("");
		setPullSize(label, Math.min(amount, mRefreshSize));
		removeCallbacks(mCollapse);
		postDelayed(mCollapse, OVERSCROLL_SHOW_MS);
	}
}
