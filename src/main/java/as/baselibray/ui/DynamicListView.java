package as.baselibray.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A ListView whose rows can be reordered: a long press lifts a row, dragging it over a
 * neighbour swaps the two through the adapter's {@link Swappable}, and letting go drops it.
 * It measures to the height of all its rows, as a BaseListView, since it sits inside a scrolling
 * parent.
 */
public class DynamicListView extends BaseListView {

	/** An adapter whose rows the list can swap. */
	public interface Swappable {
		void swapItems(int positionOne, int positionTwo);
	}

	private static final int INVALID_ID = -1;

	private int mDownX = -1;
	private int mDownY = -1;
	private int mLastEventY = -1;
	private int mTotalOffset = 0;
	private boolean mCellIsMobile = false;
	private long mAboveItemId = INVALID_ID;
	private long mMobileItemId = INVALID_ID;
	private long mBelowItemId = INVALID_ID;
	private BitmapDrawable mHoverCell;
	private Rect mHoverCellCurrentBounds;
	private Rect mHoverCellOriginalBounds;

	public DynamicListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnItemLongClickListener(mOnItemLongClickListener);
	}

	private final AdapterView.OnItemLongClickListener mOnItemLongClickListener = new AdapterView.OnItemLongClickListener() {
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			// Only an adapter that can swap its rows lets a row be lifted.
			if (!(getAdapter() instanceof Swappable)) {
				return false;
			}
			mTotalOffset = 0;
			int itemNum = pointToPosition(mDownX, mDownY);
			if (itemNum == INVALID_POSITION) {
				itemNum = position;
			}
			View selectedView = getChildAt(itemNum - getFirstVisiblePosition());
			mMobileItemId = getAdapter().getItemId(itemNum);
			mHoverCell = getAndAddHoverView(selectedView);
			mCellIsMobile = true;
			showRows();
			// A scrolling parent must not take the drag away.
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			updateNeighborViewsForID(mMobileItemId);
			return true;
		}
	};

	/** Draws the lifted row into a bitmap that follows the finger. */
	private BitmapDrawable getAndAddHoverView(View v) {
		int w = Math.max(1, v.getWidth());
		int h = Math.max(1, v.getHeight());
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(bitmap));
		BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
		mHoverCellOriginalBounds = new Rect(v.getLeft(), v.getTop(), v.getLeft() + w, v.getTop() + h);
		mHoverCellCurrentBounds = new Rect(mHoverCellOriginalBounds);
		drawable.setBounds(mHoverCellCurrentBounds);
		return drawable;
	}

	/** Remembers the ids of the rows above and below the lifted one. */
	private void updateNeighborViewsForID(long itemID) {
		int position = getPositionForID(itemID);
		ListAdapter adapter = getAdapter();
		mAboveItemId = position > 0 ? adapter.getItemId(position - 1) : INVALID_ID;
		mBelowItemId = position + 1 < adapter.getCount() ? adapter.getItemId(position + 1) : INVALID_ID;
	}

	private View getViewForID(long itemID) {
		if (itemID == INVALID_ID) {
			return null;
		}
		int firstVisiblePosition = getFirstVisiblePosition();
		ListAdapter adapter = getAdapter();
		for (int i = 0; i < getChildCount(); i++) {
			int position = firstVisiblePosition + i;
			if (position < adapter.getCount() && adapter.getItemId(position) == itemID) {
				return getChildAt(i);
			}
		}
		return null;
	}

	private int getPositionForID(long itemID) {
		View v = getViewForID(itemID);
		return v == null ? INVALID_POSITION : getPositionForView(v);
	}

	/**
	 * Hides the row that holds the lifted item (the hover cell stands for it) and shows all
	 * others; rows are views that the list hands between items as it lays them out.
	 */
	private void showRows() {
		int firstVisiblePosition = getFirstVisiblePosition();
		ListAdapter adapter = getAdapter();
		for (int i = 0; i < getChildCount(); i++) {
			int position = firstVisiblePosition + i;
			boolean lifted = mCellIsMobile && position < adapter.getCount()
					&& adapter.getItemId(position) == mMobileItemId;
			getChildAt(i).setVisibility(lifted ? INVISIBLE : VISIBLE);
		}
	}

	@Override
	protected void layoutChildren() {
		super.layoutChildren();
		if (getAdapter() != null) {
			showRows();
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mHoverCell != null) {
			mHoverCell.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = (int) event.getX();
			mDownY = (int) event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (mCellIsMobile) {
				mLastEventY = (int) event.getY();
				int deltaY = mLastEventY - mDownY;
				mHoverCellCurrentBounds.offsetTo(mHoverCellOriginalBounds.left,
						mHoverCellOriginalBounds.top + deltaY + mTotalOffset);
				mHoverCell.setBounds(mHoverCellCurrentBounds);
				invalidate();
				handleCellSwitch();
				return false;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mCellIsMobile) {
				touchEventsEnded();
				return true;
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Swaps the lifted row with its neighbour once the hover cell's top passes the neighbour's
	 * top.
	 */
	private void handleCellSwitch() {
		int deltaY = mLastEventY - mDownY;
		int deltaYTotal = mHoverCellOriginalBounds.top + mTotalOffset + deltaY;

		View belowView = getViewForID(mBelowItemId);
		View mobileView = getViewForID(mMobileItemId);
		View aboveView = getViewForID(mAboveItemId);

		boolean isBelow = (belowView != null) && (deltaYTotal > belowView.getTop());
		boolean isAbove = (aboveView != null) && (deltaYTotal < aboveView.getTop());

		if (mobileView != null && (isBelow || isAbove)) {
			View switchView = isBelow ? belowView : aboveView;
			int originalItem = getPositionForView(mobileView);
			int switchItem = getPositionForView(switchView);

			((Swappable) getAdapter()).swapItems(originalItem, switchItem);

			mDownY = mLastEventY;
			mTotalOffset += deltaY;
			showRows();
			updateNeighborViewsForID(mMobileItemId);
		}
	}

	/** Drops the lifted row into its place. */
	private void touchEventsEnded() {
		mCellIsMobile = false;
		showRows();
		mAboveItemId = INVALID_ID;
		mMobileItemId = INVALID_ID;
		mBelowItemId = INVALID_ID;
		mHoverCell = null;
		invalidate();
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(false);
		}
	}
}
