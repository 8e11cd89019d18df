/*
 * Receives the band's replies to SettingsModel's commands and, on a confirmed write, saves the
 * matching setting before reporting to syncCallback. A timeout fails the callback unless a reset
 * has already completed. The loop first checks that the action is one of the model's "ble.<code>"
 * actions, and only then acts on a SetResult reply.
 */
package as.seltatia.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.baselibray.util.Logger;
import as.seltatia.application.BindApp;
import as.seltatia.dao.impl.HeartDao;
import as.seltatia.dao.impl.SleepDao;
import as.seltatia.dao.impl.SportStatsQuery;

import com.cyroren.model.SetResult;

class SettingsReceiver extends BroadcastReceiver {
    final SettingsModel model;

    SettingsReceiver(SettingsModel model) {
        super();
        this.model = model;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean matched = false;
        String action = intent.getAction();
        Logger.verbose("logdebug", "Model_BaseSetting action:" + action);
        // After a confirmed reset, a timeout skips this branch, matches no action code and is
        // ignored.
        if (!model.resetDone && action.equals("com.watch.service.ACTION_GATT_TIMEOUT")) {
            if (model.syncCallback != null)
                model.syncCallback.SynBleFail("fail");
            return;
        }
        Object s = intent.getSerializableExtra("data");
        int i = 0;
        // On a match, i jumps to the array length so the next pass reaches the result handling.
        // With no match, the loop runs out and returns without a callback.
        do {
            if (i >= model.actionCodes.length) {
                // Data that is not a SetResult is ignored, with no callback.
                if (matched && (s instanceof SetResult)) {
                    if (((SetResult) s).status == 0) {
                        // The action string selects what to save; a matched action that none of
                        // these strings names still gets the success callback without saving
                        // anything.
                        if (action.equals("ble.3"))
                            model.savePersonFromBle();
                        else if (action.equals("ble.96"))
                            model.saveTargets();
                        else if (action.equals("ble.44") ||
                                action.equals("ble.39"))
                            model.flushPendingSettings();
                        else if (action.equals("ble.5")) {
                            // A confirmed reset also calls deleteToday on the sport, sleep and
                            // heart stores for the current band.
                            model.resetDone = true;
                            (new SportStatsQuery()).deleteToday(BindApp.getCurrentDevice().deviceName);
                            (new SleepDao()).deleteToday(BindApp.getCurrentDevice().deviceName);
                            (new HeartDao()).deleteToday(BindApp.getCurrentDevice().deviceName);
                        }


                        model.syncCallback.SynBleSucess("");
                    } else {
                        model.syncCallback.SynBleFail("fail");
                    }
                }
                return;
            }
            if (action.equals("ble." + model.actionCodes[i])) {
                matched = true;
                i = model.actionCodes.length;
                continue;
            }
            ++i;
        } while (true);
    }
}
