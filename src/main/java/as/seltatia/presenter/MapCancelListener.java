/*
 * Runs when the progress dialog is cancelled. It stops the map update on the BLE service and posts
 * message 4098 so the handler shows the cancel dialog.
 */
package as.seltatia.presenter;

import android.content.DialogInterface;
import android.util.Log;

class MapCancelListener implements DialogInterface.OnCancelListener {
    final MapUpdater owner;

    MapCancelListener(MapUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.owner.bleService.cancelUpdate();
        Log.v("logdel", "onCancel onCancel onCancel ");
        this.owner.handler.sendEmptyMessage(4098);
        // Clearing the field makes later progress messages skip the dialog and makes the next
        // showProgressDialog build a new one.
        this.owner.progressDialog = null;
    }
}
