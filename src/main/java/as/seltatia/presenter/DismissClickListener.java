/*
 * Handles the cancel button that MapUpdater adds to its progress dialog when cancelMode is 1. It
 * only dismisses the dialog.
 */
package as.seltatia.presenter;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final MapUpdater owner;

    DismissClickListener(MapUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.progressDialog.dismiss();
    }
}
