/*
 * Static BLE helpers: one builds an IntentFilter with the GATT state and data broadcast actions a
 * receiver can register for, and the other returns a stride-length estimate in metres.
 */
package as.seltatia.model;

import android.content.Context;
import android.content.IntentFilter;

/**
 * BLE 广播 Action 过滤器及步长。
 */
public class BleActions {

    /**
     * Returns a new filter on each call, so callers that register it never share one instance.
     */
    public static IntentFilter gattIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.watch.service.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.watch.service.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.watch.service.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.watch.service.ACTION_DATA_AVAILABLE");
        intentFilter.addAction("com.watch.service.MAP.ACTION_DATA_AVAILABLE");
        intentFilter.addAction("com.watch.service.ACTION_GATT_TIMEOUT");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        return intentFilter;

    }

    /**
     * 步长（米），固定按身高 170 cm 计算；传入的 height 未被读取。
     */
    public static float stepLength(Context context, int height) {
        float usedHeight = 0.0f;
        if (usedHeight <= 0.0f) {
            usedHeight = 170.0f;
        }
        // With the fixed height this is 170 × 0.00416 = 0.7072 metres.
        return usedHeight * 0.00416f;
    }
}
