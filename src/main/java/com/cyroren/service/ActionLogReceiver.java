/*
 * Broadcast receiver that only logs the action of each received intent under the
 * BluetoothLeService tag, and holds the owning service passed in at construction.
 */
package com.cyroren.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyroren.util.LogUtils;

class ActionLogReceiver extends BroadcastReceiver {
    final BluetoothLeService service;

    ActionLogReceiver(BluetoothLeService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.info("BluetoothLeService", (new StringBuilder()).append("BroadcastReceiver.action=").append(intent.getAction()).toString());
    }
}
