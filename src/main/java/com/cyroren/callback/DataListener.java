package com.cyroren.callback;

/**
 * Receives the complete frames that arrive on the A18 characteristic.
 */
public interface DataListener {
    void onDataReceived(byte[] data);
}
