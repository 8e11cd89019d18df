/*
 * Stores SumaryEntity rows, a BLE name with year, month and week fields and sport, sleep and
 * heart-rate figures, in the SUMARY_ENTITY table through greenDAO's AbstractDao. The base class
 * prepares statements and calls bindValues to fill parameters 1 to 15 from the entity, and reads
 * rows back with readEntity, either as a new object or into an existing one. All fifteen columns
 * share one order across Properties, createTable, the bind indices and the cursor offsets. Apart
 * from the key, blename is the only column that may be NULL, so every other field is bound and
 * read without a null check.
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
DAO for table "SUMARY_ENTITY".
*/
public class SumaryEntityDao extends AbstractDao<SumaryEntity, Long> {

    /**
     * Repeated as a literal in createTable and dropTable, so a rename has to touch all three.
     */
    public static final String TABLENAME = "SUMARY_ENTITY";

    /** 
     * Properties of entity SumaryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
    
        /**
         * Ordinal 0 is the key in column _id; from here on each ordinal is the column's place in
         * createTable and its cursor offset, with bind index one higher.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Blename = new Property(1, String.class, "blename", false, "BLENAME");
        public final static Property Year = new Property(2, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(3, int.class, "month", false, "MONTH");
        public final static Property Week = new Property(4, int.class, "week", false, "WEEK");
        public final static Property SportStep = new Property(5, int.class, "sportstep", false, "SPORTSTEP");
        public final static Property SportDis = new Property(6, float.class, "sportdis", false, "SPORTDIS");
        /**
         * The one long in this set besides the key, stored as INTEGER and read with getLong, while
         * the other counts are int.
         */
        public final static Property SportCal = new Property(7, long.class, "sportcal", false, "SPORTCAL");
        public final static Property SleepDeep = new Property(8, int.class, "sleepdeep", false, "SLEEPDEEP");
        public final static Property SleepLight = new Property(9, int.class, "sleeplight", false, "SLEEPLIGHT");
        public final static Property SleepAwake = new Property(10, int.class, "sleepawake", false, "SLEEPAWAKE");
        public final static Property Sleep = new Property(11, int.class, "sleep", false, "SLEEP");
        public final static Property HeartAvg = new Property(12, int.class, "heartavg", false, "HEARTAVG");
        public final static Property HeartMax = new Property(13, int.class, "heartmax", false, "HEARTMAX");
        public final static Property HeartMin = new Property(14, int.class, "heartmin", false, "HEARTMIN");
    }

    public SumaryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column after BLENAME is NOT NULL, which fits the primitive fields; SPORTDIS is
        // REAL for the float distance. Without IF NOT EXISTS the statement errors when the table
        // is already there.
        db.execSQL("CREATE TABLE " + constraint + "\"SUMARY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BLENAME\" TEXT," + // 1: blename
                "\"YEAR\" INTEGER NOT NULL ," + // 2: year
                "\"MONTH\" INTEGER NOT NULL ," + // 3: month
                "\"WEEK\" INTEGER NOT NULL ," + // 4: week
                "\"SPORTSTEP\" INTEGER NOT NULL ," + // 5: sportStep
                "\"SPORTDIS\" REAL NOT NULL ," + // 6: sportDis
                "\"SPORTCAL\" INTEGER NOT NULL ," + // 7: sportCal
                "\"SLEEPDEEP\" INTEGER NOT NULL ," + // 8: sleepDeep
                "\"SLEEPLIGHT\" INTEGER NOT NULL ," + // 9: sleepLight
                "\"SLEEPAWAKE\" INTEGER NOT NULL ," + // 10: sleepAwake
                "\"SLEEP\" INTEGER NOT NULL ," + // 11: sleep
                "\"HEARTAVG\" INTEGER NOT NULL ," + // 12: heartAvg
                "\"HEARTMAX\" INTEGER NOT NULL ," + // 13: heartMax
                "\"HEARTMIN\" INTEGER NOT NULL );"); // 14: heartMin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUMARY_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SumaryEntity entity) {
        // Cleared first because the statement is reused across entities; otherwise a null id or
        // blename would keep the previous entity's bound value rather than going in as NULL, where
        // a NULL _id has SQLite pick a new rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String blename = entity.getBlename();
        if (blename != null) {
            stmt.bindString(2, blename);
        }
        // Index 3 for ordinal 2: parameters are 1-based, so each data column binds at its ordinal
        // plus one, through HEARTMIN at 15.
        stmt.bindLong(3, entity.getYear());
        stmt.bindLong(4, entity.getMonth());
        stmt.bindLong(5, entity.getWeek());
        stmt.bindLong(6, entity.getSportStep());
        // The float sportDis is widened to double for the REAL column and narrowed back with
        // getFloat on read.
        stmt.bindDouble(7, entity.getSportDis());
        // Bound as a long with no narrowing, matching the long field and the getLong used when
        // reading.
        stmt.bindLong(8, entity.getSportCal());
        stmt.bindLong(9, entity.getSleepDeep());
        stmt.bindLong(10, entity.getSleepLight());
        stmt.bindLong(11, entity.getSleepAwake());
        stmt.bindLong(12, entity.getSleep());
        stmt.bindLong(13, entity.getHeartAvg());
        stmt.bindLong(14, entity.getHeartMax());
        stmt.bindLong(15, entity.getHeartMin());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SumaryEntity entity) {
        // Same bindings as the DatabaseStatement overload above but on a raw SQLiteStatement; the
        // two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String blename = entity.getBlename();
        if (blename != null) {
            stmt.bindString(2, blename);
        }
        stmt.bindLong(3, entity.getYear());
        stmt.bindLong(4, entity.getMonth());
        stmt.bindLong(5, entity.getWeek());
        stmt.bindLong(6, entity.getSportStep());
        stmt.bindDouble(7, entity.getSportDis());
        stmt.bindLong(8, entity.getSportCal());
        stmt.bindLong(9, entity.getSleepDeep());
        stmt.bindLong(10, entity.getSleepLight());
        stmt.bindLong(11, entity.getSleepAwake());
        stmt.bindLong(12, entity.getSleep());
        stmt.bindLong(13, entity.getHeartAvg());
        stmt.bindLong(14, entity.getHeartMax());
        stmt.bindLong(15, entity.getHeartMin());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read, and a NULL _id yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SumaryEntity readEntity(Cursor cursor, int offset) {
        // Reads fifteen columns starting at offset, so with offset 1 the key is column 1 and
        // heartMin column 15; only id and blename are checked with isNull, the rest are NOT NULL
        // and read directly.
        SumaryEntity entity = new SumaryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // blename
            cursor.getInt(offset + 2), // year
            cursor.getInt(offset + 3), // month
            cursor.getInt(offset + 4), // week
            cursor.getInt(offset + 5), // sportStep
            cursor.getFloat(offset + 6), // sportDis
            cursor.getLong(offset + 7), // sportCal
            cursor.getInt(offset + 8), // sleepDeep
            cursor.getInt(offset + 9), // sleepLight
            cursor.getInt(offset + 10), // sleepAwake
            cursor.getInt(offset + 11), // sleep
            cursor.getInt(offset + 12), // heartAvg
            cursor.getInt(offset + 13), // heartMax
            cursor.getInt(offset + 14) // heartMin
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SumaryEntity entity, long rowId) {
        // Gives the entity the rowid SQLite assigned; because _id is INTEGER PRIMARY KEY, that
        // rowid is the key value stored in the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SumaryEntity entity) {
        if(entity != null) {
            // A null entity yields a null key instead of throwing.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected void readEntity(Cursor cursor, SumaryEntity entity, int offset) {
        // Overwrites each field of an existing instance in the same column order as the
        // constructor call above, so a held object matches its row again.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBlename(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setYear(cursor.getInt(offset + 2));
        entity.setMonth(cursor.getInt(offset + 3));
        entity.setWeek(cursor.getInt(offset + 4));
        entity.setSportStep(cursor.getInt(offset + 5));
        entity.setSportDis(cursor.getFloat(offset + 6));
        entity.setSportCal(cursor.getLong(offset + 7));
        entity.setSleepDeep(cursor.getInt(offset + 8));
        entity.setSleepLight(cursor.getInt(offset + 9));
        entity.setSleepAwake(cursor.getInt(offset + 10));
        entity.setSleep(cursor.getInt(offset + 11));
        entity.setHeartAvg(cursor.getInt(offset + 12));
        entity.setHeartMax(cursor.getInt(offset + 13));
        entity.setHeartMin(cursor.getInt(offset + 14));
    }

    @Override
    protected boolean hasKey(SumaryEntity entity) {
        // Non-null id means the entity already has a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True makes the base class pass the new rowid to updateKeyAfterInsert after an insert.
        return true;
    }

}
