/*
 * Drives one BLE sync from the UI. startSync shows a progress dialog and rejects a range whose
 * start and end are equal. Otherwise it hands the range to BleBinder with a SyncResultListener,
 * which swaps the dialog for a success or failure message. stopSync unregisters BleBinder's
 * receiver.
 */
package as.seltatia.presenter;

import android.content.Context;

import as.baselibray.ui.dialog.MyProgressdialog;
import as.seltatia.cinterface.PresentGetBleService;
import as.seltatia.presentview.PS_SynBleResult;
import as.seltatia.model.bean.BleBinder;
import as.golfithr.R;

import com.cyroren.model.SyncRequest;

public class BleSyncManager {
    Context context;
    MyProgressdialog progressDialog;
    private BleBinder bleSync;
    /**
     * Built with this during field setup, before the constructor assigns context. The listener
     * only stores the reference and reads context and progressDialog when a result arrives.
     */
    private PS_SynBleResult syncListener = new SyncResultListener(this);

    public BleSyncManager(Context context, PresentGetBleService service) {
        this.context = context;
        this.progressDialog = new MyProgressdialog(this.context);
        this.bleSync = new BleBinder(this.context, service);
    }

    public void stopSync() {
        this.bleSync.unregisterReceiver();
    }

    public SyncRequest getSyncResult() {
        return this.bleSync.buildSyncRequest();
    }

    public void startSync(int mode, int startTime, int endTime) {
        this.progressDialog.ShowProgressDiag(this.context.getString(R.string.str_syning));
        // Equal times, such as 1320 and 1320, turn the progress dialog into the failure dialog,
        // and no sync starts.
        if (startTime == endTime) {
            this.progressDialog.show_sucessorFailDiag(1, this.context.getString(R.string.sleep_time_inequality));
        } else {
            this.bleSync.startSync(mode, startTime, endTime, this.syncListener);
        }

    }
}
