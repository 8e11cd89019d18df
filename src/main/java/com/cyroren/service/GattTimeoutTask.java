/*
 * Timer task that broadcasts a GATT timeout and then empties the service's static send queue and
 * send cache. Callers waiting on queued sends therefore lose every pending item at once.
 */
package com.cyroren.service;

import com.cyroren.util.LogUtils;

import java.util.TimerTask;

class GattTimeoutTask extends TimerTask {
    final BluetoothLeService service;

    GattTimeoutTask(BluetoothLeService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.broadcastUpdate("com.watch.service.ACTION_GATT_TIMEOUT", null);
        LogUtils.verbose("BluetoothLeService", "发送超时 清缓存");
        // The size checks only skip clearing collections that are already empty; the end state is
        // the same either way.
        if (BluetoothLeService.sendQueue.size() > 0) {
            BluetoothLeService.sendQueue.clear();
        }
        if (BluetoothLeService.sendCache.size() > 0) {
            BluetoothLeService.sendCache.clear();
        }
    }
}
