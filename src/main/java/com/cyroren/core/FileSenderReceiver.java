package com.cyroren.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyroren.util.LogUtils;

/**
 * Drives the transfer from connection broadcasts; events are ignored once the sender has stopped.
 */
class FileSenderReceiver extends BroadcastReceiver {
    final BleFileSender owner;

    FileSenderReceiver(BleFileSender bleFileSender) {
        this.owner = bleFileSender;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (this.owner.running) {
            if ("com.watch.service.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                LogUtils.verbose("map_update", "StartToSendFile StartToSendFile");
                // Service discovery means the link is ready, so sending starts again from offset
                // 0.
                this.owner.sendFile();
            } else if ("com.watch.service.ACTION_GATT_DISCONNECTED".equals(action)) {
                // A disconnect the service asked for ends the transfer quietly, with no failure
                // callback.
                if (this.owner.leService.disconnectRequested) {
                    this.owner.running = false;
                    this.owner.retryCount = 0;
                    return;
                }
                this.owner.retryCount++;
                // Up to three unexpected disconnects are retried by scanning again; the fourth
                // reports -4.
                if (this.owner.retryCount > 3) {
                    this.owner.running = false;
                    this.owner.reportFailure(-4);
                    return;
                }
                this.owner.startScan();
            }
        }
    }
}
