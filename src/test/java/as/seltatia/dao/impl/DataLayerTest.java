package as.seltatia.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.seltatia.dao.dbentity.BaseSettEntity;
import app.seltatia.dao.dbentity.BleDeviceList;
import app.seltatia.dao.dbentity.HeartEntity;
import app.seltatia.dao.dbentity.SleepTotalEntity;
import app.seltatia.dao.dbentity.SportEntity;
import app.seltatia.dao.dbentity.SumaryEntity;
import app.seltatia.dao.dbentity.UserInfo;
import app.seltatia.dao.dbentity.UserInfoDao;
import as.baselibray.util.DateUtils;
import as.seltatia.Fixture;
import as.seltatia.application.BindApp;
import as.seltatia.model.bean.PairInfo;
import as.seltatia.model.bean.ReportItem;

import com.cyroren.model.ActivityData;
import com.cyroren.model.RemindData;
import com.cyroren.model.SleepRecord;
import com.cyroren.model.SyncRequest;
import com.cyroren.model.TimeStampRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's DAO classes on Robolectric's SQLite: what a screen saves comes back through its query. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataLayerTest {
    private static final String BAND = "G02A1B2C3";
    private static final String ADDR = "C0:11:22:33:44:55";

    @Before
    public void freshDatabase() throws Exception {
        Fixture.newDatabase();
    }

    private static HeartEntity heart(String band, long time, int rate) {
        HeartEntity h = new HeartEntity();
        h.setDeviceName(band);
        h.setTime(time);
        h.setHeartRate(rate);
        return h;
    }

    @Test
    public void heartSamplesOfOneBandComeBackInTimeOrderWithinTheDay() {
        long day = DateUtils.getStartOfDay(Calendar.getInstance());
        HeartDao dao = new HeartDao();
        dao.saveHeartData(Arrays.asList(heart(BAND, day + 600, 72), heart(BAND, day, 60),
                heart(BAND, day - 1, 99), heart(BAND, day + 86400, 98), heart("G01OTHER", day + 60, 97),
                heart(BAND, day + 86399, 80)));

        List<HeartEntity> got = dao.queryHeartData(day, day + 86399, BAND);
        List<Integer> rates = new ArrayList<>();
        for (HeartEntity h : got) rates.add(h.getHeartRate());
        assertEquals(Arrays.asList(60, 72, 80), rates);

        dao.deleteToday(BAND);
        assertTrue(dao.queryHeartData(day, day + 86399, BAND).isEmpty());
        assertEquals(1, dao.queryHeartData(day - 1, day - 1, BAND).size());
        assertEquals(1, dao.queryHeartData(day, day + 86399, "G01OTHER").size());
    }

    @Test
    public void insertOrReplaceReplacesByKeyAndDeleteAllEmpties() {
        HeartDao dao = new HeartDao();
        HeartEntity h = heart(BAND, 1000L, 70);
        assertTrue(dao.insert(h));
        HeartEntity again = heart(BAND, 1000L, 75);
        again.setId(h.getId());
        assertFalse("insert of a stored key fails", dao.insert(again));
        assertTrue(dao.insertOrReplace(again));
        List<HeartEntity> all = dao.loadAll(HeartEntity.class);
        assertEquals(1, all.size());
        assertEquals(75, all.get(0).getHeartRate());

        assertTrue(dao.deleteAll(HeartEntity.class));
        assertTrue(dao.loadAll(HeartEntity.class).isEmpty());
    }

    @Test
    public void userIsMadeOnceWithDefaultsPerBandAndKeepsUpdates() {
        UserInfoService users = new UserInfoService();
        UserInfo user = users.getOrCreateUser(BAND);
        assertEquals(175, users.getHeight(BAND));
        assertEquals(60f, users.getWeight(BAND), 0f);
        assertEquals(8000, user.getGoalSteps());
        assertTrue(user.isNotiCall() && user.isNotiMissCall() && user.isNotiSms() && user.isNotiEmail());

        user.setHeight(182);
        user.setWeight(20f); // below 30 kg the default stands in
        user.setNotiSms(false);
        users.updateUser(user);
        UserInfo back = users.getOrCreateUser(BAND);
        assertEquals(user.getId(), back.getId());
        assertEquals(182, users.getHeight(BAND));
        assertEquals(60f, users.getWeight(BAND), 0f);
        assertFalse(back.isNotiSms());
        assertEquals(1, users.loadAll(UserInfo.class).size());

        users.getOrCreateUser("G01OTHER");
        assertEquals(2, users.loadAll(UserInfo.class).size());
    }

    @Test
    public void upgradeFromSchemaOneAddsTheSettingsTableAndKeepsRows() {
        Context app = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("seltatia.db"), null);
        UserInfoDao.createTable(new StandardDatabase(old), false);
        old.execSQL("INSERT INTO USER_INFO (AGE, BANDID, GENDER, HEIGHT, WEIGHT, GOAL_STEPS, GOAL_CAL, GOAL_DIS,"
                + " SCREENTIME, SCREENDIR, TIMEFORM, HRSIMPLETIME, DISUINT, SPORTSTEPS, SPORTCAL, SPORTDIS,"
                + " NOTI_CALL, NOTI_MISSCALL, NOTI_SMS, NOTI_EMAIL) VALUES (0, ?, 0, 168, 55, 6000, 300, 4,"
                + " 30, 0, 0, 10, 0, 0, 0, 0, 1, 1, 1, 1)", new Object[] {BAND});
        old.setVersion(1);
        old.close();

        assertEquals(168, new UserInfoService().getHeight(BAND));
        SQLiteDatabase db = (SQLiteDatabase) DatabaseManager.getInstance().getDaoSession().getDatabase().getRawDatabase();
        assertEquals(2, db.getVersion());
        assertEquals(0, db.rawQuery("SELECT * FROM BASE_SETT_ENTITY", null).getCount());
        assertTrue("tables the old schema lacked are made", new HeartDao().insert(heart(BAND, 1L, 70)));
    }

    private static void pairBand() {
        PairInfo device = new PairInfo();
        device.deviceName = BAND;
        device.macAddress = ADDR;
        BindApp.currentDevice = device;
    }

    private static SportEntity sport(String band, long time, int steps, int cal, float dis) {
        return new SportEntity(null, band, time, steps, cal, dis);
    }

    private static SleepTotalEntity night(String band, long time, int light, int deep, int awake) {
        return new SleepTotalEntity(null, band, light, deep, awake, time);
    }

    @Test
    public void sportAndSleepDaysSumTheBandsRowsWithinTheDay() {
        pairBand();
        Calendar wednesday = Calendar.getInstance();
        wednesday.set(2024, Calendar.MAY, 15, 13, 0, 0);
        long day = DateUtils.getStartOfDay(wednesday);
        SportStatsQuery sports = new SportStatsQuery();
        assertTrue(sports.saveAll(Arrays.asList(sport(BAND, day + 7200, 500, 20, 0.25f),
                sport(BAND, day + 3600, 1000, 40, 0.75f), sport(BAND, day - 1, 9999, 1, 1f),
                sport(BAND, day + 86400, 8888, 1, 1f), sport("G01OTHER", day + 60, 7777, 1, 1f))));

        SleepRecord today = sports.getDaySummary(wednesday).get(0);
        assertEquals(1500, today.kind);
        assertEquals(60, today.size);
        assertEquals(1f, today.ratio, 1e-4f);
        assertEquals("the latest row's time", day + 7200, today.timestamp);
        List<SleepRecord> week = sports.getWeekDaily(wednesday);
        assertEquals(7, week.size());
        assertEquals(9999, week.get(2).kind); // Tuesday, a second before midnight
        assertEquals(1500, week.get(3).kind);
        assertEquals(8888, week.get(4).kind);

        SleepStatsQuery sleeps = new SleepStatsQuery();
        sleeps.saveAll(Arrays.asList(night(BAND, day + 100, 120, 60, 2), night(BAND, day + 200, 30, 10, 1),
                night(BAND, day - 5, 999, 999, 9), night("G01OTHER", day + 150, 999, 999, 9)));
        TimeStampRecord sleep = sleeps.getDaySummary(wednesday).get(0);
        assertEquals(150, sleep.type);
        assertEquals(70, sleep.count);
        assertEquals(3, sleep.flags);
        assertEquals(day + 200, sleep.startTime);
    }

    private static ActivityData round(int year, int month, int day, String course, int strokes) {
        ActivityData d = new ActivityData();
        d.sampleCount = year;
        d.interval = month;
        d.offset = day;
        d.total = 1;
        d.label = course;
        d.rawData[0] = (byte) strokes;
        return d;
    }

    @Test
    public void golfRoundsComeBackByYearAndASecondSyncUpdatesInPlace() {
        pairBand();
        GolfDataDao golf = new GolfDataDao();
        golf.saveGolfData(Arrays.asList(round(2024, 5, 12, "Lakeside", 72), round(2024, 6, 2, "Hillside", 80),
                round(2023, 9, 9, "Old Links", 90)));
        golf.saveGolfData(Arrays.asList(round(2024, 5, 12, "Lakeside", 70)));

        List<ActivityData> year = golf.loadGolfData(BAND, 2024);
        assertEquals(2, year.size());
        assertEquals("Lakeside", year.get(0).label);
        assertEquals(70, year.get(0).rawData[0]);
        assertEquals(3, golf.loadGolfData(BAND, 0).size());
        assertTrue(golf.loadGolfData("G01OTHER", 0).isEmpty());

        golf.deleteGolfData(BAND, round(2024, 6, 2, "Hillside", 80));
        assertEquals(1, golf.loadGolfData(BAND, 2024).size());
    }

    @Test
    public void alarmsAreKeptPerBandAndClashOnlyAtTheSameTimeOnASharedDay() {
        pairBand();
        AlertDao alarms = new AlertDao();
        RemindData wake = new RemindData(1, 0b0000101, 2, 7 * 60, null);
        wake.remindSetOk = 1;
        alarms.saveFromBean(wake);
        wake.minuteOfDay = 7 * 60 + 30;
        alarms.updateAlert(wake);

        List<RemindData> stored = alarms.loadAlerts(BAND);
        assertEquals(1, stored.size());
        RemindData back = stored.get(0);
        assertEquals(1, back.remindIndex);
        assertEquals(450, back.minuteOfDay);
        assertEquals(0b0000101, back.weekRepeat);
        assertEquals(2, back.alertType);
        assertEquals(1, back.remindSetOk);
        assertTrue(alarms.loadAlerts("G01OTHER").isEmpty());

        assertFalse(alarms.canAdd(new RemindData(2, 0b0000100, 0, 450, null)));
        assertTrue(alarms.canAdd(new RemindData(2, 0b0000010, 0, 450, null)));
        assertTrue(alarms.canAdd(new RemindData(2, 0b0000100, 0, 451, null)));
        assertTrue("an alarm does not clash with itself", alarms.canAdd(wake));

        alarms.deleteAlert(wake);
        assertTrue(alarms.loadAlerts(BAND).isEmpty());
    }

    @Test
    public void settingsAreStoredPerBandWithDefaultsOnFirstRead() {
        SettingDao settings = new SettingDao();
        SyncRequest first = settings.loadSetting(BAND);
        assertEquals(1320, first.timeout);
        assertEquals(360, first.volume);
        assertTrue(first.vibrate);

        settings.saveSetting(new SyncRequest(0, 22 * 60, 7 * 60), BAND);
        settings.saveSetting(new SyncRequest(1, 21 * 60, 6 * 60), "G01OTHER"); // never read before
        SyncRequest back = settings.loadSetting(BAND);
        assertEquals(22 * 60, back.timeout);
        assertEquals(7 * 60, back.volume);
        assertFalse(back.vibrate);
        assertEquals(21 * 60, settings.loadSetting("G01OTHER").timeout);
        assertEquals(2, settings.loadAll(BaseSettEntity.class).size());
    }

    @Test
    public void theConnectedBandComesBackAsTheCurrentDeviceWithItsCounts() {
        pairBand();
        BleDeviceDao devices = new BleDeviceDao();
        BleDeviceList band = new BleDeviceList(null, BAND, ADDR, 1, true, 0, 0);
        devices.insertDevice(new BleDeviceList(null, "G01OTHER", "C0:00:00:00:00:01", 1, false, 7, 7));
        devices.insertDevice(band);
        devices.updateCount(0, 13);
        devices.updateCount(1, 4);

        BindApp.currentDevice = null;
        BindApp.loadCurrentDevice();
        PairInfo current = BindApp.getCurrentDevice();
        assertEquals(BAND, current.deviceName);
        assertEquals(ADDR, current.macAddress);
        assertEquals(13, current.firmwareVersion);
        assertEquals(4, current.connectCount);
        assertEquals(2, devices.loadDevices().size());
    }

    private static SumaryEntity month(String band, int year, int month, int steps) {
        SumaryEntity m = new SumaryEntity();
        m.setBlename(band);
        m.setYear(year);
        m.setMonth(month);
        m.setSportStep(steps);
        return m;
    }

    @Test
    public void monthSummariesComeBackForTheirYearInMonthOrder() {
        SummaryQuery summaries = new SummaryQuery();
        summaries.addSummary(month(BAND, 2024, Calendar.JUNE, 5000));
        summaries.addSummary(month(BAND, 2024, Calendar.JANUARY, 3000));
        summaries.addSummary(month(BAND, 2023, Calendar.JUNE, 9000));
        summaries.addSummary(month("G01OTHER", 2024, Calendar.MARCH, 7000));
        Calendar june = Calendar.getInstance();
        june.set(2024, Calendar.JUNE, 20);
        List<SumaryEntity> rows = summaries.getMonthRecords(june, BAND);
        assertEquals(1, rows.size());
        rows.get(0).setSportStep(5500);
        summaries.storeSummary(rows.get(0));

        List<ReportItem> year = summaries.getYearReport(june, BAND);
        assertEquals(2, year.size());
        assertEquals(Calendar.JANUARY, year.get(0).month);
        assertEquals(3000, year.get(0).steps);
        assertEquals(Calendar.JUNE, year.get(1).month);
        assertEquals(5500, year.get(1).steps);
    }
}
