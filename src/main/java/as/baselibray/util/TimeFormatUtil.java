package as.baselibray.util;

import android.content.Context;
import android.text.format.DateFormat;

/**
 * The clock format the phone is set to.
 */
public class TimeFormatUtil {

    /** 0 when the phone shows 24-hour time, 1 when it shows 12-hour (am/pm) time. */
    public static int getTimeFormat(Context context) {
        return DateFormat.is24HourFormat(context) ? 0 : 1;
    }
}
