/*
 * Background thread that asks FirmwareDownloader for manifest firmware newer than version 0, then
 * routes the outcome back to the UI. A successful result runs FirmwareResultRunnable on the UI
 * thread of the owner's context, which must be an Activity for the cast. Not-newer and every other
 * failure post message 4097 to the owner's handler with a localized text.
 */
package as.seltatia.presenter;

import android.app.Activity;
import android.os.Message;

import app.baselibray.util.Logger;
import as.golfithr.R;

class FirmwareCheckThread extends Thread {
    final FirmwareUpdatePresenter owner;

    FirmwareCheckThread(FirmwareUpdatePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        super.run();
        // Out-parameter for downloadIfNewer, which fills only index 0.
        String[] filename = new String[2];
        // A set system property overrides the default manifest location.
        String strURL = System.getProperty("firmware.url", "http://firmware.example/files/g01_firmhr.json");
        int result = owner.downloader.downloadIfNewer(strURL,
                0, filename,
                true);
        Logger.verbose("test", "filename[0]" + filename[0]);
        // downloadIfNewer returns no non-negative value other than 1, so this branch always has a
        // verified path in filename[0].
        if (result >= 0) {
            ((Activity) owner.context).runOnUiThread(new FirmwareResultRunnable(this, filename));
        } else {
            if (result == -10) {
                Message newVersionMessage = Message.obtain();
                // UpdateHandler shows the text in obj as a dialog when it sees 4097.
                newVersionMessage.what = 4097;
                newVersionMessage.obj = owner.context.getString(R.string.str_firm_newest_version);
                owner.uiHandler.sendMessage(newVersionMessage);
            } else {
                Message dlFailedMessage = Message.obtain();
                dlFailedMessage.what = 4097;
                dlFailedMessage.obj = owner.context.getString(R.string.str_dl_firm_fail);
                owner.uiHandler.sendMessage(dlFailedMessage);
            }
        }
    }
}
