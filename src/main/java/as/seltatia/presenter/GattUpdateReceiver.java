/*
 * Receives GATT broadcasts for the pairing flow. Service discovery is forwarded to the owner's
 * bleService, and a record with a label triggers a firmware version update.
 */
package as.seltatia.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cyroren.model.RecordInfo;

import java.io.Serializable;

//监听Gatt状态更新
class GattUpdateReceiver extends BroadcastReceiver {
    final BlePairManager owner;

    GattUpdateReceiver(BlePairManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.v(owner.TAG, "mGattUpdateReceiver action:" + action);
        // 连接和断开的广播在此不做处理
        if (action.equals("com.watch.service.ACTION_GATT_CONNECTED")) {

        } else if (action.equals("com.watch.service.ACTION_GATT_DISCONNECTED")) {
        } else if (action.equals("com.watch.service.ACTION_GATT_SERVICES_DISCOVERED")) {
            owner.bleService.onServicesDiscovered();
        } else if (action.equals("ble.1")) {
            Serializable infoobj = intent.getSerializableExtra("data");
            // Extras of any other type are ignored.
            if (infoobj instanceof RecordInfo) {
                RecordInfo info = (RecordInfo) infoobj;
                // The label is parsed as a float, multiplied by ten and truncated, so "1.2"
                // becomes 12; a non-numeric label throws NumberFormatException.
                owner.firmwareVersion = (int) (Float.parseFloat(info.label) * 10);
                // The version is written before the message is sent so the handler reads the new value.
                owner.handler.sendEmptyMessage(1000);
            }
        }
    }
}
