package app.seltatia.dao.dbentity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper that keeps the stored rows on a schema upgrade: tables missing in the older schema
 * are created, existing tables are left as they are.
 */
public class UpgradingOpenHelper extends DaoMaster.OpenHelper {

    public UpgradingOpenHelper(Context context, String name, CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
        DaoMaster.createAllTables(db, true);
    }
}
