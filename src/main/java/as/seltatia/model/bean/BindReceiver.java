/*
 * Receives BLE broadcasts on behalf of a BleBinder and reports the sync outcome through the
 * binder's current result callback. A GATT timeout or disconnect reports failure with a localized
 * message. A "ble.97" broadcast carrying a SetResult with status 0 saves the pending SyncRequest
 * under the current device name and reports success; any other status reports failure.
 */
package as.seltatia.model.bean;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import as.seltatia.application.BindApp;
import as.golfithr.R;

import com.cyroren.model.SetResult;

import java.io.Serializable;

class BindReceiver extends BroadcastReceiver {
    final BleBinder owner;

    BindReceiver(BleBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Read before branching, but only the ble.97 branch uses it.
        Serializable data = intent.getSerializableExtra("data");
        if (action.equals("com.watch.service.ACTION_GATT_TIMEOUT") || action.equals("com.watch.service.ACTION_GATT_DISCONNECTED")) {
            //超时或者连接失败
            if (owner.resultCallback != null) {
                owner.resultCallback.SynBleFail(owner.context.getString(R.string.str_bleconneted_fail));
            }
        }
        if (action.equals("ble.97")) {
            if (data instanceof SetResult) {//set成功
                if (((SetResult) data).status == 0) {
                    // Saving comes before the success callback, so the stored setting is already
                    // current when the caller reacts.
                    owner.dataStore.saveSetting(owner.syncRequest, BindApp.getCurrentDevice().deviceName);
                    owner.resultCallback.SynBleSucess("");
                } else {
                    owner.resultCallback.SynBleFail("");
                }
            }
        }
    }
}
