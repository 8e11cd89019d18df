/*
 * Maps AccountInfo objects to rows of the ACCOUNT_INFO table for greenDAO. createTable and
 * dropTable manage the schema, bindValues copies an entity's fields into an insert statement, and
 * readKey and the two readEntity methods read a cursor row back. Column position ties them
 * together: Properties ordinal n, CREATE TABLE column n, cursor offset + n and bind index n + 1
 * all name the same column, from _id at 0 to ACCOUT_ID at 4. Adding or reordering a column
 * therefore means changing every one of them together.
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
 * DAO for table "ACCOUNT_INFO".
*/
public class AccountInfoDao extends AbstractDao<AccountInfo, Long> {

    public static final String TABLENAME = "ACCOUNT_INFO";

    /**
     * Properties of entity AccountInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccountName = new Property(1, String.class, "accoutname", false, "ACCOUTNAME");
        public final static Property AccountPwd = new Property(2, String.class, "accoutpwd", false, "ACCOUTPWD");
        public final static Property AccountActivity = new Property(3, int.class, "accoutactivity", false, "ACCOUTACTIVITY");

        public final static Property AccountId = new Property(4, int.class, "accoutId",false,"ACCOUT_ID");

    }

    public AccountInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the rowid and assigns one when the id
        // is bound as NULL. The two int columns are NOT NULL because the int fields are always
        // bound.
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACCOUTNAME\" TEXT," + // 1: accoutname
                "\"ACCOUTPWD\" TEXT," + // 2: accoutpwd
                "\"ACCOUTACTIVITY\" INTEGER NOT NULL ," + // 3: accoutactivity
                "\"ACCOUT_ID\" INTEGER NOT NULL );"); // 4: accout_id

        // The unique index makes an insert fail with a constraint error when another row already
        // has the same ACCOUTNAME, though SQLite still allows several rows whose ACCOUTNAME is
        // NULL.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ACCOUNT_INFO_ACCOUTNAME" //
                + " ON ACCOUNT_INFO" //
                + " (\"ACCOUTNAME\" ASC);");

    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement db, AccountInfo entity) {
        // A null id, name or password is simply left unbound, so clearing first stops a value from
        // an earlier entity staying in a reused statement; each unbound slot is stored as NULL.
        db.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving position 1 unbound inserts NULL into _id, so SQLite picks the key, and
            // updateKeyAfterInsert then copies it into the entity.
            db.bindLong(1, id);
        }
 
        String accoutname = entity.getUserName();
        if (accoutname != null) {
            db.bindString(2, accoutname);
        }
 
        String accoutpwd = entity.getPassword();
        if (accoutpwd != null) {
            db.bindString(3, accoutpwd);
        }
        db.bindLong(4, entity.getAccountActivity());
        db.bindLong(5, entity.getAccountId());

    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountInfo entity) {
        // Same bindings as the DatabaseStatement overload, but for the platform SQLiteStatement;
        // the two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String accoutname = entity.getUserName();
        if (accoutname != null) {
            stmt.bindString(2, accoutname);
        }
 
        String accoutpwd = entity.getPassword();
        if (accoutpwd != null) {
            stmt.bindString(3, accoutpwd);
        }
        stmt.bindLong(4, entity.getAccountActivity());
        stmt.bindLong(5, entity.getAccountId());

    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor: 0 for a plain query, later
        // when the row also carries other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AccountInfo readEntity(Cursor cursor, int offset) {
        AccountInfo entity = new AccountInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accoutname
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accoutpwd
                cursor.getInt(offset + 3), // accoutactivity
                cursor.getInt(offset + 4) //accoutId

        );
        return entity;
    }
    
    @Override
    protected final Long updateKeyAfterInsert(AccountInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AccountInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected void readEntity(Cursor cursor, AccountInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAccountActivity(cursor.getInt(offset + 3));
        entity.setAccountId(cursor.getInt(offset + 4));
    }

    @Override
    protected boolean hasKey(AccountInfo entity) {
        // An entity with a null id has no row key yet, so greenDAO treats it as not inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
