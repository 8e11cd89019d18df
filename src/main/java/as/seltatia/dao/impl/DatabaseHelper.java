/*
 * Opens the app database and adds the settings table when upgrading from schema version 1 to 2.
 */
package as.seltatia.dao.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.seltatia.dao.dbentity.BaseSettEntityDao;
import app.seltatia.dao.dbentity.UpgradingOpenHelper;

import org.greenrobot.greendao.database.Database;

public class DatabaseHelper extends UpgradingOpenHelper {
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }


    // 数据库升级：从版本1升到2时创建设置表
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        // Only the exact 1-to-2 step creates the table; the true flag makes creation skip a table
        // that already exists.
        if (newVersion == 2 && oldVersion == 1) {
            BaseSettEntityDao.createTable(db, true);
        }
    }

}
