package as.seltatia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import app.seltatia.dao.dbentity.BleDeviceList;
import as.golfithr.R;
import as.seltatia.Fixture;
import as.seltatia.application.BindApp;
import as.seltatia.dao.impl.BleDeviceDao;
import as.seltatia.dao.impl.DatabaseManager;

import band.Wristband;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** The start screens with the stand-in band: scan and pair, skip. */
@RunWith(RobolectricTestRunner.class)
public class PairBandTest {
    private static final String NAME = "G01A123456";
    private Application app;
    private Wristband band;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // DatabaseManager keeps its session in static fields, but each test has a new database
        // file: open this one and read the current band from it, as a new process would.
        DatabaseManager.getInstance().getDaoSession().getDatabase().close();
        Fixture.newDatabase();
        BindApp.loadCurrentDevice();
        band = new Wristband("C0:FF:EE:00:00:01", NAME).install();
        idle(0);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String started(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private ActivityBleBand searching() {
        ActivityBleBand scan = Robolectric.buildActivity(ActivityBleBand.class).setup().get();
        idle(0);
        scan.findViewById(R.id.btn_search).performClick();
        idle(0);
        return scan;
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void pairingStoresTheBandAndOpensTheGolfTab() {
        ActivityBleBand scan = searching();
        new Wristband("C0:FF:EE:00:00:02", "G02B123456").install().advertise(-40);
        new Wristband("C0:FF:EE:00:00:03", "G01short").install().advertise(-30);
        new Wristband("C0:FF:EE:00:00:04", "HX01234567").install().advertise(-30);
        band.advertise(-70);
        idle(0);

        // Only names the code accepts are listed, the strongest signal first.
        ListView list = scan.findViewById(R.id.device_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Seltatia HR_G02B123456", ((Map<?, ?>) list.getAdapter().getItem(0)).get("leftText"));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        Intent sync = shadowOf(scan).getNextStartedActivity();
        ActivitySynDataConfig config = Robolectric.buildActivity(ActivitySynDataConfig.class, sync).setup().get();
        idle(0);
        assertEquals("Seltatia HR_" + NAME, ((TextView) config.findViewById(R.id.device_name)).getText().toString());
        config.findViewById(R.id.sync_data).performClick();
        idle(3000);

        // The band's firmware-version reply asks whether to bind it.
        assertEquals(app.getString(R.string.str_blebind), dialogText(R.id.title_text));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();

        assertEquals(NAME, BindApp.getCurrentDevice().deviceName);
        assertEquals(band.address, BindApp.getCurrentDevice().macAddress);
        List<BleDeviceList> stored = new BleDeviceDao().loadDevices();
        assertEquals(1, stored.size());
        assertEquals(NAME, stored.get(0).getDeviceName());
        assertTrue(stored.get(0).isConnected());
        assertEquals(MainGolfActivity.class.getName(), started(config));
    }

    @Test
    public void pairingFromSettingsMakesTheBandCurrentAndClosesThePage() {
        BindApp.createDefaultDevice();
        MainSettingActivity settings = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        idle(0);
        settings.findViewById(R.id.txt_blepair).performClick();
        idle(0);
        band.advertise(-60);
        idle(0);
        ListView list = settings.findViewById(R.id.listView);
        assertEquals("Seltatia HR_" + NAME, ((Map<?, ?>) list.getAdapter().getItem(0)).get("ItemName"));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        idle(3000);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        idle(0);

        assertEquals(NAME, BindApp.getCurrentDevice().deviceName);
        assertEquals(2, new BleDeviceDao().loadDevices().size());
        assertNull(settings.findViewById(R.id.listView));
    }

    @Test
    public void aSearchThatFindsNoBandSaysSo() {
        ActivityBleBand scan = searching();
        idle(6000);
        assertEquals(app.getString(R.string.str_nodevices), dialogText(R.id.content_text));
        assertEquals(0, ((ListView) scan.findViewById(R.id.device_list)).getAdapter().getCount());
    }

    @Test
    public void searchBeforeTheServiceLinksThenSkipLeavesNoDialogBehind() {
        ActivityController<ActivityBleBand> controller = Robolectric.buildActivity(ActivityBleBand.class).create();
        ActivityBleBand scan = controller.get();
        scan.findViewById(R.id.btn_search).performClick();
        controller.start().resume().visible();
        idle(0);
        scan.findViewById(R.id.btn_skip).performClick();
        controller.pause().stop().destroy();
        idle(6000);
        assertNotEquals(app.getString(R.string.str_nodevices), dialogText(R.id.content_text));
    }

    @Test
    public void skipMakesTheDefaultBand() {
        ActivityBleBand scan = Robolectric.buildActivity(ActivityBleBand.class).setup().get();
        scan.findViewById(R.id.btn_skip).performClick();

        assertEquals("G011111111123", BindApp.getCurrentDevice().deviceName);
        assertEquals("FF:FF:FF:FF:FF:FF", new BleDeviceDao().loadDevices().get(0).getMacAddress());
        Intent golf = shadowOf(scan).getNextStartedActivity();
        MainGolfActivity main = Robolectric.buildActivity(MainGolfActivity.class, golf).setup().get();
        assertEquals("Seltatia HR_G011111111123", main.title.getText().toString());
    }
}
