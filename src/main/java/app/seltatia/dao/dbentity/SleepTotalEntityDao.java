/*
 * Maps SleepTotalEntity objects to rows of the SLEEP_TOTAL_ENTITY SQLite table and back, as the
 * hooks greenDAO's AbstractDao calls around the SQL it runs. Writes pass through bindValues, which
 * copies the six fields into statement parameters 1 to 6, and reads pass through readKey and the
 * two readEntity methods, which take the same six columns from a cursor starting at an offset.
 * Properties, createTable, the bind indices and the cursor offsets all share one column order, so
 * a column changed in one place must change in all four.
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
DAO for table "SLEEP_TOTAL_ENTITY".
*/
public class SleepTotalEntityDao extends AbstractDao<SleepTotalEntity, Long> {

    /**
     * Has to equal the table name quoted in createTable and dropTable, which spell it out as
     * literals instead of using this field.
     */
    public static final String TABLENAME = "SLEEP_TOTAL_ENTITY";

    /** 
     * Properties of entity SleepTotalEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
    
        /**
         * Ordinal 0 is the key, stored in _id although its name string is bandid. Every ordinal is
         * the column's position in createTable and its cursor offset in readEntity, and one less
         * than its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "bandid", true, "_id");
        public final static Property BandName = new Property(1, String.class, "bandname", false, "BANDNAME");
        public final static Property LightSleep = new Property(2, int.class, "lightsleep", false, "LIGHTSLEEP");
        public final static Property DeepSleep = new Property(3, int.class, "deepsleep", false, "DEEPSLEEP");
        public final static Property Awake = new Property(4, int.class, "awake", false, "AWAKE");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
    }

    public SleepTotalEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // BANDNAME is the one nullable data column; the sleep counts and TIME are NOT NULL to
        // match their primitive fields. With ifNotExists false this fails with an SQLite error if
        // the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_TOTAL_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BANDNAME\" TEXT," + // 1: bandName
                "\"LIGHTSLEEP\" INTEGER NOT NULL ," + // 2: lightSleep
                "\"DEEPSLEEP\" INTEGER NOT NULL ," + // 3: deepSleep
                "\"AWAKE\" INTEGER NOT NULL ," + // 4: awake
                "\"TIME\" INTEGER NOT NULL );"); // 5: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_TOTAL_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepTotalEntity entity) {
        // The statement is reused from one entity to the next, so clearing first keeps a null id
        // or bandName from inheriting the previous entity's value; an unbound parameter is NULL,
        // and a NULL _id makes SQLite assign a fresh rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bandName = entity.getBandName();
        if (bandName != null) {
            stmt.bindString(2, bandName);
        }
        stmt.bindLong(3, entity.getLightSleep());
        stmt.bindLong(4, entity.getDeepSleep());
        stmt.bindLong(5, entity.getAwake());
        stmt.bindLong(6, entity.getTime());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepTotalEntity entity) {
        // Binds exactly as the DatabaseStatement overload does, for a raw Android SQLiteStatement;
        // the two must keep the same order and null checks.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bandName = entity.getBandName();
        if (bandName != null) {
            stmt.bindString(2, bandName);
        }
        stmt.bindLong(3, entity.getLightSleep());
        stmt.bindLong(4, entity.getDeepSleep());
        stmt.bindLong(5, entity.getAwake());
        stmt.bindLong(6, entity.getTime());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SleepTotalEntity readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so with offset 3 the _id comes from column 3 and
        // TIME from column 8. Only the id and bandName columns are checked with isNull, so that
        // NULL comes back as null rather than a number.
        SleepTotalEntity entity = new SleepTotalEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bandName
            cursor.getInt(offset + 2), // lightSleep
            cursor.getInt(offset + 3), // deepSleep
            cursor.getInt(offset + 4), // awake
            cursor.getLong(offset + 5) // time
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SleepTotalEntity entity, long rowId) {
        // Writes the generated rowid back through setId, so after insert the entity carries
        // the same key the database assigned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SleepTotalEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected void readEntity(Cursor cursor, SleepTotalEntity entity, int offset) {
        // Overwrites every field of an existing instance in the same column order as the
        // constructor call above, bringing an object already in memory back in line with its row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBandName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLightSleep(cursor.getInt(offset + 2));
        entity.setDeepSleep(cursor.getInt(offset + 3));
        entity.setAwake(cursor.getInt(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
    }

    @Override
    protected boolean hasKey(SleepTotalEntity entity) {
        // True once id is set, whether by the caller or by updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class call updateKeyAfterInsert after each insert, so the
        // new key reaches the entity.
        return true;
    }

}
