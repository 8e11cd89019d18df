/*
 * Handles firmware broadcasts for a FirmwareUpdatePresenter. A GATT timeout shows a failure
 * message. A "ble.1" broadcast carrying a RecordInfo has its label parsed as the version, which is
 * stored on the current device and in the DAO and pushed to the view. While a check is in
 * progress, it also starts the download step.
 */
package as.seltatia.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.baselibray.util.Logger;
import as.seltatia.application.BindApp;
import as.seltatia.dao.impl.BleDeviceDao;
import as.golfithr.R;

import com.cyroren.model.RecordInfo;

import java.io.Serializable;

class UpdateReceiver extends BroadcastReceiver {
    final FirmwareUpdatePresenter owner;

    UpdateReceiver(FirmwareUpdatePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (action.equals("com.watch.service.ACTION_GATT_TIMEOUT")) {
            owner.progressDialog.show_sucessorFailDiag(1, owner.context.getString(R.string.str_get_firm_fail));
        } else if (action.equals("ble.1")) {
            Serializable data = intent.getSerializableExtra("data");
            if (data instanceof RecordInfo) {
                RecordInfo recodInfo = (RecordInfo) data;
                // A label that is not a number throws NumberFormatException.
                float f = Float.parseFloat(recodInfo.label);
                // Scaled by ten and truncated, e.g. label "1.2" gives 12.
                owner.newVersion = (int) (f * 10);
                Logger.verbose("logdel", "firmversion:" + owner.newVersion);
                // Needs a bound current device; otherwise this dereference throws.
                BindApp.getCurrentDevice().firmwareVersion = owner.newVersion;
                BleDeviceDao deviceDao = new BleDeviceDao();
                deviceDao.updateCount(0, owner.newVersion);
                owner.view.UpdateView(0, "");
                // False after an OTA success, so the version reply that follows does not restart
                // the download.
                if (owner.updating) {
                    owner.startDownload();
                }
            }
        }
    }
}
