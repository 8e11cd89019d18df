/*
 * Touch listener that also reports whether a swipe is in progress.
 */
package as.baselibray.ui;

import android.view.View;

public interface SwipeOnTouchListener extends View.OnTouchListener{
	public boolean isSwiping();
}
