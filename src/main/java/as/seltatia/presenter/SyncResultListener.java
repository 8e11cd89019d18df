/*
 * Result listener for BleSyncManager. Both methods ignore message and replace the progress dialog
 * with the fixed setting_success or setting_failed text.
 */
package as.seltatia.presenter;

import as.seltatia.presentview.PS_SynBleResult;
import as.golfithr.R;

class SyncResultListener implements PS_SynBleResult {
    final BleSyncManager owner;

    SyncResultListener(BleSyncManager owner) {
        this.owner = owner;
    }

    @Override
    public void SynBleSucess(String message) {
        this.owner.progressDialog.show_sucessorFailDiag(0, this.owner.context.getString(R.string.setting_success));
    }

    @Override
    public void SynBleFail(String message) {
        this.owner.progressDialog.show_sucessorFailDiag(1, this.owner.context.getString(R.string.setting_failed));
    }
}
