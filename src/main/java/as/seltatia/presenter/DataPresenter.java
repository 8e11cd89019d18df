/*
 * Thin presenter for activity data. Paged queries for the current device, BLE sync requests and
 * result saving all go to a SportModel built with the BLE service provider. disconnect unregisters
 * that model's receiver.
 */
package as.seltatia.presenter;

import android.content.Context;

import as.baselibray.ui.dialog.MyProgressdialog;
import as.seltatia.application.BindApp;
import as.seltatia.cinterface.BaseBindService;
import as.seltatia.cinterface.PresentGetBleService;
import as.seltatia.model.SportModel;
import as.seltatia.presentview.PS_GetFromSqlResult;
import as.seltatia.presentview.PS_SynBleResult;

import com.cyroren.model.ActivityData;

public class DataPresenter implements BaseBindService {
    private Context context;
    private SportModel syncController;
    private MyProgressdialog progressDialog;

    public DataPresenter(Context context, PresentGetBleService bleService) {
        this.context = context;
        // Runs before syncController is assigned, so anything added here cannot use the model.
        initialize();
        syncController = new SportModel(this.context, bleService);
        progressDialog = new MyProgressdialog(this.context);
    }

    public void initialize() {

    }

    public void disconnect() {
        if (syncController != null) {
            syncController.unregisterReceiver();
        }
    }

    public void loadData(int page, PS_GetFromSqlResult result) {
        // Needs a bound device: if getCurrentDevice returns null, this throws a
        // NullPointerException.
        syncController.querySportAsync(BindApp.getCurrentDevice().deviceName, page, result);
    }

    public void startSync(PS_SynBleResult result) {
        syncController.syncSport(result);
    }

    public void handleResult(ActivityData activityData) {
        syncController.saveSport(activityData);
    }
}
