/*
 * Stand-in for the pull-to-refresh library's OverscrollHelper (com.handmark.pulltorefresh.library),
 * which no registry serves in the form the app calls. Own code, written from its one caller,
 * as.baselibray.ui.PullToRefreshView's inner ScrollView.
 */
package com.handmark.pulltorefresh.library;

/** Turns an overscroll of a refreshable view into a short showing of the label at that edge. */
public final class OverscrollHelper {

	private OverscrollHelper() {
	}

	/**
	 * Called from the refreshable view's overScrollBy. A touch drag is the base view's own pull;
	 * a fling that runs past the start (or past scrollRange at the end) shows the edge's label by
	 * the overscrolled amount.
	 */
	public static void overScrollBy(PullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY, int scrollY,
			int scrollRange, boolean isTouchEvent) {
		if (isTouchEvent) {
			return;
		}
		boolean vertical = view.getPullToRefreshScrollDirection() == PullToRefreshBase.Orientation.VERTICAL;
		int newScroll = vertical ? scrollY + deltaY : scrollX + deltaX;
		if (newScroll < 0) {
			view.showOverscroll(true, -newScroll);
		} else if (newScroll > scrollRange) {
			view.showOverscroll(false, newScroll - scrollRange);
		}
	}
}
