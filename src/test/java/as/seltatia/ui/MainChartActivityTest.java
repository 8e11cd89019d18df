package as.seltatia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.seltatia.dao.dbentity.HeartEntity;
import app.seltatia.dao.dbentity.SleepTotalEntity;
import app.seltatia.dao.dbentity.SportEntity;
import app.seltatia.dao.dbentity.SumaryEntity;
import as.baselibray.model.SumaryNote;
import as.baselibray.ui.LineChartViewPublic;
import as.baselibray.util.DateUtils;
import as.golfithr.R;
import as.seltatia.Fixture;
import as.seltatia.application.BindApp;
import as.seltatia.dao.impl.HeartDao;
import as.seltatia.dao.impl.SleepStatsQuery;
import as.seltatia.dao.impl.SportStatsQuery;
import as.seltatia.dao.impl.SummaryQuery;

import band.Wristband;

import com.cyroren.model.SleepRecord;
import com.cyroren.model.StepData;
import com.cyroren.model.TimeStampRecord;
import com.db.chart.model.ChartEntry;
import com.db.chart.view.AxisController;
import com.db.chart.view.ChartView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The health tab as a person uses it, with a current band in range (the stand-in band). */
@RunWith(RobolectricTestRunner.class)
public class MainChartActivityTest {
    private static final String BAND = "G01A123456";
    private Wristband band;
    private MainChartActivity activity;
    private long today;

    @Before
    public void setUp() throws Exception {
        Fixture.newDatabase();
        band = new Wristband("C0:FF:EE:00:00:10", BAND).install();
        Fixture.saveCurrent(band, 0);
        today = DateUtils.getStartOfDay(Calendar.getInstance());
    }

