package as.baselibray.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar steps of the chart periods (a week runs Sunday to Saturday).
 */
public class CalendarUtil {

    /** Sets the calendar to 00:00:00.000 of its day. */
    public static void adjustDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.getTimeInMillis();
    }

    /**
     * Moves the calendar to the Sunday that starts its week, whatever the locale's first day of
     * the week, keeping the time of day.
     */
    public static void adjustWeek(Calendar calendar) {
        calendar.getTimeInMillis();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        calendar.getTimeInMillis();
    }

    /** The last day (Saturday) of the weeks weeks that start on the given Sunday. */
    public static Date getWeekEnd(Date sunday, int weeks) {
        Calendar end = Calendar.getInstance();
        end.setTime(sunday);
        end.add(Calendar.DATE, 7 * weeks - 1);
        return end.getTime();
    }
}
