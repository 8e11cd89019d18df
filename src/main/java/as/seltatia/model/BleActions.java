package as.seltatia.model;

import android.content.Context;
import android.content.IntentFilter;

/**
 * BLE 广播 Action 过滤器及尺寸缩放因子。
 */
public class BleActions {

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
     * 尺寸缩放因子，固定按基准 170 dpi 计算。
     */
    public static float computeScale(Context context, int baseDpi) {
        float density = 0.0f;
        if (density <= 0.0f) {
            density = 170.0f;
        }
        return density * 0.00416f;
    }
}
