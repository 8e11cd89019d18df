package as.baselibray.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import as.baselibray.R;

/**
 * Alert dialog with a title, a content text, a confirm and a cancel button and a picture for its
 * type: {@link #NORMAL_TYPE} none, {@link #ERROR_TYPE} the error mark, {@link #SUCCESS_TYPE} the
 * success mark, {@link #WARNING_TYPE} the warning mark, {@link #PROGRESS_TYPE} a progress wheel
 * and no confirm button. A button with no listener closes the dialog; the cancel button shows
 * once it has a text.
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {
	public static final int NORMAL_TYPE = 0;
	public static final int ERROR_TYPE = 1;
	public static final int SUCCESS_TYPE = 2;
	public static final int WARNING_TYPE = 3;
	public static final int PROGRESS_TYPE = 5;

	public interface OnSweetClickListener {
		void onClick(SweetAlertDialog sweetAlertDialog);
	}

	private int mAlertType;
	private String mTitleText;
	private String mContentText;
	private String mConfirmText;
	private String mCancelText;
	private boolean mHideConfirm;
	private OnSweetClickListener mConfirmClickListener;
	private OnSweetClickListener mCancelClickListener;
	private final ProgressHelper mProgressHelper = new ProgressHelper();

	private TextView mTitleTextView;
	private TextView mContentTextView;
	private View mErrorFrame;
	private View mSuccessFrame;
	private View mWarningFrame;
	private View mProgressFrame;
	private Button mConfirmButton;
	private Button mCancelButton;

	public SweetAlertDialog(Context context, int alertType) {
		super(context);
		mAlertType = alertType;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.alert_dialog);
		mTitleTextView = (TextView) findViewById(R.id.title_text);
		mContentTextView = (TextView) findViewById(R.id.content_text);
		mErrorFrame = findViewById(R.id.error_frame);
		mSuccessFrame = findViewById(R.id.success_frame);
		mWarningFrame = findViewById(R.id.warning_frame);
		mProgressFrame = findViewById(R.id.progress_dialog);
		mConfirmButton = (Button) findViewById(R.id.confirm_button);
		mCancelButton = (Button) findViewById(R.id.cancel_button);
		mProgressHelper.setProgressWheel((ProgressBar) findViewById(R.id.progressWheel));
		mConfirmButton.setOnClickListener(this);
		mCancelButton.setOnClickListener(this);

		setTitleText(mTitleText);
		setContentText(mContentText);
		setConfirmText(mConfirmText);
		setCancelText(mCancelText);
		changeAlertType(mAlertType);
	}

	/** Shows the picture of the given type; a progress dialog has no confirm button. */
	public void changeAlertType(int alertType) {
		mAlertType = alertType;
		if (mConfirmButton == null) {
			return;
		}
		mErrorFrame.setVisibility(alertType == ERROR_TYPE ? View.VISIBLE : View.GONE);
		mSuccessFrame.setVisibility(alertType == SUCCESS_TYPE ? View.VISIBLE : View.GONE);
		mWarningFrame.setVisibility(alertType == WARNING_TYPE ? View.VISIBLE : View.GONE);
		mProgressFrame.setVisibility(alertType == PROGRESS_TYPE ? View.VISIBLE : View.GONE);
		mConfirmButton.setVisibility(alertType == PROGRESS_TYPE || mHideConfirm ? View.GONE : View.VISIBLE);
	}

	public SweetAlertDialog setTitleText(String text) {
		mTitleText = text;
		if (mTitleTextView != null) {
			mTitleTextView.setText(text);
			mTitleTextView.setVisibility(text == null ? View.GONE : View.VISIBLE);
		}
		return this;
	}

	public SweetAlertDialog setContentText(String text) {
		mContentText = text;
		if (mContentTextView != null) {
			mContentTextView.setText(text);
			mContentTextView.setVisibility(text == null ? View.GONE : View.VISIBLE);
		}
		return this;
	}

	public SweetAlertDialog setConfirmText(String text) {
		mConfirmText = text;
		if (mConfirmButton != null && text != null) {
			mConfirmButton.setText(text);
		}
		return this;
	}

	public SweetAlertDialog setCancelText(String text) {
		mCancelText = text;
		if (mCancelButton != null) {
			mCancelButton.setText(text);
			mCancelButton.setVisibility(text == null ? View.GONE : View.VISIBLE);
		}
		return this;
	}

	/** Hides the confirm button, for a dialog that closes by itself. */
	public void HideConfirmButton() {
		mHideConfirm = true;
		if (mConfirmButton != null) {
			mConfirmButton.setVisibility(View.GONE);
		}
	}

	public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
		mConfirmClickListener = listener;
		return this;
	}

	public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
		mCancelClickListener = listener;
		return this;
	}

	public ProgressHelper getProgressHelper() {
		return mProgressHelper;
	}

	@Override
	public void onClick(View v) {
		OnSweetClickListener listener = v.getId() == R.id.confirm_button ? mConfirmClickListener
				: mCancelClickListener;
		if (listener != null) {
			listener.onClick(this);
		} else {
			dismiss();
		}
	}
}
