package as.baselibray.util;

import java.util.Calendar;

/**
 * Day bounds in epoch seconds, as the database time columns hold them.
 */
public class DateUtils {

    /** Epoch seconds of local 00:00 on the calendar's date; the calendar itself is left as it is. */
    public static long getStartOfDay(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        CalendarUtil.adjustDay(day);
        return day.getTimeInMillis() / 1000L;
    }
}
