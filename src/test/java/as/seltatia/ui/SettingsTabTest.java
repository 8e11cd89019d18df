package as.seltatia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.seltatia.dao.dbentity.HeartEntity;
import app.seltatia.dao.dbentity.SleepEntity;
import app.seltatia.dao.dbentity.SportEntity;
import app.seltatia.dao.dbentity.UserInfo;
import as.golfithr.R;
import as.seltatia.Fixture;
import as.seltatia.dao.impl.DatabaseManager;
import as.seltatia.dao.impl.HeartDao;
import as.seltatia.dao.impl.SettingDao;
import as.seltatia.dao.impl.SleepDao;
import as.seltatia.dao.impl.SportStatsQuery;
import as.seltatia.dao.impl.UserInfoService;

import band.Wristband;

import com.cyroren.core.WatchProtocol;
import com.cyroren.model.SyncRequest;

import kankan.wheel.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/** The settings tab through MainSettingActivity, with a current band and the stand-in band. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    private static final String NAME = "G01A123456";
    private Wristband band;
    private MainSettingActivity act;

    @Before
    public void setUp() throws Exception {
        band = new Wristband("C0:FF:EE:00:00:01", NAME).install();
        Fixture.saveCurrent(band, 14);
        Fixture.newConnectionState();
        act = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        idle(0);
        act.getBleService().connect(band.address);
        idle(2000);
    }

    @After
    public void forgetDatabase() throws Exception {
        for (String name : new String[] {"instance", "database", "daoSession"}) {
            Field f = DatabaseManager.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The view of the page on top. */
    private View page() {
        Fragment top = act.getFragmentManager().findFragmentById(R.id.content);
        return top.getView();
    }

    private void click(int id) {
        page().findViewById(id).performClick();
        idle(0);
    }

    private ListView list(int id) {
        ListView list = (ListView) page().findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list;
    }

    private void row(int position) {
        list(R.id.listView).performItemClick(null, position, 0);
        idle(0);
    }

    private String rowText(int position) {
        return (String) ((Map<?, ?>) list(R.id.listView).getAdapter().getItem(position)).get("ItemText");
    }

    /** Opens a page of the settings list (FragmentSetUser) from the main page. */
    private void openUserPage(int position) {
        click(R.id.txt_usersett);
        row(position);
    }

    private void back() {
        act.getFragmentManager().popBackStack();
        idle(0);
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void save(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    /** Types into the whole-number and fraction boxes of the height/weight dialog and saves. */
    private static void twoBoxes(String whole, String fraction) {
        AlertDialog d = dialog();
        ((EditText) d.findViewById(R.id.edit_text)).setText(whole);
        ((EditText) d.findViewById(R.id.second_txt)).setText(fraction);
        save(d);
    }

    private static String resultText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_text)).getText().toString();
    }

    private String text(int id) {
        return act.getString(id);
    }

    private long sent(int cmd, int offset, int length) {
        return WatchProtocol.readLE(band.settings.get(cmd), offset, length);
    }

    private UserInfo user() {
        return new UserInfoService().getOrCreateUser(NAME);
    }

    @Test
    public void profileReachesBandAndDatabaseAndShowsAgain() {
        openUserPage(0);
        row(0);
        shadowOf(dialog()).clickOnItem(1);
        save(dialog());
        // Stored defaults are imperial: 5 ft and a fraction of "90" is 5.9 ft.
        row(2);
        twoBoxes("5", "90");
        row(3);
        twoBoxes("160", "");
        // An empty whole box leaves the height as it was.
        row(2);
        twoBoxes("", "");
        assertEquals("5.90ft", rowText(2));
        // Switching to metric converts both.
        row(1);
        shadowOf(dialog()).clickOnItem(0);
        save(dialog());
        assertEquals("179.83cm", rowText(2));
        assertEquals("73kg", rowText(3));
        click(R.id.title_right_txt);

        byte[] profile = band.settings.get(WatchProtocol.CMD_USER);
        assertEquals(1, profile[0]);
        assertEquals(179, sent(WatchProtocol.CMD_USER, 2, 2));
        assertEquals(7200, sent(WatchProtocol.CMD_USER, 4, 2));
        UserInfo stored = user();
        assertEquals(1, stored.getAge());
        assertEquals(179, stored.getHeight());
        assertEquals(72f, stored.getWeight(), 0.01f);
        assertEquals(0, stored.getGender());
        assertEquals(text(R.string.setting_success), resultText());

        back();
        row(0);
        assertEquals(text(R.string.str_user_personal_gender_f), rowText(0));
        assertEquals("Metric", rowText(1));
        assertEquals("179.00 cm", rowText(2));
        assertEquals("72 kg", rowText(3));
    }

    @Test
    public void targetsReachBandAndDatabaseAndShowAgain() {
        openUserPage(1);
        // An empty entry keeps the target.
        row(0);
        ((EditText) shadowOf(dialog()).getView()).setText("");
        save(dialog());
        assertEquals("8000" + text(R.string.str_steps_uint), rowText(0));
        row(0);
        EditText steps = (EditText) shadowOf(dialog()).getView();
        steps.setText("12000");
        save(dialog());
        click(R.id.title_right_txt);

        assertEquals(12000, sent(WatchProtocol.CMD_TARGET, 0, 4));
        // The default unit is imperial: 5 miles go to the band as 8046 m; 350 kcal as 350000.
        assertEquals(8046, sent(WatchProtocol.CMD_TARGET, 4, 4));
        assertEquals(350000, sent(WatchProtocol.CMD_TARGET, 8, 4));
        assertEquals(12000, user().getGoalSteps());
        assertEquals(5, user().getGoalDis());
        assertEquals(text(R.string.setting_success), resultText());

        back();
        assertTrue(rowText(1).startsWith("12000" + text(R.string.str_steps_uint) + "/350"));
        row(1);
        assertEquals("12000" + text(R.string.str_steps_uint), rowText(0));
    }

    @Test
    public void timeFormatSavedAndCurrentValueHidesSave() {
        openUserPage(2);
        View save = page().findViewById(R.id.title_right_txt);
        assertEquals(View.GONE, save.getVisibility());
        row(1);
        assertEquals(View.VISIBLE, save.getVisibility());
        row(0);
        assertEquals(View.GONE, save.getVisibility());
        row(1);
        click(R.id.title_right_txt);

        assertEquals(1, WatchProtocol.readLE(band.settings.get(0x2C00 + WatchProtocol.DISPLAY_TIME_FORMAT), 0, 2));
        assertEquals(1, user().getTimeForm());
        back();
        assertEquals(text(R.string.str_user_timeformat_12), rowText(2));
    }

    /** Opens the sleep window's time row and turns its hour wheel one step down. */
    private void hourDown(int position) {
        ListView list = list(R.id.control_list_view);
        ViewGroup item = (ViewGroup) list.getChildAt(position);
        item.findViewById(R.id.activity_expandablelistitem_card_title).performClick();
        list(R.id.control_list_view);
        WheelView hour = wheel(item, 1);
        hour.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        idle(1000);
        hour.computeScroll();
        idle(0);
    }

    private static WheelView wheel(View view, int id) {
        if (view instanceof WheelView && view.getId() == id) {
            return (WheelView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WheelView found = wheel(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String windowText(int position) {
        ListView list = list(R.id.control_list_view);
        return ((TextView) list.getChildAt(position).findViewById(R.id.item_text_right)).getText().toString();
    }

    @Test
    public void sleepWindowReachesBandAndDatabaseAndShowsAgain() {
        openUserPage(3);
        assertEquals("10:00  pm", windowText(0));
        assertEquals("06:00  am", windowText(1));
        hourDown(0);
        assertEquals("11:00 pm", windowText(0));
        click(R.id.title_right_txt);

        assertEquals(255, band.settings.get(WatchProtocol.CMD_PRE_SLEEP)[0] & 0xFF);
        assertEquals(23 * 60, sent(WatchProtocol.CMD_PRE_SLEEP, 1, 2));
        assertEquals(6 * 60, sent(WatchProtocol.CMD_PRE_SLEEP, 3, 2));
        assertEquals(23 * 60, new SettingDao().loadSetting(NAME).timeout);
        assertEquals(text(R.string.setting_success), resultText());

        back();
        row(3);
        assertEquals("11:00  pm", windowText(0));
        assertTrue(((ToggleButton) page().findViewById(R.id.btn_onoff)).isChecked());
    }

    @Test
    public void aTurnedStartTimeOutlastsTheSwitchGoingOffAndOn() {
        openUserPage(3);
        hourDown(0);
        click(R.id.btn_onoff);
        list(R.id.control_list_view);
        click(R.id.btn_onoff);
        assertEquals("11:00 pm", windowText(0));
        click(R.id.title_right_txt);

        assertEquals(23 * 60, sent(WatchProtocol.CMD_PRE_SLEEP, 1, 2));
    }

    @Test
    public void sleepWindowStartEqualToEndSendsNothing() {
        new SettingDao().saveSetting(new SyncRequest(255, 6 * 60, 5 * 60), NAME);
        openUserPage(3);
        assertEquals("05:00  am", windowText(1));
        hourDown(1);
        click(R.id.title_right_txt);

        assertEquals(text(R.string.sleep_time_inequality), resultText());
        assertFalse(band.settings.containsKey(WatchProtocol.CMD_PRE_SLEEP));
    }

    @Test
    public void alertChoiceStoredAndShownAgain() {
        click(R.id.txt_noti);
        ToggleButton toggle = (ToggleButton) list(R.id.list_view).getChildAt(0).findViewById(R.id.btn_onoff);
        assertTrue(toggle.isChecked());
        assertEquals("", ((Map<?, ?>) list(R.id.list_view).getAdapter().getItem(0)).get("center_txt"));
        toggle.performClick();
        UserInfo stored = user();
        assertFalse(stored.isNotiCall() || stored.isNotiMissCall() || stored.isNotiSms() || stored.isNotiEmail());

        back();
        click(R.id.txt_noti);
        toggle = (ToggleButton) list(R.id.list_view).getChildAt(0).findViewById(R.id.btn_onoff);
        assertFalse(toggle.isChecked());
    }

    @Test
    public void restoreResetsBandAndDeletesTodaysRows() {
        long now = System.currentTimeMillis() / 1000;
        SportEntity sport = new SportEntity();
        sport.setBandName(NAME);
        sport.setTime(now);
        SportStatsQuery sports = new SportStatsQuery();
        sports.insert(sport);
        SportEntity yesterday = new SportEntity();
        yesterday.setBandName(NAME);
        yesterday.setTime(now - 2 * 86400);
        sports.insert(yesterday);
        SleepEntity sleep = new SleepEntity();
        sleep.setBandName(NAME);
        sleep.setTime(now);
        new SleepDao().insert(sleep);
        HeartEntity heart = new HeartEntity();
        heart.setDeviceName(NAME);
        heart.setTime(now);
        new HeartDao().insert(heart);

        click(R.id.txt_restore);
        click(R.id.btn_config);

        assertEquals(WatchProtocol.CMD_RESET, band.requests.get(band.requests.size() - 1)[1]);
        assertEquals(1, sports.loadAll(SportEntity.class).size());
        assertTrue(new SleepDao().loadAll(SleepEntity.class).isEmpty());
        assertTrue(new HeartDao().loadAll(HeartEntity.class).isEmpty());
        assertEquals(text(R.string.setting_success), resultText());
    }

    @Test
    public void versionsShown() {
        assertEquals("V1.0", ((TextView) page().findViewById(R.id.apk_version)).getText().toString());
        click(R.id.txt_update);
        assertEquals(" 14", ((TextView) page().findViewById(R.id.firm_version)).getText().toString());
    }

    @Test
    public void unansweredSaveEndsInFailureDialog() throws InterruptedException {
        openUserPage(1);
        row(0);
        ((EditText) shadowOf(dialog()).getView()).setText("9000");
        save(dialog());
        band.setAnswering(false);
        click(R.id.title_right_txt);
        Thread.sleep(5500);
        idle(0);

        assertEquals(text(R.string.setting_failed), resultText());
        assertEquals(8000, user().getGoalSteps());
    }
}
