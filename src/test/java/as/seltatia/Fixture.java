package as.seltatia;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.seltatia.dao.dbentity.BleDeviceList;
import as.seltatia.application.BindApp;
import as.seltatia.application.ConnectionState;
import as.seltatia.dao.impl.BleDeviceDao;
import as.seltatia.dao.impl.DatabaseManager;
import band.Wristband;

/** Set-up the tests share: process-wide state made new for each test's app, and the paired band. */
public final class Fixture {
    private Fixture() {
    }

    /** Clears static fields that the app keeps for the process, as a new process has them. */
    public static void clearStatics(Class<?> owner, String... names) throws Exception {
        for (String name : names) {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** DatabaseManager keeps one session for the process; each test's app opens its own database file. */
    public static void newDatabase() throws Exception {
        clearStatics(DatabaseManager.class, "instance", "database", "daoSession");
        DatabaseManager.setContext(RuntimeEnvironment.getApplication());
    }

    /** ConnectionState is one per process; each test's app needs its own. */
    public static void newConnectionState() throws Exception {
        clearStatics(ConnectionState.class, "instance");
        ConnectionState.init(RuntimeEnvironment.getApplication());
    }

    /** Saves the band as the connected current device, as the pairing screen does, and loads it. */
    public static BleDeviceList saveCurrent(Wristband band, int firmwareVersion) {
        BleDeviceList paired = new BleDeviceList();
        paired.setDeviceName(band.name);
        paired.setMacAddress(band.address);
        paired.setFirmwareVersion(firmwareVersion);
        paired.setConnected(true);
        new BleDeviceDao().insertDevice(paired);
        BindApp.loadCurrentDevice();
        return paired;
    }
}
