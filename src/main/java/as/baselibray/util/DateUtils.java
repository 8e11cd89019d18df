package as.baselibray.util;

import java.util.Calendar;

/**
 * Day bounds in epoch seconds, as the database time columns hold them.
 */
public class DateUtils {

    /** Epoch seconds of local 00:00 on the calendar's date; the calendar itself is left as it is. */
    public static long getStartOfDay(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis() / 1000L;
    }
}
