package as.seltatia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.seltatia.dao.dbentity.BleDeviceList;
import as.baselibray.ui.PullToRefreshView;
import as.golfithr.R;
import as.seltatia.Fixture;
import as.seltatia.application.BindApp;
import as.seltatia.dao.impl.BleDeviceDao;
import as.seltatia.dao.impl.GolfDataDao;

import band.Wristband;

import com.cyroren.model.ActivityData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The golf tab through MainGolfActivity, with a current band and the stand-in band holding three rounds; switching bands. */
@RunWith(RobolectricTestRunner.class)
public class GolfTabTest {
    private final int year = Calendar.getInstance().get(Calendar.YEAR);
    private Wristband band;
    private MainGolfActivity activity;

    @Before
    public void setUp() throws Exception {
        Fixture.newDatabase();
        band = new Wristband("C0:FF:EE:00:00:09", "G0123456789").install();
        Fixture.saveCurrent(band, 0);
        band.golfRounds.add(round(1, year, 3, 14, "Pine Hills"));
        band.golfRounds.add(round(2, year, 5, 2, "Oak Links"));
        band.golfRounds.add(round(1, year - 1, 9, 30, "Old Course"));
    }

    /** 18 holes of par 3, 4, 5 in turn; every third hole (1, 4, ...) one over: 78 on a par of 72. */
    private static ActivityData round(int index, int year, int month, int day, String course) {
        ActivityData round = new ActivityData();
        round.total = index;
        round.sampleCount = year;
        round.interval = month;
        round.offset = day;
        round.label = course;
        for (int hole = 0; hole < 18; hole++) {
            round.rawData[hole * 2] = (byte) (3 + hole % 3);
            round.rawData[hole * 2 + 1] = (byte) (3 + hole % 3 + (hole % 3 == 0 ? 1 : 0));
        }
        return round;
    }

    private void open() {
        activity = Robolectric.buildActivity(MainGolfActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Links the bound service to the band, as pairing does, and waits out the link's set-up. */
    private void connect() {
        activity.getBleService().connect(band.address);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while the worker threads (query, save) finish. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }

    private ListView list() {
        return activity.findViewById(R.id.sumary_list_view);
    }

    private String rowText(int position, int id) {
        return text(list().getChildAt(position), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private void pullDown() {
        PullToRefreshView pull = activity.findViewById(R.id.pull_refresh_scrollview);
        touch(pull, MotionEvent.ACTION_DOWN, 100, 20);
        touch(pull, MotionEvent.ACTION_MOVE, 100, 60);
        touch(pull, MotionEvent.ACTION_MOVE, 100, 400);
        touch(pull, MotionEvent.ACTION_UP, 100, 400);
        assertTrue(pull.isRefreshing());
    }

    private void storeBandRounds() {
        new GolfDataDao().saveGolfData(new ArrayList<ActivityData>(band.golfRounds));
    }

    @Test
    public void listsThisYearsRoundsAndTheArrowsChangeTheYear() {
        storeBandRounds();
        open();
        waitFor(() -> list().getChildCount() == 2);
        assertEquals("Pine Hills", rowText(0, R.id.glof_sourcename));
        assertEquals("Mar", rowText(0, R.id.golf_month));
        assertEquals("14", rowText(0, R.id.golf_day));
        assertEquals("78", rowText(0, R.id.glof_have));
        assertEquals("/72", rowText(0, R.id.glof_gannum));
        assertEquals("Oak Links", rowText(1, R.id.glof_sourcename));
        View forward = activity.findViewById(R.id.btn_day_right);
        assertFalse(forward.isEnabled());

        activity.findViewById(R.id.btn_day_left).performClick();
        waitFor(() -> list().getChildCount() == 1);
        assertEquals("Old Course", rowText(0, R.id.glof_sourcename));
        assertEquals("" + (year - 1), text(activity.getWindow().getDecorView(), R.id.day_txt));
        assertTrue(forward.isEnabled());

        forward.performClick();
        waitFor(() -> list().getChildCount() == 2);
        assertFalse(forward.isEnabled());
    }

    @Test
    public void pullStoresTheBandsRounds() {
        open();
        connect();
        PullToRefreshView pull = activity.findViewById(R.id.pull_refresh_scrollview);
        pullDown();
        waitFor(() -> list().getChildCount() == 2 && !pull.isRefreshing());
        // The band hands out as many rounds as fit one reply: the next pull brings the rest.
        pullDown();
        waitFor(() -> band.golfRounds.isEmpty() && !pull.isRefreshing());
        assertEquals(3, new GolfDataDao().loadGolfData(band.name, 0).size());
        assertEquals(2, list().getChildCount());
    }

    @Test
    public void unansweredSyncStopsTheRefresh() {
        open();
        connect();
        band.setAnswering(false);
        pullDown();
        PullToRefreshView pull = activity.findViewById(R.id.pull_refresh_scrollview);
        waitFor(() -> !pull.isRefreshing());
        assertEquals(0, list().getChildCount());
    }

    @Test
    public void tapShowsTheScorecardAndBackReturns() {
        storeBandRounds();
        open();
        waitFor(() -> list().getChildCount() == 2);
        View row = list().getChildAt(1);
        touch(row, MotionEvent.ACTION_DOWN, 100, 10);
        touch(row, MotionEvent.ACTION_UP, 100, 10);
        waitFor(() -> activity.findViewById(R.id.detail_list) != null);

        View screen = activity.getWindow().getDecorView();
        assertEquals("Oak Links", text(screen, R.id.courcename));
        assertEquals("May  2  " + year, text(screen, R.id.detail_date));
        ListView holes = activity.findViewById(R.id.detail_list);
        assertEquals(18, holes.getAdapter().getCount());
        View first = holes.getAdapter().getView(0, null, holes);
        assertEquals("1 4 3 1", text(first, R.id.detail_index) + " " + text(first, R.id.detail_score) + " "
                + text(first, R.id.detail_par) + " " + text(first, R.id.detail_points));
        assertEquals("78 72 6", text(screen, R.id.detail_score_total) + " " + text(screen, R.id.detail_par_total)
                + " " + text(screen, R.id.detail_points_total));
        View back = activity.findViewById(R.id.btn_back);
        assertEquals(View.VISIBLE, back.getVisibility());

        back.performClick();
        waitFor(() -> activity.findViewById(R.id.detail_list) == null);
        assertEquals(View.GONE, back.getVisibility());
        assertTrue(list().isShown());
    }

    @Test
    public void aRecreatedTabKeepsOneListAndItsRowsStillOpenTheScorecard() {
        storeBandRounds();
        ActivityController<MainGolfActivity> controller = Robolectric.buildActivity(MainGolfActivity.class).setup();
        activity = controller.recreate().get();
        waitFor(() -> list().getChildCount() == 2);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.content)).getChildCount());

        View row = list().getChildAt(0);
        touch(row, MotionEvent.ACTION_DOWN, 100, 10);
        touch(row, MotionEvent.ACTION_UP, 100, 10);
        waitFor(() -> activity.findViewById(R.id.detail_list) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_back).getVisibility());
    }

