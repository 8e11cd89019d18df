/*
 * Handles SportModel's band replies. A timeout fails syncCallback. On "ble.84", a non-empty list
 * of ActivityData is handed to a SaveBleListThread, while an empty list or a SetResult reports
 * success at once.
 */
package as.seltatia.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.baselibray.util.Logger;

import com.cyroren.model.ActivityData;
import com.cyroren.model.SetResult;

import java.util.List;

class SportReceiver extends BroadcastReceiver {
    final SportModel model;

    SportReceiver(SportModel model) {
        super();
        this.model = model;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.verbose("golf", "Model_Sport action:" + action);
        Object s = intent.getSerializableExtra("data");
        if (action.equals("com.watch.service.ACTION_GATT_TIMEOUT")) {

            if (model.syncCallback != null)
                model.syncCallback.SynBleFail("");
        } else if (action.equals("ble.84")) {
            // Only the first element's type is checked; a non-empty list of anything else gets
            // neither a thread nor a callback.
            if (s instanceof List && !((List) s).isEmpty()) {
                if (((List) s).get(0) instanceof ActivityData) {
                    SaveBleListThread thread = new SaveBleListThread(model, (List)s);
                    thread.start();
                }
            } else if (s instanceof SetResult || s instanceof List){
                if (model.syncCallback != null)
                    model.syncCallback.SynBleSucess("");
            }
        }
    }
}
