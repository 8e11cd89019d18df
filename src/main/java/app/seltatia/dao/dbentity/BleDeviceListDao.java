package app.seltatia.dao.dbentity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BLE_DEVICE_LIST".
 */
public class BleDeviceListDao extends AbstractDao<BleDeviceList, Long> {

    public static final String TABLENAME = "BLE_DEVICE_LIST";

    /**
     * Properties of entity BleDeviceList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property bandName = new Property(1, String.class, "deviceName", false, "BAND_NAME");
        public final static Property bandAddress = new Property(2, String.class, "macAddress", false, "BAND_ADDRESS");
        public final static Property rssi = new Property(3, int.class, "rssi", false, "RSSI");
        public final static Property connected = new Property(4, boolean.class, "connected", false, "CONNECTED");
        public final static Property firmwareVersion = new Property(5, int.class, "firmwareVersion", false, "BATTERY_LEVEL");
        public final static Property connectCount = new Property(6, int.class, "connectCount", false, "CONNECT_COUNT");
    }

    public BleDeviceListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BLE_DEVICE_LIST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BAND_NAME\" TEXT," + // 1: deviceName
                "\"BAND_ADDRESS\" TEXT," + // 2: macAddress
                "\"RSSI\" INTEGER NOT NULL ," + // 3: rssi
                "\"CONNECTED\" INTEGER NOT NULL ," + // 4: connected
                "\"BATTERY_LEVEL\" INTEGER NOT NULL ," + // 5: firmwareVersion
                "\"CONNECT_COUNT\" INTEGER NOT NULL );"); // 6: connectCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLE_DEVICE_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BleDeviceList entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }

        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(3, macAddress);
        }
        stmt.bindLong(4, entity.getRssi());
        stmt.bindLong(5, entity.isConnected() ? 1L : 0L);
        stmt.bindLong(6, entity.getFirmwareVersion());
        stmt.bindLong(7, entity.getConnectCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BleDeviceList entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }

        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(3, macAddress);
        }
        stmt.bindLong(4, entity.getRssi());
        stmt.bindLong(5, entity.isConnected() ? 1L : 0L);
        stmt.bindLong(6, entity.getFirmwareVersion());
        stmt.bindLong(7, entity.getConnectCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BleDeviceList readEntity(Cursor cursor, int offset) {
        BleDeviceList entity = new BleDeviceList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // macAddress
            cursor.getInt(offset + 3), // rssi
            cursor.getShort(offset + 4) != 0, // connected
            cursor.getInt(offset + 5), // firmwareVersion
            cursor.getInt(offset + 6) // connectCount
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, BleDeviceList entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMacAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRssi(cursor.getInt(offset + 3));
        entity.setConnected(cursor.getShort(offset + 4) != 0);
        entity.setFirmwareVersion(cursor.getInt(offset + 5));
        entity.setConnectCount(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(BleDeviceList entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BleDeviceList entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean hasKey(BleDeviceList entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
