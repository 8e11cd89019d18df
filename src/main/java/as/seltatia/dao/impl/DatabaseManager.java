/*
 * Holds one lazily built database and one greenDAO session for the whole app in static fields,
 * behind a double-checked singleton. setContext must be called before the first getInstance,
 * because the constructor hands the static context to the helper. getDaoSession opens the writable
 * database on first use, and every later call returns the same session.
 */
package as.seltatia.dao.impl;

import android.content.Context;

import app.seltatia.dao.dbentity.DaoMaster;
import app.seltatia.dao.dbentity.DaoSession;
import app.seltatia.dao.dbentity.UpgradingOpenHelper;

public class DatabaseManager {
    private static DatabaseManager instance;
    private static DaoMaster database;
    private static DaoSession daoSession;
    private static Context context;
    private UpgradingOpenHelper helper;

    public DatabaseManager() {
        if (this.helper == null) {
            this.helper = new DatabaseHelper(context, "seltatia.db", null);
        }
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static DatabaseManager getInstance() {
        if (null == instance) {
            synchronized (DatabaseManager.class) {
                if (null == instance) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    public DaoMaster getDatabase() {
        if (null == database) {
            if (this.helper == null) {
                this.helper = new UpgradingOpenHelper(context, "seltatia.db", null);
            }
            database = new DaoMaster(helper.getWritableDatabase());
        }
        return database;
    }

    public DaoSession getDaoSession() {
        // The session is created once and cached statically, so every DAO shares this one session.
        if (null == daoSession) {
            if (null == database) {
                database = getDatabase();
            }
            // 新建一个 DaoSession
            daoSession = database.newSession();
        }
        return daoSession;
    }
}
