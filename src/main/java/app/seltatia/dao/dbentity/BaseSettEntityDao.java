package app.seltatia.dao.dbentity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BASE_SETT_ENTITY".
 */
public class BaseSettEntityDao extends AbstractDao<BaseSettEntity, Long> {

    public static final String TABLENAME = "BASE_SETT_ENTITY";

    /**
     * Properties of entity BaseSettEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property bleName = new Property(1, String.class, "bleName", false, "BLE_NAME");
        public final static Property vibrate = new Property(2, boolean.class, "vibrate", false, "VIBRATE");
        public final static Property autoSync = new Property(3, boolean.class, "autoSync", false, "AUTO_SYNC");
        public final static Property timeout = new Property(4, int.class, "timeout", false, "TIMEOUT");
        public final static Property volume = new Property(5, int.class, "volume", false, "VOLUME");
        public final static Property heartAlarm = new Property(6, int.class, "heartAlarm", false, "HEART_ALARM");
        public final static Property stepGoal = new Property(7, int.class, "stepGoal", false, "STEP_GOAL");
        public final static Property brightness = new Property(8, int.class, "brightness", false, "BRIGHTNESS");
        public final static Property calorieGoal = new Property(9, int.class, "calorieGoal", false, "CALORIE_GOAL");
    }

    public BaseSettEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_SETT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BLE_NAME\" TEXT," + // 1: bleName
                "\"VIBRATE\" INTEGER NOT NULL ," + // 2: vibrate
                "\"AUTO_SYNC\" INTEGER NOT NULL ," + // 3: autoSync
                "\"TIMEOUT\" INTEGER NOT NULL ," + // 4: timeout
                "\"VOLUME\" INTEGER NOT NULL ," + // 5: volume
                "\"HEART_ALARM\" INTEGER NOT NULL ," + // 6: heartAlarm
                "\"STEP_GOAL\" INTEGER NOT NULL ," + // 7: stepGoal
                "\"BRIGHTNESS\" INTEGER NOT NULL ," + // 8: brightness
                "\"CALORIE_GOAL\" INTEGER NOT NULL );"); // 9: calorieGoal
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_SETT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseSettEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String bleName = entity.getBleName();
        if (bleName != null) {
            stmt.bindString(2, bleName);
        }
        stmt.bindLong(3, entity.isVibrate() ? 1L : 0L);
        stmt.bindLong(4, entity.isAutoSync() ? 1L : 0L);
        stmt.bindLong(5, entity.getTimeout());
        stmt.bindLong(6, entity.getVolume());
        stmt.bindLong(7, entity.getHeartAlarm());
        stmt.bindLong(8, entity.getStepGoal());
        stmt.bindLong(9, entity.getBrightness());
        stmt.bindLong(10, entity.getCalorieGoal());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseSettEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String bleName = entity.getBleName();
        if (bleName != null) {
            stmt.bindString(2, bleName);
        }
        stmt.bindLong(3, entity.isVibrate() ? 1L : 0L);
        stmt.bindLong(4, entity.isAutoSync() ? 1L : 0L);
        stmt.bindLong(5, entity.getTimeout());
        stmt.bindLong(6, entity.getVolume());
        stmt.bindLong(7, entity.getHeartAlarm());
        stmt.bindLong(8, entity.getStepGoal());
        stmt.bindLong(9, entity.getBrightness());
        stmt.bindLong(10, entity.getCalorieGoal());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BaseSettEntity readEntity(Cursor cursor, int offset) {
        BaseSettEntity entity = new BaseSettEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bleName
            cursor.getShort(offset + 2) != 0, // vibrate
            cursor.getShort(offset + 3) != 0, // autoSync
            cursor.getInt(offset + 4), // timeout
            cursor.getInt(offset + 5), // volume
            cursor.getInt(offset + 6), // heartAlarm
            cursor.getInt(offset + 7), // stepGoal
            cursor.getInt(offset + 8), // brightness
            cursor.getInt(offset + 9) // calorieGoal
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, BaseSettEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBleName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVibrate(cursor.getShort(offset + 2) != 0);
        entity.setAutoSync(cursor.getShort(offset + 3) != 0);
        entity.setTimeout(cursor.getInt(offset + 4));
        entity.setVolume(cursor.getInt(offset + 5));
        entity.setHeartAlarm(cursor.getInt(offset + 6));
        entity.setStepGoal(cursor.getInt(offset + 7));
        entity.setBrightness(cursor.getInt(offset + 8));
        entity.setCalorieGoal(cursor.getInt(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(BaseSettEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BaseSettEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean hasKey(BaseSettEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
