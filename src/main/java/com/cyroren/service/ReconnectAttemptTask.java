/*
 * Runnable that calls connect with the static deviceAddress each time it runs, with no condition.
 */
package com.cyroren.service;

class ReconnectAttemptTask implements Runnable {
    final BluetoothLeService service;

    ReconnectAttemptTask(BluetoothLeService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.connect(BluetoothLeService.deviceAddress);
    }
}
