package as.baselibray.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The chart periods: day bounds in epoch seconds, the Sunday-to-Saturday week, the 12/24-hour coding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the helpers need no app start
public class ChartPeriodTest {

    @Test
    public void dayStartIsLocalMidnightInSecondsAndLeavesTheCalendar() {
        Calendar selected = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        selected.clear();
        selected.set(2024, Calendar.MARCH, 10, 7, 30, 15);
        long before = selected.getTimeInMillis();

        // 2024-03-10 00:00 at UTC+8 is 2024-03-09 16:00 UTC.
        assertEquals(1710000000L, DateUtils.getStartOfDay(selected));
        assertEquals(before, selected.getTimeInMillis());
    }

    @Test
    public void weekRunsFromSundayToSaturdayInAnyLocale() {
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // weeks start on Monday there
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar now = Calendar.getInstance();
            now.clear();
            now.set(2024, Calendar.MARCH, 2, 12, 0); // a Saturday
            now.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            CalendarUtil.adjustWeek(now);
            assertEquals("2024-02-25", sdf.format(now.getTime()));
            assertEquals("2024-03-02", sdf.format(CalendarUtil.getWeekEnd(now.getTime(), 1)));
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void timeFormatIsZeroFor24HourAndOneFor12Hour() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "24");
        assertEquals(0, TimeFormatUtil.getTimeFormat(context));
        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "12");
        assertEquals(1, TimeFormatUtil.getTimeFormat(context));
    }
}
