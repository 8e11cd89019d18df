/*
 * Runnable that retries connecting only while the connection state is 0 and fewer than 30 attempts
 * have been made. It marks the state as 1 and counts the attempt before calling connect.
 */
package com.cyroren.service;

class ReconnectTask implements Runnable {
    final BluetoothLeService service;

    ReconnectTask(BluetoothLeService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (BluetoothLeService.connectState == 0 && service.reconnectCount < 30) {
            // The delay is chosen from the count before it is incremented: 0 to 10 gives 3000 ms,
            // 11 to 20 gives 60000 ms, 21 to 29 gives 300000 ms; for example, count 15 sets 60000.
            if (service.reconnectCount > 20) {
                service.reconnectDelay = 300000;
            } else if (service.reconnectCount > 10) {
                service.reconnectDelay = 60000;
            } else {
                service.reconnectDelay = 3000;
            }
            BluetoothLeService.connectState = 1;
            service.reconnectCount++;
            service.connect(BluetoothLeService.deviceAddress);
        }
    }
}
