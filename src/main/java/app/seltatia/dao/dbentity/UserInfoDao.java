/*
 * Persists UserInfo, a profile with body measures, goals, display settings, sport totals and four
 * notification switches, in the USER_INFO table through greenDAO's AbstractDao. The base class
 * prepares insert and update statements and calls bindValues to fill parameters 1 to 22, then uses
 * readEntity and readKey to turn cursor rows back into objects. Booleans have no SQLite type of
 * their own, so they are written as the integers 1 and 0 and read back as true for any nonzero
 * value. Properties, createTable, the bind indices and the cursor offsets share one column order,
 * and the nullable columns, the key and two text ids, sit between primitive ones, so each index
 * has to be checked against that order.
 */
package app.seltatia.dao.dbentity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * Repeated literally in createTable and dropTable, which must change with it.
     */
    public static final String TABLENAME = "USER_INFO";

    /** 
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
    
        /**
         * The key in column _id; each ordinal below is the column's position in createTable and
         * its cursor offset, with bind index one higher.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Age = new Property(1, int.class, "age", false, "AGE");
        /**
         * The column string ACOUNTID is what the SQL, bind index 3 and offset 2 line up with; it
         * must match createTable character for character.
         */
        public final static Property AccountId = new Property(2, String.class, "acountid", false, "ACOUNTID");
        public final static Property BandId = new Property(3, String.class, "bandid", false, "BANDID");
        public final static Property Gender = new Property(4, int.class, "gender", false, "GENDER");
        public final static Property Height = new Property(5, int.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(6, float.class, "weight", false, "WEIGHT");
        public final static Property GoalSteps = new Property(7, int.class, "goal_steps", false, "GOAL_STEPS");
        public final static Property GoalCal = new Property(8, int.class, "goal_cal", false, "GOAL_CAL");
        public final static Property GoalDis = new Property(9, int.class, "goal_dis", false, "GOAL_DIS");
        public final static Property ScreenTime = new Property(10, int.class, "screentime", false, "SCREENTIME");
        public final static Property ScreenDir = new Property(11, int.class, "screendir", false, "SCREENDIR");
        public final static Property TimeForm = new Property(12, int.class, "timeform", false, "TIMEFORM");
        public final static Property HrSimpleTime = new Property(13, int.class, "hrsimpletime", false, "HRSIMPLETIME");
        /**
         * Its column is DISUINT, and that exact spelling is what createTable declares and what
         * queries through this Property use.
         */
        public final static Property DisUnit = new Property(14, int.class, "disuint", false, "DISUINT");
        public final static Property SportSteps = new Property(15, int.class, "sportsteps", false, "SPORTSTEPS");
        public final static Property SportCal = new Property(16, int.class, "sportcal", false, "SPORTCAL");
        public final static Property SportDis = new Property(17, float.class, "sportdis", false, "SPORTDIS");
        /**
         * The four notification flags are boolean fields kept in INTEGER columns as 1 or 0.
         */
        public final static Property NotiCall = new Property(18, boolean.class, "noti_call", false, "NOTI_CALL");
        public final static Property NotiMissCall = new Property(19, boolean.class, "noti_misscall", false, "NOTI_MISSCALL");
        public final static Property NotiSms = new Property(20, boolean.class, "noti_sms", false, "NOTI_SMS");
        public final static Property NotiEmail = new Property(21, boolean.class, "noti_email", false, "NOTI_EMAIL");
    }

    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ACOUNTID and BANDID are the only nullable data columns; the rest are NOT NULL to match
        // primitive fields, with WEIGHT and SPORTDIS as REAL for floats. Without IF NOT EXISTS the
        // statement fails if USER_INFO already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"AGE\" INTEGER NOT NULL ," + // 1: age
                "\"ACOUNTID\" TEXT," + // 2: acountId
                "\"BANDID\" TEXT," + // 3: bandId
                "\"GENDER\" INTEGER NOT NULL ," + // 4: gender
                "\"HEIGHT\" INTEGER NOT NULL ," + // 5: height
                "\"WEIGHT\" REAL NOT NULL ," + // 6: weight
                "\"GOAL_STEPS\" INTEGER NOT NULL ," + // 7: goal_steps
                "\"GOAL_CAL\" INTEGER NOT NULL ," + // 8: goal_cal
                "\"GOAL_DIS\" INTEGER NOT NULL ," + // 9: goal_dis
                "\"SCREENTIME\" INTEGER NOT NULL ," + // 10: screenTime
                "\"SCREENDIR\" INTEGER NOT NULL ," + // 11: screenDir
                "\"TIMEFORM\" INTEGER NOT NULL ," + // 12: timeForm
                "\"HRSIMPLETIME\" INTEGER NOT NULL ," + // 13: hrSimpleTime
                "\"DISUINT\" INTEGER NOT NULL ," + // 14: disUnit
                "\"SPORTSTEPS\" INTEGER NOT NULL ," + // 15: sportSteps
                "\"SPORTCAL\" INTEGER NOT NULL ," + // 16: sportCal
                "\"SPORTDIS\" REAL NOT NULL ," + // 17: sportDis
                "\"NOTI_CALL\" INTEGER NOT NULL ," + // 18: notiCall
                "\"NOTI_MISSCALL\" INTEGER NOT NULL ," + // 19: notiMissCall
                "\"NOTI_SMS\" INTEGER NOT NULL ," + // 20: notiSms
                "\"NOTI_EMAIL\" INTEGER NOT NULL );"); // 21: notiEmail
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // The statement is reused, so clearing first stops a null id, acountId or bandId from
        // inheriting the previous entity's bound value; unbound parameters are NULL, and a NULL
        // _id makes SQLite assign a rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Age sits between the key and the two nullable strings, so its bind index 2 and offset 1
        // come before theirs.
        stmt.bindLong(2, entity.getAge());
 
        String acountId = entity.getAcountId();
        if (acountId != null) {
            stmt.bindString(3, acountId);
        }
 
        String bandId = entity.getBandId();
        if (bandId != null) {
            stmt.bindString(4, bandId);
        }
        stmt.bindLong(5, entity.getGender());
        stmt.bindLong(6, entity.getHeight());
        // Weight is a float widened to double for the REAL column; getFloat narrows it again on
        // read, so 70.5f round-trips as 70.5f.
        stmt.bindDouble(7, entity.getWeight());
        stmt.bindLong(8, entity.getGoalSteps());
        stmt.bindLong(9, entity.getGoalCal());
        stmt.bindLong(10, entity.getGoalDis());
        stmt.bindLong(11, entity.getScreenTime());
        stmt.bindLong(12, entity.getScreenDir());
        stmt.bindLong(13, entity.getTimeForm());
        stmt.bindLong(14, entity.getHrSimpleTime());
        stmt.bindLong(15, entity.getDisUnit());
        stmt.bindLong(16, entity.getSportSteps());
        stmt.bindLong(17, entity.getSportCal());
        stmt.bindDouble(18, entity.getSportDis());
        // Each flag becomes 1 or 0; for example notiCall true binds 1 and notiSms false binds 0.
        stmt.bindLong(19, entity.isNotiCall() ? 1L: 0L);
        stmt.bindLong(20, entity.isNotiMissCall() ? 1L: 0L);
        stmt.bindLong(21, entity.isNotiSms() ? 1L: 0L);
        stmt.bindLong(22, entity.isNotiEmail() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Binds exactly as the DatabaseStatement overload does, for a raw SQLiteStatement; both
        // must keep the same indices and null checks.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAge());
 
        String acountId = entity.getAcountId();
        if (acountId != null) {
            stmt.bindString(3, acountId);
        }
 
        String bandId = entity.getBandId();
        if (bandId != null) {
            stmt.bindString(4, bandId);
        }
        stmt.bindLong(5, entity.getGender());
        stmt.bindLong(6, entity.getHeight());
        stmt.bindDouble(7, entity.getWeight());
        stmt.bindLong(8, entity.getGoalSteps());
        stmt.bindLong(9, entity.getGoalCal());
        stmt.bindLong(10, entity.getGoalDis());
        stmt.bindLong(11, entity.getScreenTime());
        stmt.bindLong(12, entity.getScreenDir());
        stmt.bindLong(13, entity.getTimeForm());
        stmt.bindLong(14, entity.getHrSimpleTime());
        stmt.bindLong(15, entity.getDisUnit());
        stmt.bindLong(16, entity.getSportSteps());
        stmt.bindLong(17, entity.getSportCal());
        stmt.bindDouble(18, entity.getSportDis());
        stmt.bindLong(19, entity.isNotiCall() ? 1L: 0L);
        stmt.bindLong(20, entity.isNotiMissCall() ? 1L: 0L);
        stmt.bindLong(21, entity.isNotiSms() ? 1L: 0L);
        stmt.bindLong(22, entity.isNotiEmail() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key column, giving null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Reads 22 columns from offset onward, so with offset 2 the key is column 2 and notiEmail
        // column 23; only id, acountId and bandId are checked with isNull, and the flags are
        // decoded from their stored integers.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // age
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // acountId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bandId
            cursor.getInt(offset + 4), // gender
            cursor.getInt(offset + 5), // height
            cursor.getFloat(offset + 6), // weight
            cursor.getInt(offset + 7), // goal_steps
            cursor.getInt(offset + 8), // goal_cal
            cursor.getInt(offset + 9), // goal_dis
            cursor.getInt(offset + 10), // screenTime
            cursor.getInt(offset + 11), // screenDir
            cursor.getInt(offset + 12), // timeForm
            cursor.getInt(offset + 13), // hrSimpleTime
            cursor.getInt(offset + 14), // disUnit
            cursor.getInt(offset + 15), // sportSteps
            cursor.getInt(offset + 16), // sportCal
            cursor.getFloat(offset + 17), // sportDis
            cursor.getShort(offset + 18) != 0, // notiCall
            cursor.getShort(offset + 19) != 0, // notiMissCall
            cursor.getShort(offset + 20) != 0, // notiSms
            cursor.getShort(offset + 21) != 0 // notiEmail
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Stores the rowid SQLite assigned on the entity; with _id declared INTEGER PRIMARY KEY,
        // that rowid is the row's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserInfo entity) {
        if(entity != null) {
            // Returns null for a null entity rather than dereferencing it.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Refills an existing instance in the constructor's column order, so a held object matches
        // its row again.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAge(cursor.getInt(offset + 1));
        entity.setAcountId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBandId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGender(cursor.getInt(offset + 4));
        entity.setHeight(cursor.getInt(offset + 5));
        entity.setWeight(cursor.getFloat(offset + 6));
        entity.setGoalSteps(cursor.getInt(offset + 7));
        entity.setGoalCal(cursor.getInt(offset + 8));
        entity.setGoalDis(cursor.getInt(offset + 9));
        entity.setScreenTime(cursor.getInt(offset + 10));
        entity.setScreenDir(cursor.getInt(offset + 11));
        entity.setTimeForm(cursor.getInt(offset + 12));
        entity.setHrSimpleTime(cursor.getInt(offset + 13));
        entity.setDisUnit(cursor.getInt(offset + 14));
        entity.setSportSteps(cursor.getInt(offset + 15));
        entity.setSportCal(cursor.getInt(offset + 16));
        entity.setSportDis(cursor.getFloat(offset + 17));
        // Any nonzero stored value reads as true, so 1 and 2 both give true and only 0 gives
        // false.
        entity.setNotiCall(cursor.getShort(offset + 18) != 0);
        entity.setNotiMissCall(cursor.getShort(offset + 19) != 0);
        entity.setNotiSms(cursor.getShort(offset + 20) != 0);
        entity.setNotiEmail(cursor.getShort(offset + 21) != 0);
    }

    @Override
    protected boolean hasKey(UserInfo entity) {
        // True once the id is non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to call updateKeyAfterInsert after an insert and
        // store the new key on the entity.
        return true;
    }

}