    private void open() throws InterruptedException {
        activity = Robolectric.setupActivity(MainChartActivity.class);
        idle();
        activity.getBleService().connect(BindApp.getCurrentDevice().macAddress);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's worker threads and the main looper run until done holds (10 s at most). */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /** Runs the main looper until none of the app's worker threads (as.seltatia.*) is left. */
    private static void settle() throws InterruptedException {
        do {
            idle();
            Thread.sleep(50);
        } while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getClass().getName().startsWith("as.seltatia.")));
        idle();
    }

    private List<SumaryNote> rows() {
        ListView list = activity.findViewById(R.id.sumary_list_view);
        List<SumaryNote> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add((SumaryNote) list.getAdapter().getItem(i));
        return rows;
    }

    private String row(int icon) {
        for (SumaryNote n : rows()) if (n.iconRes == icon) return n.data;
        return null;
    }

    private void tapRow(int icon) throws InterruptedException {
        ListView list = activity.findViewById(R.id.sumary_list_view);
        List<SumaryNote> rows = rows();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).iconRes == icon) list.performItemClick(null, i, i);
        }
        settle();
    }

    private String text(int id) {
        return ((TextView) shown().findViewById(id)).getText().toString();
    }

    /** The chart fragment on top (the last one added to the content frame). */
    private View shown() {
        ViewGroup content = activity.findViewById(R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    private void click(int id) throws InterruptedException {
        shown().findViewById(id).performClick();
        settle();
    }

    /** The values of the chart's first data set. */
    private List<Float> bars(int id) throws Exception {
        List<Float> values = new ArrayList<>();
        for (ChartEntry point : ((ChartView) shown().findViewById(id)).getData().get(0).getEntries()) values.add(point.getValue());
        return values;
    }

    private void pull() throws InterruptedException {
        View pull = activity.findViewById(R.id.pull_refresh_scrollview);
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 700, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 700, 0));
    }

    private String pullLabel() {
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.pull_refresh_scrollview)).getChildAt(0))
                .getText().toString();
    }

    private static SportEntity sport(long time, int steps, int cal) {
        SportEntity s = new SportEntity();
        s.setBandName(BAND);
        s.setTime(time);
        s.setStep(steps);
        s.setCal(cal);
        return s;
    }

    private static SleepTotalEntity night(long start, int light, int deep) {
        SleepTotalEntity s = new SleepTotalEntity();
        s.setBandName(BAND);
        s.setTime(start);
        s.setLightSleep(light);
        s.setDeepSleep(deep);
        return s;
    }

    private static List<HeartEntity> hearts(long start, int... rates) {
        List<HeartEntity> list = new ArrayList<>();
        for (int i = 0; i < rates.length; i++) {
            HeartEntity h = new HeartEntity();
            h.setDeviceName(BAND);
            h.setTime(start + 600L * i);
            h.setHeartRate(rates[i]);
            list.add(h);
        }
        return list;
    }

    @Test
    public void summaryRowsShowTodaysStoredValues() throws InterruptedException {
        new SportStatsQuery().saveAll(Arrays.asList(sport(today + 3600, 1200, 90000), sport(today + 7200, 800, 60000),
                sport(today - 60, 5000, 1000)));
        new SleepStatsQuery().saveAll(Arrays.asList(night(today + 600, 300, 90)));
        new HeartDao().saveHeartData(hearts(today + 60, 60, 70, 83));
        open();
        settle(() -> "71".equals(row(R.drawable.g_char_heart)));

        assertEquals("2000", row(R.drawable.g_char_step));
        assertEquals("150", row(R.drawable.g_char_cal));
        assertEquals("6.50", row(R.drawable.g_char_sleep));
        assertEquals("71", row(R.drawable.g_char_heart));
    }

    @Test
    public void aG02BandHasNoHeartRow() throws InterruptedException {
        BindApp.getCurrentDevice().deviceName = "G02A123456";
        open();
        assertEquals(3, rows().size());
        assertEquals(null, row(R.drawable.g_char_heart));
        tapRow(R.drawable.g_char_sleep);
        assertEquals(activity.getString(R.string.str_sleep_uint), text(R.id.data_uint));
    }

    @Test
    public void backWhileTheHeartCurveLoadsIsSafe() throws InterruptedException {
        open();
        ((ListView) activity.findViewById(R.id.sumary_list_view)).performItemClick(null, 2, 2);
        idle();
        activity.findViewById(R.id.btn_back).performClick();
        settle();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.content)).getChildCount());
    }

    @Test
    public void aDetailClosedThroughItsCallbackLeavesNothingForTheBackButton() throws InterruptedException {
        open();
        tapRow(R.drawable.g_char_step);
        activity.Cb_Activity(activity.getFragmentManager().findFragmentById(R.id.content), "back");
        idle();
        tapRow(R.drawable.g_char_sleep);
        View back = activity.findViewById(R.id.btn_back);
        back.performClick();
        idle();
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void pullSyncsStepsSleepAndHeartAndShowsSuccess() throws InterruptedException {
        for (int i = 0; i < 13; i++) {
            SleepRecord r = new SleepRecord();
            r.timestamp = today + 60 * i;
            r.kind = 100 + i;
            r.size = 1000;
            band.sportHistory.add(r);
        }
        TimeStampRecord night = new TimeStampRecord();
        night.startTime = today + 300;
        night.endTime = today + 300 + 8 * 3600;
        night.type = 360;
        night.count = 120;
        band.sleep.add(night);
        for (int rate : new int[] {62, 75, 91}) {
            StepData beat = new StepData();
            beat.timestamp = today + 1000 + rate;
            beat.steps = rate;
            band.heart.add(beat);
        }
        open();
        pull();
        SportStatsQuery sport = new SportStatsQuery();
        HeartDao heart = new HeartDao();
        settle(() -> sport.findByRange(today, today + 86399, BAND).size() == 13
                && heart.queryHeartData(today, today + 86399, BAND).size() == 3
                && "76".equals(row(R.drawable.g_char_heart)));

        assertTrue(band.sportHistory.isEmpty());
        assertEquals(1, new SleepStatsQuery().findByRange(today, today + 86399, BAND).size());
        assertEquals("1378", row(R.drawable.g_char_step));
        assertEquals("8.00", row(R.drawable.g_char_sleep));
        assertEquals("76", row(R.drawable.g_char_heart));
        assertEquals(activity.getString(R.string.setting_success), pullLabel());
        settle();
        // Both sport pages and the sleep and heart saves sum into this month's one row.
        assertEquals(1, new SummaryQuery().loadAll(SumaryEntity.class).size());
        SumaryEntity month = monthRow(0);
        assertEquals(Arrays.asList(1378, 360, 76), Arrays.asList(month.getSportStep(), month.getSleepLight(), month.getHeartAvg()));
    }

    @Test
    public void unansweredSyncShowsFailure() throws InterruptedException {
        open();
        band.setAnswering(false);
        pull();
        Thread.sleep(5500);
        settle(() -> activity.getString(R.string.setting_failed).equals(pullLabel()));
        assertEquals(activity.getString(R.string.setting_failed), pullLabel());
    }

    private static Calendar monthsBack(int months) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -months);
        return c;
    }

    private static SumaryEntity monthRow(int monthsBack) {
        return new SummaryQuery().getMonthRecords(monthsBack(monthsBack), BAND).get(0);
    }

    @Test
    public void pullSumsEachSyncedMonthOfTheLastYear() throws InterruptedException {
        // Each kind in its own months, the oldest first, up to 11 months back (over New Year unless
        // it is December): the walk back must reach every month in between.
        int[][] sports = {{11, 100}, {11, 50}, {2, 70}};
        for (int[] s : sports) {
            SleepRecord r = new SleepRecord();
            r.timestamp = monthsBack(s[0]).getTimeInMillis() / 1000;
            r.kind = s[1];
            band.sportHistory.add(r);
        }
        for (int back : new int[] {10, 4}) {
            TimeStampRecord night = new TimeStampRecord();
            night.startTime = monthsBack(back).getTimeInMillis() / 1000;
            night.type = 30 * back;
            night.count = 10 * back;
            band.sleep.add(night);
        }
        int[][] beats = {{9, 60}, {9, 90}, {9, 75}, {5, 80}};
        for (int[] b : beats) {
            StepData beat = new StepData();
            beat.timestamp = monthsBack(b[0]).getTimeInMillis() / 1000 + b[1];
            beat.steps = b[1];
            band.heart.add(beat);
        }
        open();
        pull();
        SummaryQuery months = new SummaryQuery();
        settle(() -> months.loadAll(SumaryEntity.class).size() >= 6);
        settle();

        assertEquals(6, months.loadAll(SumaryEntity.class).size());
        assertEquals(150, monthRow(11).getSportStep());
        assertEquals(70, monthRow(2).getSportStep());
        assertEquals(300, monthRow(10).getSleepLight());
        assertEquals(40, monthRow(4).getSleepDeep());
        SumaryEntity heart = monthRow(9);
        assertEquals(Arrays.asList(75, 90, 60), Arrays.asList(heart.getHeartAvg(), heart.getHeartMax(), heart.getHeartMin()));
        assertEquals(80, monthRow(5).getHeartMin());
    }

    @Test
    public void stepAndSleepChartsShowDayWeekAndYear() throws Exception {
        Calendar week = Calendar.getInstance();
        week.setFirstDayOfWeek(Calendar.SUNDAY);
        int dayOfWeek = week.get(Calendar.DAY_OF_WEEK);
        long sunday = today - (dayOfWeek - 1) * 86400L;
        List<SportEntity> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) days.add(sport(sunday + i * 86400L + 3600, 1000 + i, 0));
        days.add(sport(sunday - 7 * 86400L + 60, 555, 0));
        new SportStatsQuery().saveAll(days);
        new SleepStatsQuery().saveAll(Arrays.asList(night(today + 60, 300, 120), night(today + 7200, 40, 20)));
        Calendar now = Calendar.getInstance();
        storeThisMonth(34567, 600, 300);
        open();

        tapRow(R.drawable.g_char_step);
        assertEquals("" + (1000 + dayOfWeek - 1), text(R.id.data));
        assertEquals(Arrays.asList(1000f, 1001f, 1002f, 1003f, 1004f, 1005f, 1006f), bars(R.id.bar_weelview));
        assertEquals(34567f, bars(R.id.bar_monthview).get(now.get(Calendar.MONTH)), 0f);
        assertFalse(shown().findViewById(R.id.btn_day_right).isEnabled());
        assertFalse(shown().findViewById(R.id.btn_week_right).isEnabled());
        assertFalse(shown().findViewById(R.id.btn_moth_right).isEnabled());
        click(R.id.btn_week_left);
        assertEquals(Arrays.asList(555f, 0f, 0f, 0f, 0f, 0f, 0f), bars(R.id.bar_weelview));
        assertTrue(shown().findViewById(R.id.btn_week_right).isEnabled());
        click(R.id.btn_moth_left);
        assertEquals(0f, bars(R.id.bar_monthview).get(now.get(Calendar.MONTH)), 0f);

        activity.findViewById(R.id.btn_back).performClick();
        idle();
        tapRow(R.drawable.g_char_sleep);
        assertEquals("8.00", text(R.id.data));
        assertEquals(8f, bars(R.id.bar_weelview).get(dayOfWeek - 1), 0.001f);
        assertEquals(15f, bars(R.id.bar_monthview).get(now.get(Calendar.MONTH)), 0.001f);
    }

    /** Stores this month's summary row for the band. */
    private static void storeThisMonth(int steps, int light, int deep) {
        Calendar now = Calendar.getInstance();
        SumaryEntity month = new SumaryEntity();
        month.setBlename(BAND);
        month.setYear(now.get(Calendar.YEAR));
        month.setMonth(now.get(Calendar.MONTH));
        month.setSportStep(steps);
        month.setSleepLight(light);
        month.setSleepDeep(deep);
        new SummaryQuery().addSummary(month);
    }

    /** The top of a chart's Y axis. */
    private int axisTop(int id) throws Exception {
        // The chart library has no public getter for the Y axis range.
        Field yAxis = ChartView.class.getDeclaredField("verController");
        yAxis.setAccessible(true);
        Field max = AxisController.class.getDeclaredField("maxLabelValue");
        max.setAccessible(true);
        return (Integer) max.get(yAxis.get(shown().findViewById(id)));
    }

    @Test
    public void sleepChartAxesRiseAboveASixHourPeak() throws Exception {
        new SleepStatsQuery().saveAll(Arrays.asList(night(today + 60, 300, 60)));
        storeThisMonth(0, 300, 60);
        open();
        tapRow(R.drawable.g_char_sleep);
        assertEquals(8, axisTop(R.id.bar_weelview));
        assertEquals(8, axisTop(R.id.bar_monthview));
    }

    @Test
    public void heartCurveShowsTheDaysMaximumAndAverage() throws Exception {
        new HeartDao().saveHeartData(hearts(today + 60, 64, 88, 71, 77));
        open();
        tapRow(R.drawable.g_char_heart);
        assertEquals("88", text(R.id.data_max));
        assertEquals("75", text(R.id.data_avg));
        assertEquals(Arrays.asList(64f, 88f, 71f, 77f), bars(R.id.linechart));

        // A second chart (a heart screen made anew) leaves this chart's labels as they are.
        LineChartViewPublic chart = shown().findViewById(R.id.linechart);
        chart.UpdateDataSetInit(30);
        new LineChartViewPublic(activity);
        chart.UpdateDataSet(25, 70, "10:00:00");
    }

    @Test
    public void aDayWithoutHeartSamplesShowsZero() throws Exception {
        new HeartDao().saveHeartData(hearts(today - 86400 + 60, 99));
        open();
        tapRow(R.drawable.g_char_heart);
        assertEquals("0", text(R.id.data_max));
        assertEquals("0", text(R.id.data_avg));
        click(R.id.btn_day_left);
        assertEquals("99", text(R.id.data_max));
    }
}
