/*
 * Runs on the looper of the thread that built MapUpdater. It turns the numeric messages posted by
 * MapFileCopier, OtaUpdateCallback and MapCancelListener into dialog changes.
 */
package as.seltatia.presenter;

import android.os.Handler;
import android.os.Message;

import as.golfithr.R;

class MapUpdateHandler extends Handler {
    final MapUpdater owner;

    MapUpdateHandler(MapUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String text = "";
        switch(msg.what) {
            case 1000:
                int progress = (Integer)msg.obj;
                if (this.owner.progressDialog != null && progress > 0) {
                    // Byte progress is scaled to kilobytes to match setMax: 125000 gives 125. A
                    // value of 0 or less, or the absence of a dialog, is skipped.
                    this.owner.progressDialog.setProgress(progress / 1000);
                }
                break;
            case 1001:
                int errorCode = (Integer)msg.obj;
                text = "错误：" + errorCode;
                break;
            case 1002:
                String info = (String)msg.obj;
                text = info;
                break;
            default:
                break;
            case 1004:
                this.owner.loadingDialog.closeProgressDiag();
                // Sent after OtaUpdateCallback.onProgress has stored totalBytes, so the new
                // dialog's maximum uses the real file size. cancelMode 0 adds no cancel button.
                MapUpdater.openProgressDialog(this.owner, this.owner.context.getString(R.string.str_update_map_tip), 0);
                break;
            // Posted when no map file could be prepared.
            case 4097:
                this.owner.loadingDialog.show_sucessorFailDiag(1, this.owner.context.getString(R.string.str_dl_firm_fail));
                break;
            case 4098:
                this.owner.loadingDialog.show_sucessorFailDiag(1, this.owner.context.getString(R.string.str_map_cancel));
                break;
            case 4099:
                // Success and both failure cases close the progress dialog first, so no stale bar
                // stays behind the result dialog.
                this.owner.dismissProgress();
                this.owner.loadingDialog.show_sucessorFailDiag(0, "ok");
                break;
            case 4100:
                this.owner.dismissProgress();
                this.owner.loadingDialog.show_sucessorFailDiag(1, "OTAUpdateFail");
                break;
            case 4101:
                // The error code arrives in arg1, not obj.
                int failCode = msg.arg1;
                this.owner.dismissProgress();
                this.owner.loadingDialog.show_sucessorFailDiag(1, "error :" + failCode);
        }

    }
}
