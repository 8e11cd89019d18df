/*
 * Handles the confirm button of the update prompt: it closes the progress dialog, then starts the
 * OTA transfer with the file path captured when the prompt was built.
 */
package as.seltatia.presenter;

import as.baselibray.ui.dialog.SweetAlertDialog;

class UpdateConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final FirmwareUpdatePresenter owner;
    final String filepath;

    UpdateConfirmListener(FirmwareUpdatePresenter owner, String filepath) {
        this.owner = owner;
        this.filepath = filepath;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        owner.progressDialog.closeProgressDiag();
        owner.startOta(filepath);
    }
}
