package as.seltatia.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.seltatia.dao.dbentity.HeartEntity;
import app.seltatia.dao.dbentity.UserInfo;
import app.seltatia.dao.dbentity.UserInfoDao;
import as.baselibray.util.DateUtils;

import java.lang.reflect.Field;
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

    @Before
    public void freshDatabase() throws Exception {
        // DatabaseManager keeps one session for the process; each test gets its own database file.
        for (String name : new String[] {"instance", "database", "daoSession"}) {
            Field f = DatabaseManager.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        DatabaseManager.setContext(RuntimeEnvironment.getApplication());
    }

    private static HeartEntity heart(String band, long time, int rate) {
        HeartEntity h = new HeartEntity();
        h.setDeviceName(band);
        h.setSessionId(time);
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
}
