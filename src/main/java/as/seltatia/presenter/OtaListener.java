/*
 * Receives OTA callbacks from the BLE service for a FirmwareUpdatePresenter. Integer results store
 * the percentage and post message 4096 so the handler shows it. Success forces 100 percent, clears
 * updating, requests the new version and shows a completion dialog a second later. Failure codes
 * -3, -4 and -7 get specific messages, and any other code gets a general one.
 */
package as.seltatia.presenter;

import android.util.Log;

import as.golfithr.R;

import com.cyroren.callback.DeviceCallback;

class OtaListener implements DeviceCallback {
    final FirmwareUpdatePresenter owner;

    OtaListener(FirmwareUpdatePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        owner.progress=100;
        owner.uiHandler.sendEmptyMessage(4096);
        // Cleared before the version request, so the reply only updates the stored version and
        // view and starts no new download.
        owner.updating=false;
        owner.bleService.requestFirmwareVersion();
        owner.uiHandler.postDelayed(new OtaDoneRunnable(this), 1000);
        Log.v(FirmwareUpdatePresenter.TAG, "OTAUpdateSuccess:");
    }

    @Override
    public void onFailure(int i) {
        Log.v(FirmwareUpdatePresenter.TAG, "OTAUpdateError:" + i);
        String notifyMsg="";
        if (i == -3) {
            notifyMsg = owner.context.getString(R.string.str_searching_timeout);
        } else {
            if (i == -4) {
                notifyMsg = owner.context.getString(R.string.str_connect_fail);
            }else if (i == -7) {
                notifyMsg = owner.context.getString(R.string.str_connect_fail);
            } else {
                notifyMsg = owner.context.getString(R.string.setting_failed);
            }
        }
        owner.progressDialog.show_sucessorFailDiag(1, notifyMsg);
    }

    @Override
    public void onProgress(int i) {


    }

    @Override
    public void onResult(Object result) {
        // Non-Integer results are ignored.
        if (result instanceof Integer) {
            owner.progress = (Integer) result;
            owner.uiHandler.sendEmptyMessage(4096);
        }
    }
}