    @Test
    public void swipeAndDeleteRemovesTheRound() {
        storeBandRounds();
        open();
        waitFor(() -> list().getChildCount() == 2);
        View row = list().getChildAt(0);
        touch(row, MotionEvent.ACTION_DOWN, 300, 10);
        touch(row, MotionEvent.ACTION_MOVE, 240, 10);
        touch(row, MotionEvent.ACTION_MOVE, 100, 10);
        touch(row, MotionEvent.ACTION_UP, 100, 10);
        View delete = row.findViewById(R.id.item_del);
        assertEquals(View.VISIBLE, delete.getVisibility());

        delete.performClick();
        waitFor(() -> list().getChildCount() == 1);
        assertEquals("Oak Links", rowText(0, R.id.glof_sourcename));
        assertEquals(1, new GolfDataDao().loadGolfData(band.name, year).size());
        assertEquals("Oak Links", new GolfDataDao().loadGolfData(band.name, year).get(0).label);
    }

    @Test
    public void aPickedBandBecomesCurrentAndItsRoundsArePulled() {
        Wristband other = new Wristband("C0:FF:EE:00:00:0A", "G02B123456").install();
        other.golfRounds.add(round(1, year, 6, 20, "Birch Dunes"));
        BleDeviceList second = new BleDeviceList();
        second.setDeviceName(other.name);
        second.setMacAddress(other.address);
        new BleDeviceDao().insertDevice(second);
        open();
        connect();
        assertEquals("Seltatia HR_" + band.name, activity.title.getText().toString());

        activity.title.performClick();
        AlertDialog devices = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, devices.getListView().getAdapter().getCount());
        shadowOf(devices).clickOnItem(1);
        assertEquals(other.name, BindApp.getCurrentDevice().deviceName);
        assertEquals(other.name, activity.title.getText().toString());
        List<BleDeviceList> after = new BleDeviceDao().loadDevices();
        assertTrue(!after.get(0).isConnected() && after.get(1).isConnected());

        // The next pull asks the picked band, and its round is filed under it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PullToRefreshView pull = activity.findViewById(R.id.pull_refresh_scrollview);
        pullDown();
        waitFor(() -> other.golfRounds.isEmpty() && !pull.isRefreshing());
        assertEquals(3, band.golfRounds.size());
        assertEquals("Birch Dunes", new GolfDataDao().loadGolfData(other.name, year).get(0).label);
    }

    @Test
    public void tabButtonsOpenTheOtherTabs() {
        open();
        int[] tabs = {R.id.btn_chart, R.id.btn_alert, R.id.btn_setting};
        Class<?>[] opened = {MainChartActivity.class, MainAlertActivity.class, MainSettingActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            assertEquals(opened[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertTrue(activity.isFinishing());
    }
}
