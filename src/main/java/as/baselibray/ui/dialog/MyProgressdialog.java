/*
 * Holds at most one SweetAlertDialog in pDialog at a time. Most show methods dismiss the held
 * dialog and build a new one. ShowProgressDiagPresent changes the title of the open dialog in
 * place. show_sucessorFailDiag also changes an open dialog in place. closeProgressDiag dismisses
 * the dialog and clears the field. A Handler schedules the timed close after a success, so the
 * object must be built on a thread with a Looper.
 */
package as.baselibray.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import as.baselibray.R;

public class MyProgressdialog {
	private Context mContext;
	private SweetAlertDialog pDialog;
	/**
	 * The no-argument Handler is bound to the Looper of the constructing thread, and the delayed
	 * close runs there.
	 */
	private Handler mHandler = new Handler();
	private ProgressHelper mProgressHelper;
	public MyProgressdialog(Context context) {
		mContext = context;
	}
	
	/**
	 * setCancelable(false) stops the back key or an outside touch from closing the progress
	 * dialog.
	 */
	public void ShowProgressDiag(String msg) {
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
		pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE);
		pDialog.setTitleText(msg);
		pDialog.show();
		pDialog.setCancelable(false);		
	}
	
	/**
	 * Same as ShowProgressDiag, but the message goes into the content text instead of the title.
	 */
	public void ShowProgressDiag_context(String msg) {
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
		pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE);
		pDialog.setContentText(msg);
		pDialog.show();
		pDialog.setCancelable(false);		
	}
	
	/**
	 * Does nothing when no dialog is open.
	 */
	public void ShowProgressDiagPresent(String msg) {
		if (pDialog != null) {
			pDialog.setTitleText(msg);
		}
	}
	
	/**
	 * Uses SUCCESS_TYPE with confirm and cancel buttons, and a null listener is simply not
	 * attached.
	 */
	public void show_Ask(String msg, String confirmStr,
			SweetAlertDialog.OnSweetClickListener confirmListener,
			String cancelStr,
			SweetAlertDialog.OnSweetClickListener cancelListener) {
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
		pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE);
		pDialog.setTitleText(msg);
		pDialog.show();
		pDialog.setConfirmText(confirmStr);
		pDialog.setCancelText(cancelStr);

		if (confirmListener != null)
			pDialog.setConfirmClickListener(confirmListener);
		if (cancelListener != null)
			pDialog.setCancelClickListener(cancelListener);
		
		pDialog.setCancelable(false);
	}

	/**
	 * Result 0 means success: it uses SUCCESS_TYPE, falls back to the success text, hides confirm
	 * and closes after 2000 ms. Any other result uses WARNING_TYPE and stays open. An open dialog is changed
	 * in place, not shown again.
	 */
	public void show_sucessorFailDiag(int result, String msg) {
		// Example: result 1 and msg "" give the setting_failed string with WARNING_TYPE, and the
		// dialog stays open.
		int diagtyp = -1;
		String updatemsg = msg;
		boolean showDiag = false;

		if (result == 0) {
			if (updatemsg == null || updatemsg.equals("")) {
				updatemsg = mContext.getString(R.string.setting_success);
				diagtyp = SweetAlertDialog.SUCCESS_TYPE;
			} else {
				diagtyp = SweetAlertDialog.SUCCESS_TYPE;
			}
		} else {
			if (updatemsg == null || updatemsg.equals("")) {
				updatemsg = mContext.getString(R.string.setting_failed);
			}
			diagtyp = SweetAlertDialog.WARNING_TYPE;
		}

		// A new failure dialog starts as ERROR_TYPE, but changeAlertType below switches it to
		// diagtyp.
		if (pDialog == null) {
			showDiag = true;
			if (result == 0) {
				pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE);
			} else {
				pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE);
			}
		}

		pDialog.setContentText(updatemsg)
				.setConfirmText(mContext.getString(android.R.string.ok))
				.changeAlertType(diagtyp);
		
		// Only a newly built dialog is shown, because an existing one is already visible.
		if (showDiag)
			pDialog.show();

		if (result == 0) {
			pDialog.HideConfirmButton();
			// Closes this dialog when the timer fires, but not one opened during the delay.
			final SweetAlertDialog shown = pDialog;
			mHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					if (pDialog == shown)
						closeProgressDiag();
				}
			}, 2 * 1000);
		}
	}

	/**
	 * Clearing the field lets the next show method build a fresh dialog and makes a pending timed
	 * close skip.
	 */
	public void closeProgressDiag() {
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}

	/**
	 * Returns null when no dialog is open.
	 */
	public SweetAlertDialog getDialog() {
		return pDialog;
	}

	/**
	 * Call it after a show method, because it only reaches the current dialog and does nothing
	 * when there is none.
	 */
	public void RegisterDismissCb(DialogInterface.OnDismissListener listener) {
		if (pDialog != null) {
			pDialog.setOnDismissListener(listener);
		}
	}
	
	/**
	 * The progress is set after show, through the dialog's ProgressHelper.
	 */
	public void Show_ProgressWheel(float degree) {
		if (pDialog != null) {
			pDialog.dismiss();
		}
		pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE);
		pDialog.show();
		pDialog.setCancelable(false);
		pDialog.getProgressHelper().setProgress(degree);
		
	}
	
	public void Close_ProgressWheel() {
		closeProgressDiag();
	}

}
