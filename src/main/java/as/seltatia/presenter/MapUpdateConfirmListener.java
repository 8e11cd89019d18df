/*
 * Confirm action of the update prompt. It shows a preparing-update progress dialog, then starts
 * the BLE transfer of the chosen map file through MapUpdater.startFileTransfer.
 */
package as.seltatia.presenter;

import as.baselibray.ui.dialog.SweetAlertDialog;
import as.baselibray.ui.dialog.SweetAlertDialog.OnSweetClickListener;
import as.golfithr.R;

class MapUpdateConfirmListener implements OnSweetClickListener {
    final MapUpdater owner;
    final String filePath;

    MapUpdateConfirmListener(MapUpdater owner, String filePath) {
        this.owner = owner;
        this.filePath = filePath;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        this.owner.loadingDialog.ShowProgressDiag(this.owner.context.getString(R.string.str_prepare_update));
        this.owner.startFileTransfer(this.filePath);
    }
}
