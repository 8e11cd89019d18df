/*
 * Turns pairing events posted to the handler that BlePairManager creates into dialogs. Message
 * 1000 swaps the connecting spinner for a bind confirmation, and 1001 reports a failed setting.
 * Any other code is ignored.
 */
package as.seltatia.presenter;

import android.os.Handler;
import android.os.Message;

import as.golfithr.R;

class BleMessageHandler extends Handler {

    final BlePairManager manager;


    BleMessageHandler(BlePairManager pairManager) {
        manager = pairManager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // The spinner opened by showConnecting is closed first. The confirmation's save button
            // is handled by BleSaveListener, and the cancel button gets a null listener.
            case 1000:
                manager.progressDialog.closeProgressDiag();
                manager.progressDialog.show_Ask(manager.context.getString(R.string.str_blebind) , manager.context.getString(R.string.str_config), new BleSaveListener(this),manager.context.getString(R.string.str_cancel), null);
                break;
            case 1001:
                // 1001 shows the failure text, but with the style code 0 that
                // SettingsSyncResultListener uses for success.
                manager.progressDialog.show_sucessorFailDiag(0, manager.context.getString(R.string.setting_failed));
                break;
            default:
                break;
        }
    }
}
