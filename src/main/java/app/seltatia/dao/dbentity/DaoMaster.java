package app.seltatia.dao.dbentity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AccountInfoDao.createTable(db, ifNotExists);
        AlertEntityDao.createTable(db, ifNotExists);
        BaseSettEntityDao.createTable(db, ifNotExists);
        BleDeviceListDao.createTable(db, ifNotExists);
        GolfDataEntityDao.createTable(db, ifNotExists);
        HeartEntityDao.createTable(db, ifNotExists);
        SleepEntityDao.createTable(db, ifNotExists);
        SleepTotalEntityDao.createTable(db, ifNotExists);
        SportEntityDao.createTable(db, ifNotExists);
        SumaryEntityDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AccountInfoDao.dropTable(db, ifExists);
        AlertEntityDao.dropTable(db, ifExists);
        BaseSettEntityDao.dropTable(db, ifExists);
        BleDeviceListDao.dropTable(db, ifExists);
        GolfDataEntityDao.dropTable(db, ifExists);
        HeartEntityDao.dropTable(db, ifExists);
        SleepEntityDao.dropTable(db, ifExists);
        SleepTotalEntityDao.dropTable(db, ifExists);
        SportEntityDao.dropTable(db, ifExists);
        SumaryEntityDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AccountInfoDao.class);
        registerDaoClass(AlertEntityDao.class);
        registerDaoClass(BaseSettEntityDao.class);
        registerDaoClass(BleDeviceListDao.class);
        registerDaoClass(GolfDataEntityDao.class);
        registerDaoClass(HeartEntityDao.class);
        registerDaoClass(SleepEntityDao.class);
        registerDaoClass(SleepTotalEntityDao.class);
        registerDaoClass(SportEntityDao.class);
        registerDaoClass(SumaryEntityDao.class);
        registerDaoClass(UserInfoDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

}
