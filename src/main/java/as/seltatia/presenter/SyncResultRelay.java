/*
 * Moves sync results onto the UI thread by wrapping each in a task for the presenter. The
 * presenter's context must be an Activity, or the cast fails.
 */
package as.seltatia.presenter;

import android.app.Activity;

import as.seltatia.presentview.PS_SynBleResult;

class SyncResultRelay implements PS_SynBleResult {
    final AlertPresenter presenter;

    SyncResultRelay(AlertPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void SynBleSucess(String message) {
        ((Activity)this.presenter.context).runOnUiThread(new SyncSuccessTask(this, message));
    }

    @Override
    public void SynBleFail(String message) {
        ((Activity)this.presenter.context).runOnUiThread(new SyncFailTask(this, message));
    }
}
