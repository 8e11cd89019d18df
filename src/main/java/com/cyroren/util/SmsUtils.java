/*
 * Counts unread inbox SMS messages through the SMS content provider, returning 0 when the query
 * throws or yields no cursor.
 */
package com.cyroren.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class SmsUtils {
    public static int getUnreadSmsCount(Context context) {
        int count = 0;
        Cursor cursor = null;
        try {
            // 收件箱中的未读短信
            cursor = context.getContentResolver().query(Uri.parse("content://sms"), null, "type = 1 and read = 0", null, null);
            if (cursor != null) {
                count = cursor.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally even when counting fails, and a failure to close is
            // ignored.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }
        return count;
    }
}
