/*
 * Timer task that counts ticks on the service while the static connection timeout flag is on and
 * declares a timeout once the count passes a limit. The limit is 12 ticks normally, 14 with the
 * long-timeout flag, and effectively 11 when already connected. On timeout it clears the flag,
 * broadcasts a timeout or a disconnect depending on connection state, and increments a static
 * timeout counter. When that counter exceeds 1 it resets the static link flags and releases the
 * GATT connection. The tick counter is an instance field of the service, while every flag it reads
 * or writes is static on BluetoothLeService.
 */
package com.cyroren.service;

import com.cyroren.util.LogUtils;

import java.util.TimerTask;

class ConnectionTimeoutTask extends TimerTask {
    final BluetoothLeService service;

    ConnectionTimeoutTask(BluetoothLeService service) {
        this.service = service;
    }

    @Override
    public void run() {
        LogUtils.verbose("BluetoothLeService", (new StringBuilder()).append("timer1 RUN timeoutCount=").append(service.timeoutCount).append(" isEnable_time=").append(BluetoothLeService.connectionTimeoutOn).toString());
        // While the flag is off, each tick resets the counter to zero, so counting restarts fresh
        // when timeout watching is turned back on.
        if (!BluetoothLeService.connectionTimeoutOn) {
            service.timeoutCount = 0;
        } else {
            service.timeoutCount++;
            // Example: not connected in short mode, the 13th tick fires; when connected, the third
            // clause fires on the 12th tick whichever mode is set.
            if ((!BluetoothLeService.isLongTimeout && service.timeoutCount > 12) || (BluetoothLeService.isLongTimeout && service.timeoutCount > 14) || (BluetoothLeService.connected && service.timeoutCount > 11)) {
                BluetoothLeService.connectionTimeoutOn = false;
                BluetoothLeService.connectionTimeouts++;
                LogUtils.debug("BluetoothLeService", (new StringBuilder()).append("...................TIMEOUT....................., timoutCount2:").append(BluetoothLeService.connectionTimeouts).toString());
                if (BluetoothLeService.connected) {
                    // If the flag is re-armed before the next tick, counting resumes from -2 and
                    // gains two ticks; otherwise the next tick resets it to 0.
                    service.timeoutCount = -2;
                    service.broadcastUpdate("com.watch.service.ACTION_GATT_TIMEOUT", null);
                } else {
                    service.timeoutCount = -2;
                    service.broadcastUpdate("com.watch.service.ACTION_GATT_DISCONNECTED", null);
                }
                // A second timeout escalates: the counter restarts at zero and the link state is
                // torn down.
                if (BluetoothLeService.connectionTimeouts > 1) {
                    BluetoothLeService.connectionTimeouts = 0;
                    LogUtils.error("BluetoothLeService", (new StringBuilder()).append(">>>>>>>>>>>>>>>>>>>>>>>>>timeOutCount2 over threshold ").append(BluetoothLeService.connectionTimeouts).toString());
                    BluetoothLeService.linkActive = false;
                    BluetoothLeService.connectState = 0;
                    BluetoothLeService.gattReady = false;
                    if (service.bluetoothGatt != null) {
                        // close runs before disconnect, and any exception from either is
                        // swallowed; the field is set to null only if both calls return normally.
                        try {
                            service.bluetoothGatt.close();
                            service.bluetoothGatt.disconnect();
                            service.bluetoothGatt = null;
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }
}
