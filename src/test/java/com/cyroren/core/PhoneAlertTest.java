package com.cyroren.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;

import app.seltatia.dao.dbentity.UserInfo;
import as.seltatia.Fixture;
import as.seltatia.application.BindApp;
import as.seltatia.dao.impl.UserInfoService;

import band.Wristband;
import phone.PhoneData;

import com.cyroren.service.WatchNotification;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Phone alerts reach the band: through the MessageMonitor BindApp starts, the service the holder
 * binds, the stand-in band, and the stand-in SMS store and contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneAlertTest {
    private Application app;
    private Wristband band;
    private PhoneData phone;
    private WatchNotification listener;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Fixture.newDatabase();
        band = new Wristband("C0:FF:EE:00:00:02", "G0198765432").install();
        phone = PhoneData.install();
        phone.addContact("Ann Lee", "5551234");
        PackageInfo chat = new PackageInfo();
        chat.packageName = "com.whatsapp";
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = chat.packageName;
        chat.applicationInfo.nonLocalizedLabel = "WhatsApp";
        shadowOf(app.getPackageManager()).installPackage(chat);
        BindApp.updateCurrentDevice(Fixture.saveCurrent(band, 0));
        idle();
        BleServiceHolder.getInstance().getServiceProvider().getService().connect(band.address);
        idleFor(2000);
        // The system binds the notification listener once the user has granted it access.
        listener = Robolectric.setupService(WatchNotification.class);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        idle();
    }

    private void post(String pkg, String ticker) {
        Notification notification = new Notification();
        notification.tickerText = ticker;
        listener.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis()));
    }

    /** A ringing call that stops ringing unanswered; the phone's events come 500 ms apart at least. */
    private void missCall(String number) throws InterruptedException {
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        Thread.sleep(600);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
        idle();
        Thread.sleep(600);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        idleFor(1500);
    }

    /** The band's pushes as "cmd title|text" (the call-over command alone as "76"). */
    private List<String> pushes() {
        List<String> shown = new ArrayList<String>();
        for (byte[] f : band.pushes) {
            String cmd = Integer.toHexString(f[1]);
            if (f[2] == 0) {
                shown.add(cmd);
                continue;
            }
            int titleEnd = 8 + f[7];
            shown.add(cmd + " " + new String(f, 8, f[7], StandardCharsets.UTF_8) + "|"
                    + new String(f, titleEnd, f.length - 2 - titleEnd, StandardCharsets.UTF_8));
        }
        return shown;
    }

    @Test
    public void chatNotificationReachesBandOnceWithin500ms() {
        post("com.whatsapp", "Ann: tee off at 9");
        post("com.whatsapp", "Ann: bring the clubs");
        post("com.example.game", "Level up");
        idle();
        assertEquals(Arrays.asList("75 WhatsApp|Ann: tee off at 9"), pushes());
    }

    @Test
    public void aDestroyedListenerStopsItsTimer() throws InterruptedException {
        listener.onNotificationRemoved(new StatusBarNotification("com.whatsapp", "com.whatsapp", 1, null, 0, 0,
                new Notification(), Process.myUserHandle(), null, System.currentTimeMillis()));
        listener.onDestroy();
        // The timer runs in real time: the removal would be reported on its third run, 2 s on.
        Thread.sleep(3000);
        idle();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            assertFalse("as.del.notification".equals(sent.getAction()));
        }
    }

    @Test
    public void ringingThenIdleSendsCallerThenMissedCall() throws InterruptedException {
        missCall("5551234");
        List<String> pushes = pushes();
        // The call-over push follows each idle but the first, which the phone reports as the
        // listener registers; whether that one was dropped as too close to the last event varies.
        pushes.remove("76");
        assertEquals(Arrays.asList("70 Ann Lee|", "71 miss call|Ann Lee"), pushes);
    }

    @Test
    public void aCallReachesTheBandAfterASportSyncThatTimedOut() throws InterruptedException {
        band.setAnswering(false);
        BleServiceHolder.getInstance().getServiceProvider().getService().requestSportHistory();
        Thread.sleep(5500);
        idle();
        band.setAnswering(true);
        missCall("5551234");
        assertTrue(pushes().contains("70 Ann Lee|"));
    }

    @Test
    public void newSmsSendsItsSender() {
        phone.receiveSms("5551234", "Course closed today");
        idle();
        assertEquals(Arrays.asList("72 Ann Lee|5551234"), pushes());
    }

    @Test
    public void nothingReachesBandWithAlertsOff() throws InterruptedException {
        // The settings tab's phone-alert toggle sets all four flags at once.
        UserInfoService users = new UserInfoService();
        UserInfo user = users.getOrCreateUser(band.name);
        user.setNotiCall(false);
        user.setNotiMissCall(false);
        user.setNotiSms(false);
        user.setNotiEmail(false);
        users.updateUser(user);

        post("com.whatsapp", "Ann: tee off at 9");
        missCall("5551234");
        phone.receiveSms("5551234", "Course closed today");
        idle();
        assertEquals(new ArrayList<String>(), pushes());
    }
}
