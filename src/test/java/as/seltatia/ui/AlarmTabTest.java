package as.seltatia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import as.golfithr.R;
import as.seltatia.Fixture;
import as.seltatia.dao.impl.AlertDao;
import as.seltatia.util.DisplayHelper;

import band.Wristband;

import com.cyroren.model.RemindData;

import kankan.wheel.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/** The alarm tab with a current band: list, add, switch on/off, delete, and the add checks. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTabTest {
    private static final String NAME = "G01A123456";
    private static final int ON = 0x80, MON_FRI = 0x1F;
    private Application app;
    private Wristband band;
    private MainAlertActivity tab;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A new database and a fresh "refresh from the band" flag, as in a new process.
        Fixture.newDatabase();
        Fixture.newConnectionState();
        DisplayHelper.selectedRemind = null;
        band = new Wristband("C0:FF:EE:00:00:01", NAME).install();
        Fixture.saveCurrent(band, 0);
        band.alarms.add(new RemindData(1, ON | MON_FRI, 4, 7 * 60, null));
        band.alarms.add(new RemindData(2, ON | 0x60, 0, 18 * 60 + 15, null));
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the tab once the service is linked to the band, and waits for the list. */
    private void open() {
        linked();
        settle();
    }

    /** Opens the tab once the service is linked to the band; its query is still to come. */
    private ActivityController<MainAlertActivity> linked() {
        ActivityController<MainAlertActivity> controller = Robolectric.buildActivity(MainAlertActivity.class).create();
        idle(0);
        tab = controller.get();
        tab.getBleService().connect(band.address);
        idle(2000);
        return controller.start().resume().visible();
    }

    /** Lets the band answer and the list reload (from the database on a thread of its own). */
    private void settle() {
        for (int i = 0; i < 8; i++) {
            idle(500);
            joinRemindQueryThreads();
        }
    }

    private static void joinRemindQueryThreads() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getSimpleName().equals("RemindQueryThread")) {
                try {
                    t.join(5000);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    private ListView list() {
        return tab.findViewById(R.id.alert_list_view);
    }

    private View row(int position) {
        return list().getAdapter().getView(position, null, list());
    }

    /** A finger's tap on the shown row, left of its buttons, delivered through the list. */
    private void tapRow(int position) {
        View shown = list().getChildAt(position);
        float x = shown.getLeft() + 20, y = shown.getTop() + shown.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            list().dispatchTouchEvent(event);
            event.recycle();
        }
        idle(500);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private List<RemindData> stored() {
        return new AlertDao().loadAlerts(NAME);
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_text)).getText().toString();
    }

    /** Turns a wheel to an item as a finger would, so that its listeners hear of it. */
    private void turn(int wheelId, int item) {
        WheelView wheel = tab.findViewById(wheelId);
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                ClassParameter.from(int.class, item), ClassParameter.from(boolean.class, true));
    }

    /** The add screen (12-hour wheels by default): time, then the label list, then Save. */
    private void addAlarm(int hour, int minute, int label) {
        tab.findViewById(R.id.btn_add).performClick();
        idle(0);
        assertEquals(11, ((WheelView) tab.findViewById(1)).getMaxValue());
        turn(1, hour % 12);
        turn(2, minute);
        ListView rows = tab.findViewById(R.id.alert_listsett);
        rows.performItemClick(null, 1, 1);
        idle(0);
        ListView labels = tab.findViewById(R.id.baselist);
        labels.performItemClick(null, label, label);
        tab.findViewById(R.id.title_right_txt).performClick();
        idle(0);
        tab.findViewById(R.id.title_right_txt).performClick();
        settle();
    }

    @Test
    public void theListShowsTheBandsAlarmsInPlaceOfTheStoredOnes() {
        RemindData old = new RemindData(0, ON | 1, 2, 9 * 60, null);
        new AlertDao().saveFromBean(old);
        open();

        assertEquals(2, list().getAdapter().getCount());
        assertEquals("07:00", text(row(0), R.id.alert_time));
        assertEquals("AM", text(row(0), R.id.time_format));
        assertEquals(app.getString(R.string.str_alert_wake), text(row(0), R.id.alert_type));
        assertEquals(app.getString(R.string.str_workday), text(row(0), R.id.alert_week));
        assertEquals("06:15", text(row(1), R.id.alert_time));
        assertEquals("PM", text(row(1), R.id.time_format));
        assertEquals(2, stored().size());
        assertEquals(18 * 60 + 15, stored().get(1).minuteOfDay);
        assertEquals(View.GONE, tab.findViewById(R.id.alarm_blank).getVisibility());
    }

    @Test
    public void aBandWithoutAlarmsShowsTheEmptyPanel() {
        band.alarms.clear();
        open();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.alarm_blank).getVisibility());
        assertEquals(View.GONE, list().getVisibility());
    }

    @Test
    public void addingAnAlarmReachesTheBandAndTheList() {
        open();
        addAlarm(7, 30, 4);

        assertEquals(3, band.alarms.size());
        RemindData added = band.alarms.get(2);
        assertEquals(7 * 60 + 30, added.minuteOfDay);
        assertEquals(ON | MON_FRI, added.weekRepeat);
        assertEquals(4, added.alertType);
        assertEquals(3, list().getAdapter().getCount());
        assertEquals("07:30", text(row(2), R.id.alert_time));
        assertEquals(app.getString(R.string.str_alert_wake), text(row(2), R.id.alert_type));
        assertEquals(3, stored().size());
    }

    @Test
    public void editThenARowChangesThatAlarmOnTheBandAndInTheList() {
        open();
        tab.findViewById(R.id.title_right_secondtxt).performClick();
        idle(100);
        tapRow(1);
        turn(2, 45);
        tab.findViewById(R.id.title_right_txt).performClick();
        settle();

        assertEquals(2, band.alarms.size());
        assertEquals(18 * 60 + 45, band.alarms.get(1).minuteOfDay);
        assertEquals(0, band.alarms.get(1).alertType);
        assertEquals(18 * 60 + 45, stored().get(1).minuteOfDay);
        assertEquals("06:45", text(row(1), R.id.alert_time));
    }

    @Test
    public void theToggleSwitchesAnAlarmOffOnTheBandAndInTheDatabase() {
        open();
        row(0).findViewById(R.id.btn_onoff).performClick();
        settle();

        assertEquals(MON_FRI, band.alarms.get(0).weekRepeat);
        assertEquals(2, stored().get(0).remindSetOk);
        // The list comes back from the database now: the switch shows off.
        assertFalse(((android.widget.ToggleButton) row(0).findViewById(R.id.btn_onoff)).isChecked());
    }

    @Test
    public void deleteInEditModeRemovesTheAlarmFromBandAndDatabase() {
        open();
        tab.findViewById(R.id.title_right_secondtxt).performClick();
        View second = row(1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.btn_del).getVisibility());
        second.findViewById(R.id.btn_del).performClick();
        settle();

        assertEquals(1, band.alarms.size());
        assertEquals(7 * 60, band.alarms.get(0).minuteOfDay);
        assertEquals(1, stored().size());
        assertEquals(1, list().getAdapter().getCount());
    }

    @Test
    public void aNewAlarmSavedAsItOpensInTheAfternoonStaysInTheAfternoon() {
        TimeZone zone = TimeZone.getDefault();
        // A zone where it is 15:xx now, so that the add screen opens at an afternoon hour.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", (15 - utcHour + 36) % 24 - 12)));
        try {
            open();
            tab.findViewById(R.id.btn_add).performClick();
            idle(0);
            tab.findViewById(R.id.title_right_txt).performClick();
            settle();
            assertTrue(band.alarms.get(2).minuteOfDay >= 15 * 60);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void leavingRightAfterTheTabOpensIsSafe() {
        linked().pause().stop().destroy();
        idle(1000);
    }

    @Test
    public void anUnansweredListClosesTheProgressAndShowsTheStoredAlarms() throws InterruptedException {
        new AlertDao().saveFromBean(new RemindData(0, ON | 1, 2, 9 * 60, null));
        linked();
        band.setAnswering(false);
        idle(300);
        Thread.sleep(5500);
        settle();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, list().getAdapter().getCount());
    }

    @Test
    public void aReloadOnItsThreadLeavesTheShownRowsUntilTheListHearsOfIt() {
        open();
        new AlertDao().deleteAlert(stored().get(1));
        // As after a deletion the band confirmed: the list reloads on a thread of its own.
        tab.SynBleSucess("del");
        joinRemindQueryThreads();
        list().layout(0, 0, 720, 1200);
        settle();
        assertEquals(1, list().getAdapter().getCount());
    }

    @Test
    public void anEleventhAlarmIsRefused() {
        for (int i = 2; i < 10; i++) {
            band.alarms.add(new RemindData(i + 1, ON | (1 << (i % 7)), i % 6, i * 60, null));
        }
        open();
        tab.findViewById(R.id.btn_add).performClick();
        idle(0);

        assertEquals(app.getString(R.string.str_alert_max), dialogText());
        assertEquals(View.GONE, tab.findViewById(R.id.title_right_txt).getVisibility());
        assertEquals(10, band.alarms.size());
    }

    @Test
    public void anAlarmAtTheSameTimeOnASharedDayIsRefused() {
        open();
        int before = band.requests.size();
        addAlarm(7, 0, 4);

        assertEquals(app.getString(R.string.str_alert_timesame), dialogText());
        assertEquals(before, band.requests.size());
        assertEquals(2, band.alarms.size());
    }
}
