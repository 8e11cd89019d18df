/*
 * Converts SportEntity objects to and from rows of the SPORT_ENTITY table for greenDAO's
 * AbstractDao, which prepares the statements and cursors and calls these methods. The bindValues
 * pair copies fields into parameters 1 to 6 for insert and update, while readEntity and readKey
 * pull the same columns back out of a cursor from a given offset. Unlike the sleep table, the time
 * here is a nullable Long, so it gets the same null checks as the id and band name.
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
DAO for table "SPORT_ENTITY".
*/
public class SportEntityDao extends AbstractDao<SportEntity, Long> {

    /**
     * Must stay equal to the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "SPORT_ENTITY";

    /** 
     * Properties of entity SportEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
    
        /**
         * The key property, named bandid but held in column _id. Each Property's ordinal is both
         * its createTable position and its cursor offset, and its bind index is that ordinal plus
         * one.
         */
        public final static Property Id = new Property(0, Long.class, "bandid", true, "_id");
        public final static Property BandName = new Property(1, String.class, "bandname", false, "BANDNAME");
        public final static Property Time = new Property(2, Long.class, "time", false, "TIME");
        public final static Property Step = new Property(3, int.class, "step", false, "STEP");
        public final static Property Cal = new Property(4, int.class, "cal", false, "CAL");
        public final static Property Dis = new Property(5, float.class, "dis", false, "DIS");
    }

    public SportEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIME has no NOT NULL, matching the nullable Long time field, while STEP, CAL and the
        // REAL column DIS are required.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BANDNAME\" TEXT," + // 1: bandName
                "\"TIME\" INTEGER," + // 2: time
                "\"STEP\" INTEGER NOT NULL ," + // 3: step
                "\"CAL\" INTEGER NOT NULL ," + // 4: cal
                "\"DIS\" REAL NOT NULL );"); // 5: dis
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SportEntity entity) {
        // Clearing matters because the statement is reused: a null id, bandName or time would
        // otherwise keep the prior entity's bound value instead of going in as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bandName = entity.getBandName();
        if (bandName != null) {
            stmt.bindString(2, bandName);
        }
 
        // A null time leaves parameter 3 unbound, which SQLite stores as NULL in the TIME column.
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(3, time);
        }
        stmt.bindLong(4, entity.getStep());
        stmt.bindLong(5, entity.getCal());
        // The float distance is widened to double for the REAL column; readEntity narrows it back
        // with getFloat, so 2.5f is stored as 2.5 and read back as 2.5f.
        stmt.bindDouble(6, entity.getDis());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SportEntity entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement, and must stay in step
        // with it.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bandName = entity.getBandName();
        if (bandName != null) {
            stmt.bindString(2, bandName);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(3, time);
        }
        stmt.bindLong(4, entity.getStep());
        stmt.bindLong(5, entity.getCal());
        stmt.bindDouble(6, entity.getDis());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SportEntity readEntity(Cursor cursor, int offset) {
        // Three columns, id, bandName and time, go through isNull so NULL becomes null; step, cal
        // and dis are NOT NULL and are read directly. With offset 2 the row spans cursor columns 2
        // to 7.
        SportEntity entity = new SportEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bandName
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // time
            cursor.getInt(offset + 3), // step
            cursor.getInt(offset + 4), // cal
            cursor.getFloat(offset + 5) // dis
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SportEntity entity, long rowId) {
        // Stores the generated rowid on the entity through setId after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SportEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected void readEntity(Cursor cursor, SportEntity entity, int offset) {
        // Refills an existing instance field by field in the constructor's column order, so an
        // object already held reflects the stored row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBandName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setStep(cursor.getInt(offset + 3));
        entity.setCal(cursor.getInt(offset + 4));
        entity.setDis(cursor.getFloat(offset + 5));
    }

    @Override
    protected boolean hasKey(SportEntity entity) {
        // A SportEntity counts as keyed once its id is non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows the base class to write the insert's rowid back through
        // updateKeyAfterInsert.
        return true;
    }

}
