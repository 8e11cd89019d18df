/*
 * Timer task that empties the static send queue and send cache, then cancels the service's send
 * timeout timer and drops its reference, so no further runs follow on that timer.
 */
package com.cyroren.service;

import com.cyroren.util.LogUtils;

import java.util.TimerTask;

class SendTimeoutTask extends TimerTask {
    final BluetoothLeService service;

    SendTimeoutTask(BluetoothLeService service) {
        this.service = service;
    }

    @Override
    public void run() {
        LogUtils.verbose("BluetoothLeService", "hc_watch_send_timerout_timer RUNING");
        if (BluetoothLeService.sendQueue.size() > 0) {
            BluetoothLeService.sendQueue.clear();
        }
        if (BluetoothLeService.sendCache.size() > 0) {
            BluetoothLeService.sendCache.clear();
        }
        // Timer allows cancel from inside one of its own tasks; the current run still finishes,
        // and nulling the field leaves the service with no send timer.
        service.sendTimeoutTimer.cancel();
        service.sendTimeoutTimer = null;
    }
}
