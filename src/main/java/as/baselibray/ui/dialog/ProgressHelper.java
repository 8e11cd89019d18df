package as.baselibray.ui.dialog;

import android.widget.ProgressBar;

/**
 * Drives the progress wheel of a {@link SweetAlertDialog}. The wheel spins until a progress is
 * set; a progress of 0 to 1 then fills that part of it (values past 1 fill it).
 */
public class ProgressHelper {
	private ProgressBar mProgressWheel;
	private float mProgress = -1;

	void setProgressWheel(ProgressBar progressWheel) {
		mProgressWheel = progressWheel;
		updateWheel();
	}

	public void setProgress(float progress) {
		mProgress = progress;
		updateWheel();
	}

	private void updateWheel() {
		if (mProgressWheel == null || mProgress < 0) {
			return;
		}
		mProgressWheel.setIndeterminate(false);
		mProgressWheel.setMax(100);
		mProgressWheel.setProgress(Math.round(Math.min(mProgress, 1f) * 100));
	}
}
