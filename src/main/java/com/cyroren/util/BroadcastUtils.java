/*
 * Helpers that send a broadcast limited to this app's package and compute a default stride length
 * from a fixed height.
 */
package com.cyroren.util;

import android.content.Context;
import android.content.Intent;

public class BroadcastUtils {

    /**
     * 仅发送到本应用内部。
     */
    public static void sendAppBroadcast(Context context, Intent broadcast) {
        // 发送到自己广播
        LogUtils.verbose("test", "As_SendBroadcastAPPonly:"
                + broadcast.getAction() + " time" + System.currentTimeMillis());
        try {
            broadcast.setPackage(context.getPackageName());
            context.sendBroadcast(broadcast);
        } catch (Exception e) {
            // On any exception the send is retried once, keeping whatever package restriction was
            // applied before the failure.
            context.sendBroadcast(broadcast);
        }
    }

    /**
     * 步长 = 身高(米)*0.416，默认身高170厘米
     */
    public static float getDefaultStrideLength(Context context) {
        float height = 170.0F;
        // Height is in centimetres, so 0.00416 per cm equals 0.416 per metre: 170 x 0.00416 =
        // 0.7072 m.
        float strideLength = height * 0.00416F;
        return strideLength;
    }

}
