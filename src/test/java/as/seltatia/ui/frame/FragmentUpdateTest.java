package as.seltatia.ui.frame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import as.baselibray.ui.dialog.SweetAlertDialog;
import as.golfithr.R;
import as.seltatia.Fixture;
import as.seltatia.application.BindApp;
import as.seltatia.dao.impl.DatabaseManager;
import as.seltatia.ui.MainSettingActivity;

import band.Wristband;

import com.cyroren.core.WatchProtocol;
import com.cyroren.service.DfuService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.UpdateServer;

/** The settings tab's update page, with a current band, the stand-in band and the stand-in update server. */
@RunWith(RobolectricTestRunner.class)
public class FragmentUpdateTest {
    private Application app;
    private Wristband band;
    private UpdateServer server;
    private MainSettingActivity page;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        band = new Wristband("C0:FF:EE:00:00:01", "G0123456789").install();
        Fixture.saveCurrent(band, 14);
        Fixture.newConnectionState();
        File folder = Files.createTempDirectory("update").toFile();
        Files.write(new File(folder, "g01_firm.zip").toPath(), new byte[10000]);
        server = new UpdateServer(folder, "g01_firm.zip", 15);
        System.setProperty("firmware.url", server.descriptionUrl());

        page = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        idle();
        page.getBleService().connect(band.address);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(R.id.txt_update);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        System.clearProperty("firmware.url");
        for (String name : new String[] {"instance", "database", "daoSession"}) {
            Field f = DatabaseManager.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's threads work, running the main thread's messages, until the condition holds. */
    private static void await(BooleanSupplier done, int seconds) throws InterruptedException {
        long deadline = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static SweetAlertDialog dialog() {
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof SweetAlertDialog && d.isShowing() ? ((TextView) d.findViewById(id)).getText().toString() : null;
    }

    private void tap(int row) {
        page.findViewById(row).performClick();
        idle();
    }

    private Intent dfuStart() {
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (DfuService.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private boolean asked(int cmd) {
        for (byte[] request : band.requests) {
            if ((request[1] & 0xFF) == cmd) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void firmwareIsDownloadedCheckedAndHandedToTheUpdater() throws Exception {
        band.firmwareVersion = "1.2";
        tap(R.id.txt_firmupdate);
        await(() -> app.getString(R.string.str_firmversion_new).equals(text(R.id.title_text)), 10);
        assertEquals("12", ((TextView) page.findViewById(R.id.firm_version)).getText().toString().trim());
        dialog().findViewById(R.id.confirm_button).performClick();
        idle();
        assertTrue(asked(WatchProtocol.CMD_OTA));
        // The band reboots into its updater; the app hands the file to the update library.
        await(() -> dfuStart() != null, 10);
        Intent dfu = dfuStart();
        // Started as the system would; each piece of the file is one main-thread message.
        Robolectric.buildService(DfuService.class, dfu).create().get().onStartCommand(dfu, 0, 1);
        List<String> titles = new ArrayList<String>();
        while (!shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            titles.add(text(R.id.title_text));
        }
        assertTrue(titles.toString(), titles.contains("40 %"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("100 %", text(R.id.title_text));
        assertEquals("ok", text(R.id.content_text));
    }

    @Test
    public void firmwareNotMatchingItsMd5IsADownloadFailure() throws Exception {
        server.md5 = "00000000000000000000000000000000";
        tap(R.id.txt_firmupdate);
        await(() -> app.getString(R.string.str_dl_firm_fail).equals(text(R.id.content_text)), 10);
        assertFalse(asked(WatchProtocol.CMD_OTA));
    }

    @Test
    public void courseMapGoesToTheBandInChunks() throws Exception {
        BindApp.getCurrentDevice().firmwareVersion = 14;
        tap(R.id.txt_mapupdate);
        await(() -> app.getString(R.string.str_firmversion_new).equals(text(R.id.title_text)), 10);
        dialog().findViewById(R.id.confirm_button).performClick();
        idle();
        await(() -> "ok".equals(text(R.id.content_text)), 40);
        byte[] map;
        try (InputStream in = app.getAssets().open("Course_v1.06.map")) {
            map = in.readAllBytes();
        }
        assertArrayEquals(map, band.map());
        ProgressDialog progress = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog) {
                progress = (ProgressDialog) d;
            }
        }
        assertEquals(map.length / 1000, progress.getMax());
        assertEquals(8192 / 1000, progress.getProgress());
    }

    @Test
    public void courseMapWaitsForFirmwareAbove13() {
        BindApp.getCurrentDevice().firmwareVersion = 13;
        tap(R.id.txt_mapupdate);
        assertEquals("PLEASE UPDATE FIRMWARE BEFORE COURSE MAP UPDATE", text(R.id.content_text));
        assertNull(band.map());
    }
}
