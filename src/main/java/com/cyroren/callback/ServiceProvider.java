/*
 * Gives callers access to a BluetoothLeService instance through getService.
 */
package com.cyroren.callback;

import com.cyroren.service.BluetoothLeService;

public interface ServiceProvider {
    BluetoothLeService getService();
}
