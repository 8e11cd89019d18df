/*
 * Runnable that calls connect on the service with the static deviceAddress every time it runs.
 */
package com.cyroren.service;

class RetryConnectTask implements Runnable {
    final BluetoothLeService service;

    RetryConnectTask(BluetoothLeService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.connect(BluetoothLeService.deviceAddress);
    }
}
