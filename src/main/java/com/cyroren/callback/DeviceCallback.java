/*
 * Reports an operation's success, error code, percent progress or result object.
 */
package com.cyroren.callback;

public interface DeviceCallback {

    void onSuccess();

    void onFailure(int error);

    void onProgress(int percent);

    void onResult(Object data);

}
