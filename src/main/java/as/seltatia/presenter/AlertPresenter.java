/*
 * Drives reminder editing for a screen. It passes time-range and full queries, plus add, modify,
 * toggle and delete requests, to a RemindModel built with the BLE service provider. While a change
 * syncs it shows a progress dialog, and outcomes reach the caller's callback through a
 * SyncResultRelay. disconnect unregisters the model's receiver when the screen is done.
 */
package as.seltatia.presenter;

import android.content.Context;

import as.baselibray.ui.dialog.MyProgressdialog;
import app.baselibray.util.Logger;
import as.seltatia.cinterface.BaseBindService;
import as.seltatia.cinterface.PresentGetBleService;
import as.seltatia.model.RemindModel;
import as.seltatia.presentview.PS_GetFromSqlResult;
import as.seltatia.presentview.PS_SynBleResult;
import as.golfithr.R;

import com.cyroren.model.RemindData;

public class AlertPresenter implements BaseBindService {
    private RemindModel bleController;
    MyProgressdialog progressDialog;
    Context context;
    PS_SynBleResult callback;

    public AlertPresenter(Context context, PresentGetBleService bleService, PS_SynBleResult callback) {
        this.context = context;
        this.callback = callback;
        bleController = new RemindModel(this.context, bleService);
        initialize();
        progressDialog = new MyProgressdialog(this.context);
    }

    public void initialize() {

    }

    public void disconnect() {
        if (bleController != null) {
            bleController.unregisterReceiver();
        }
    }

    public void loadData(long startTime, long endTime, PS_GetFromSqlResult result) {
        bleController.queryRemindsAsync(startTime, endTime, result);
    }

    public void saveData(int type, RemindData remindItem) {
        // Logs the reminder time split from minuteOfDay, e.g. 450 gives hour 7 and minute 30.
        Logger.verbose("logde","save:"+remindItem.minuteOfDay/60+" "+remindItem.minuteOfDay%60+" "+remindItem.weekRepeat);
        // The dialog opens before the type check, so a type outside 0 to 3 leaves it showing with
        // no request sent.
        progressDialog.ShowProgressDiag(context.getString(R.string.str_syndata));
        // Type codes: 0 add, 1 modify, 2 toggle, 3 delete; every one is reported through
        // syncCallback.
        if (type == 0) {
            bleController.addRemind(remindItem, syncCallback);
        } else if (type == 1) {
            bleController.modifyRemind(remindItem, syncCallback);
        } else if (type == 2) {
            bleController.toggleRemind(remindItem, syncCallback);
        } else if (type == 3) {
            bleController.deleteRemind(remindItem, syncCallback);
        }

    }

    public void showMaxAlert() {
        progressDialog.show_sucessorFailDiag(1, context.getString(R.string.str_alert_max));
    }

    public void showWeekNullAlert() {
        progressDialog.show_sucessorFailDiag(1, context.getString(R.string.str_alert_week_null));
    }

    /**
     * Although declared below the constructor, this initializer runs before the constructor body,
     * so saveData never passes null.
     */
    private PS_SynBleResult syncCallback = new SyncResultRelay(this);


    public void queryAll(PS_GetFromSqlResult result) {
        bleController.queryReminds(result);
    }


}
