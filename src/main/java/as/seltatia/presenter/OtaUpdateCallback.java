/*
 * Bridges BLE update callbacks to MapUpdater's handler, so the dialogs are changed on the
 * handler's thread. Success, failure, progress and file size each become one message. onProgress
 * must come before onResult values are shown, since it sets totalBytes, which sizes the progress
 * bar.
 */
package as.seltatia.presenter;

import android.os.Message;
import android.util.Log;

import app.baselibray.util.Logger;

import com.cyroren.callback.DeviceCallback;

class OtaUpdateCallback implements DeviceCallback {
    final MapUpdater owner;

    OtaUpdateCallback(MapUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        this.owner.handler.sendEmptyMessage(4099);
        Log.v(MapUpdater.TAG, "OTAUpdateSuccess:");
    }

    @Override
    public void onFailure(int errorCode) {
        Message msg = Message.obtain();
        msg.what = 4101;
        msg.arg1 = errorCode;
        this.owner.handler.sendMessage(msg);
        Log.v(MapUpdater.TAG, "OTAUpdateError:" + errorCode);
    }

    @Override
    public void onResult(Object value) {
        Message msg = Message.obtain();
        msg.what = 1000;
        if (value instanceof Float) {
            // A Float is truncated to an int, so 12345.9 becomes 12345. Other types leave obj
            // unset.
            msg.obj = (int)((Float)value).floatValue();
        } else if (value instanceof Integer) {
            msg.obj = value;
        }

        this.owner.handler.sendMessage(msg);
    }

    @Override
    public void onProgress(int fileSize) {
        // Stored before the message is sent, because the 1004 handler builds the dialog from this
        // field.
        this.owner.totalBytes = fileSize;
        Message msg = Message.obtain();
        msg.what = 1004;
        msg.arg1 = this.owner.totalBytes;
        Logger.verbose("test", "文件大小：" + this.owner.totalBytes);
        this.owner.handler.sendMessage(msg);
    }
}
