/*
 * Gives pull-to-refresh to a vertical ScrollView through PullToRefreshBase. createRefreshableView
 * builds the inner ScrollView, and the two readiness checks let a pull start at the top or end at
 * the bottom. On API 9 and above, the inner subclass forwards overscroll to OverscrollHelper with
 * its computed scroll range.
 */
package as.baselibray.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import as.baselibray.R;

import com.handmark.pulltorefresh.library.OverscrollHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullToRefreshView extends PullToRefreshBase<ScrollView> {

	public PullToRefreshView(Context context) {
		super(context);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshView(Context context, Mode mode) {
		super(context, mode);
	}

	public PullToRefreshView(Context context, Mode mode, AnimationStyle animationStyle) {
		super(context, mode, animationStyle);
	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {

		return Orientation.VERTICAL;
	}

	@Override
	protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		ScrollView scrollView;
		// API 9 and above use the subclass that reports overscroll.
		if (Build.VERSION.SDK_INT >= 9) {
			scrollView = new InternalScrollViewSDK9(context, attrs);
		} else {
			scrollView = new ScrollView(context, attrs);
		}

		scrollView.setId(R.id.scrollview);
		return scrollView;
	}

	@Override
	protected boolean isReadyForPullStart() {
		// getScrollY() 部分被拉到View顶部的View的高度
		return mRefreshableView.getScrollY() == 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		// 获取ScrollView的子View
		View scrollViewChild = mRefreshableView.getChildAt(0);
		if (null != scrollViewChild) {
			// 滚动距离达到子View高度减去ScrollView高度时即已到底部
			return mRefreshableView.getScrollY() >= (scrollViewChild.getHeight() - getHeight());
		}
		return false;
	}

	@TargetApi(9)
	final class InternalScrollViewSDK9 extends ScrollView {

		public InternalScrollViewSDK9(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
				int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
			// The super call runs first so that normal scrolling and its result stay as they are.
			// The helper only gets the same deltas plus the range.
			final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
					scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

			OverscrollHelper.overScrollBy(PullToRefreshView.this, deltaX, scrollX, deltaY, scrollY, getScrollRange(), isTouchEvent);

			return returnValue;
		}

		private int getScrollRange() {
			int scrollRange = 0;
			if (getChildCount() > 0) {
				View child = getChildAt(0);
				// A child 1200 high in a view 800 high with 10 padding top and bottom gives a
				// range of 420. Content shorter than the inner height gives 0.
				scrollRange = Math
						.max(0, child.getHeight() - (getHeight() - getPaddingBottom() - getPaddingTop()));
			}
			return scrollRange;
		}

	}

}
