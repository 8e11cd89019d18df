/*
 * Maps AlertEntity objects to the ALERT_ENTITY table for greenDAO. It creates and drops the table,
 * binds an entity's fields into insert statements, and reads cursor rows back either into a new
 * entity or into an existing one. Column position is the contract that links these steps:
 * Properties ordinal n, cursor offset + n and bind index n + 1 all refer to the same column, from
 * _id at 0 to SETOK at 7. The table has no index besides the primary key.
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
 * DAO for table "ALERT_ENTITY".
*/
public class AlertEntityDao extends AbstractDao<AlertEntity, Long> {

    public static final String TABLENAME = "ALERT_ENTITY";

    /**
     * Properties of entity AlertEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BleName = new Property(1, String.class, "blename", false, "BLENAME");
        public final static Property Time = new Property(2, int.class, "time", false, "TIME");
        public final static Property Index = new Property(3, int.class, "index", false, "INDEX");
        public final static Property Repeat = new Property(4, int.class, "repeat", false, "REPEAT");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property TxtContext = new Property(6, String.class, "txtcontext", false, "TXTCONTEXT");
        /**
         * Column SETOK is filled by bindValues from getAlertStatus and written back by readEntity
         * through setAlertStatus, so the accessor names differ from the column name.
         */
        public final static Property SetOk = new Property(7, int.class, "setok", false, "SETOK");
    }

    public AlertEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The names are quoted because INDEX is an SQL keyword and would not parse as a bare
        // column name. BLENAME and TXTCONTEXT are the only nullable columns.
        db.execSQL("CREATE TABLE " + constraint + "\"ALERT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BLENAME\" TEXT," + // 1: blename
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"INDEX\" INTEGER NOT NULL ," + // 3: index
                "\"REPEAT\" INTEGER NOT NULL ," + // 4: repeat
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"TXTCONTEXT\" TEXT," + // 6: txtcontext
                "\"SETOK\" INTEGER NOT NULL );"); // 7: setok
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALERT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement db, AlertEntity entity) {
        // Clearing first stops a value bound for an earlier entity from staying in a reused
        // statement. A null id, BLENAME or TXTCONTEXT is left unbound and so stored as NULL.
        db.clearBindings();
 
        Long id = entity.getAlertId();
        if (id != null) {
            // A null alert id leaves _id as NULL, so SQLite assigns the rowid, and
            // updateKeyAfterInsert then puts it into the entity.
            db.bindLong(1, id);
        }
 
        String blename = entity.getBleName();
        if (blename != null) {
            db.bindString(2, blename);
        }
        db.bindLong(3, entity.getTime());
        db.bindLong(4, entity.getIndex());
        db.bindLong(5, entity.getRepeat());
        db.bindLong(6, entity.getType());
 
        String txtcontext = entity.getText();
        if (txtcontext != null) {
            db.bindString(7, txtcontext);
        }
        // The bind index is the ordinal plus one: TXTCONTEXT, ordinal 6, is bound at 7, and SETOK,
        // ordinal 7, at 8.
        db.bindLong(8, entity.getAlertStatus());

    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlertEntity entity) {
        // Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement; keep
        // the two identical.
        stmt.clearBindings();
 
        Long id = entity.getAlertId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String blename = entity.getBleName();
        if (blename != null) {
            stmt.bindString(2, blename);
        }
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getIndex());
        stmt.bindLong(5, entity.getRepeat());
        stmt.bindLong(6, entity.getType());
 
        String txtcontext = entity.getText();
        if (txtcontext != null) {
            stmt.bindString(7, txtcontext);
        }
        stmt.bindLong(8, entity.getAlertStatus());

    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AlertEntity readEntity(Cursor cursor, int offset) {
        // The arguments follow column order, so the AlertEntity constructor's parameter order must
        // match offsets 0 to 7.
        AlertEntity entity = new AlertEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // blename
                cursor.getInt(offset + 2), // time
                cursor.getInt(offset + 3), // index
                cursor.getInt(offset + 4), // repeat
                cursor.getInt(offset + 5), // type
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // txtcontext
                cursor.getInt(offset + 7) // setok
        );
        return entity;
    }
    
    @Override
    protected final Long updateKeyAfterInsert(AlertEntity entity, long rowId) {
        // Every key path in this class (insert write-back, getKey, hasKey) goes through getAlertId
        // and setAlertId rather than an id accessor.
        entity.setAlertId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AlertEntity entity) {
        if(entity != null) {
            return entity.getAlertId();
        } else {
            return null;
        }
    }

    @Override
    protected void readEntity(Cursor cursor, AlertEntity entity, int offset) {
        // Does the same reads as the constructor form above but applies them to an existing entity
        // through setters; both must change when a column is added.
        entity.setAlertId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBleName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getInt(offset + 2));
        entity.setIndex(cursor.getInt(offset + 3));
        entity.setRepeat(cursor.getInt(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setText(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAlertStatus(cursor.getInt(offset + 7));
    }

    @Override
    protected boolean hasKey(AlertEntity entity) {
        return entity.getAlertId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
