/*
 * Runs on the presenter's looper thread and turns message codes into dialog updates. 4096 shows
 * the current progress percentage, and 4097 shows the String in obj as a dialog with code 1; other
 * codes are ignored.
 */
package as.seltatia.presenter;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
    final FirmwareUpdatePresenter owner;

    UpdateHandler(FirmwareUpdatePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 4096) {
            owner.progressDialog.ShowProgressDiagPresent(owner.progress + " %");
        } else if (msg.what == 4097) {
            final String strMsg = (String) msg.obj;
            owner.progressDialog.show_sucessorFailDiag(1, strMsg);
        }
    }
}
