/*
 * Turns the band's reminder replies into local store changes and callbacks for RemindModel.
 * Timeouts and disconnects fail both pending callbacks. On "ble.33", a SetResult confirms the
 * write held in mRemindData, with errorCode telling add, modify and delete apart. A list, or no
 * data at all, is the band's full reminder list and replaces everything stored.
 */
package as.seltatia.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.baselibray.util.Logger;
import as.seltatia.application.BindApp;
import as.seltatia.application.ConnectionState;
import as.golfithr.R;

import com.cyroren.model.RemindData;
import com.cyroren.model.SetResult;

import java.util.ArrayList;
import java.util.List;

class RemindReceiver extends BroadcastReceiver {
    
    final RemindModel model;

    RemindReceiver(RemindModel model) {
        super();
        this.model = model;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // May be null, a SetResult or a List; the branches below test which.
        Object s = intent.getSerializableExtra("data");
        // A lost connection is reported to both write and list requests; the pending fields stay
        // as they were.
        if (action.equals("com.watch.service.ACTION_GATT_TIMEOUT")||action.equals("com.watch.service.ACTION_GATT_DISCONNECTED")) {
            if (model.syncCallback != null)
                model.syncCallback.SynBleFail(model.context.getString(R.string.str_bleconneted_fail));
            // The list callback hears of it too, so that a query waiting for the band ends.
            if (model.queryCallback != null)
                model.queryCallback.getFail(model.context.getString(R.string.str_bleconneted_fail));
        } else if (action.equals("ble.33")) {
            if (s instanceof SetResult) {
                Logger.verbose("logdel","((BaseResultMessage) d).result:"+ ((SetResult) s).status+" :"+((SetResult) s).errorCode);
                // Status 0 means success, and errorCode then selects the operation. Any code other
                // than 0, 1 or 2 leaves the store untouched and fires no callback.
                if (((SetResult) s).status == 0) {
                    if(((SetResult) s).errorCode==0) {
                        // The new reminder's index is the number already stored, so with three
                        // saved it gets 3 and stored indexes count up from 0.
                        model.mRemindData.remindIndex = model.remindDao.loadAlerts(BindApp.getCurrentDevice().deviceName).size();
                        model.remindDao.saveFromBean(model.mRemindData);
                        ConnectionState.getInstance().setConnected(true);
                        model.syncCallback.SynBleSucess("add");
                    }else if(((SetResult) s).errorCode==1){
                        model.remindDao.updateAlert(model.mRemindData);
                        Log.v("logdel","mRemindData:"+model.mRemindData.remindSetOk);
                        model.syncCallback.SynBleSucess("modify");
                    }else if(((SetResult) s).errorCode==2){
                        model.remindDao.deleteAlert(model.mRemindData);
                        ConnectionState.getInstance().setConnected(true);
                        model.syncCallback.SynBleSucess("del");
                    }
                } else {
                    Logger.verbose("test", "dddddddddddddddddddddd");
                    // A non-zero status fails the pending write without changing the local store.
                    model.syncCallback.SynBleFail("fail");
                }
            } else if (s instanceof List) {
                // An empty list means the band holds no reminders, so the local store is cleared
                // and an empty list is reported.
                if (((List) s).size() == 0) {
                    model.remindDao.deleteAllAlerts();
                    List<RemindData> remindsList = new ArrayList<RemindData>();
                    if (model.queryCallback != null)
                        model.queryCallback.getSucess(remindsList);
                    else
                        Logger.verbose("test123", "mPS_GetFromSqlResult==null");
                    ConnectionState.getInstance().setConnected(false);
                } else if (((List) s).get(0) instanceof RemindData) {
                    model.remindDao.deleteAllAlerts();
                    List<RemindData> remindsList = (List<RemindData>) s;
                    for (RemindData remindData : remindsList) {

                        // Band indexes are shifted down by one to match the stored numbering, so 1
                        // becomes 0.
                        remindData.remindIndex-=1;
                        // Bit 7 of weekRepeat carries the enable state: when set, remindSetOk
                        // becomes 1 (on); when clear, it becomes 2 (off).
                        if ((remindData.weekRepeat & (1 << 7)) > 0) {
                            remindData.remindSetOk = 1;
                        } else {
                            remindData.remindSetOk = 2;
                        }

                        model.remindDao.saveFromBean(remindData);
                    }
                    ConnectionState.getInstance().setConnected(false);
                    if (model.queryCallback != null)
                        model.queryCallback.getSucess(remindsList);
                }
            } else if (s == null) {
                model.remindDao.deleteAllAlerts();
                List<RemindData> remindsList = new ArrayList<RemindData>();
                if (model.queryCallback != null) {
                    Logger.verbose("test123", "mPS_GetFromSqlResult=null");
                    model.queryCallback.getSucess(remindsList);
                } else {
                    Logger.verbose("test123", "mPS_GetFromSqlResult==null");
                }
                ConnectionState.getInstance().setConnected(false);
            }
        }
    }
}
