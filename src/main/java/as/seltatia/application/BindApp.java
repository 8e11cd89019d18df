/*
 * Application entry point that starts the band's Bluetooth and notification services, wires call,
 * SMS and notification forwarding to the band, and loads the current band and its user record into
 * static fields that the rest of the app reads. The static currentDevice, userDao and userInfo are
 * shared state: BleStatusProbe reads and refreshes them, and the models look up the current band
 * name through getCurrentDevice. loadUserInfo depends on currentDevice, so a device must be loaded
 * or updated before user data becomes available.
 */
package as.seltatia.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import app.baselibray.util.AppUtil;
import app.seltatia.dao.dbentity.BleDeviceList;
import app.seltatia.dao.dbentity.UserInfo;
import as.seltatia.dao.impl.BleDeviceDao;
import as.seltatia.dao.impl.DatabaseManager;
import as.seltatia.dao.impl.UserInfoService;
import as.seltatia.model.bean.PairInfo;

import com.cyroren.callback.CalendarProvider;
import com.cyroren.callback.SwitchStateProvider;
import com.cyroren.core.BleServiceHolder;
import com.cyroren.core.MessageMonitor;
import com.cyroren.service.BluetoothLeService;
import com.cyroren.service.WatchNotification;
import com.bugtags.library.Bugtags;

import java.util.List;

public class BindApp extends Application {

  /**
   * Null until a connected device is loaded, created or updated; the models dereference its
   * deviceName directly, so they assume a band is current.
   */
  public static PairInfo currentDevice = null;
  static UserInfoService userDao;
  /**
   * Refreshed by BleStatusProbe on every switch query, not only by loadUserInfo.
   */
  static UserInfo userInfo;
  private static boolean firstLaunch = true;
  public static CalendarProvider calendarProvider = new GmtCalendarProvider();
  public static SwitchStateProvider bleStatusProbe = new BleStatusProbe();


  @Override
  public void onCreate() {
    super.onCreate();
    Intent intent = new Intent(this, BluetoothLeService.class);
    this.startService(intent);
    // Forwards the phone's calls, SMS and app notifications to the band, as the user chose.
    MessageMonitor messageMonitor = new MessageMonitor(this, BleServiceHolder.init(this).getServiceProvider());
    messageMonitor.setConfig(new UserPushConfig());

    Intent intent2 = new Intent(this, WatchNotification.class);
    this.startService(intent2);

    DatabaseManager.setContext(this);
    // Order matters here: loadUserInfo does nothing unless loadCurrentDevice has already set
    // currentDevice.
    loadCurrentDevice();
    loadUserInfo();

    if (AppUtil.isBugtagsEnabled(this)) {
      Bugtags.start("YOUR_BUGTAGS_APP_KEY", this, 2);
    }


    // Runs last; it creates the connection-state singleton, which registers its GATT receiver with
    // this application context.
    ConnectionState.init(this);

  }

  /**
   * Does nothing if a device is already current; otherwise it builds a device record marked
   * connected, makes it current, points BluetoothLeService at its address and stores it.
   */
  public static void createDefaultDevice() {
    if (currentDevice == null) {
      BleDeviceDao bleDao = new BleDeviceDao();

      BleDeviceList bleDevice = new BleDeviceList();
      bleDevice.setConnected(true);
      bleDevice.setRssi(1);
      bleDevice.setDeviceName("G011111111123");
      bleDevice.setMacAddress("FF:FF:FF:FF:FF:FF");
      currentDevice = new PairInfo();
      currentDevice.deviceName = bleDevice.getDeviceName();
      currentDevice.macAddress = bleDevice.getMacAddress();
      // Firmware version and connect count are read from a freshly built record, so they carry
      // whatever defaults BleDeviceList gives.
      currentDevice.firmwareVersion = bleDevice.getFirmwareVersion();
      currentDevice.connectCount = bleDevice.getConnectCount();
      BluetoothLeService.setDeviceAddress(currentDevice.macAddress);
      bleDao.insertDevice(bleDevice);

    }
  }


  /**
   * Every connected entry overwrites the previous one, so when several are flagged connected the
   * last in list order wins. If the list has entries but none is connected, currentDevice keeps
   * its earlier value; only a null or empty list clears it.
   */
  public static void loadCurrentDevice() {
    BleDeviceDao bleDao = new BleDeviceDao();
    List<BleDeviceList> bleList = bleDao.loadDevices();
    if (bleList != null && bleList.size() > 0) {
      for (BleDeviceList bleDevice : bleList) {
        if (bleDevice.isConnected()) {
          currentDevice = new PairInfo();
          currentDevice.deviceName = bleDevice.getDeviceName();
          currentDevice.macAddress = bleDevice.getMacAddress();
          currentDevice.firmwareVersion = bleDevice.getFirmwareVersion();
          currentDevice.connectCount = bleDevice.getConnectCount();
          BluetoothLeService.setDeviceAddress(currentDevice.macAddress);
          Log.v("test", "mBleCurrUse.BleAdress:" + currentDevice.macAddress);
        }
      }
    } else {
      Log.v("test", "mBleCurrUse=null");
      currentDevice = null;
    }
  }

  public static PairInfo getCurrentDevice() {
    return currentDevice;
  }

  /**
   * Creates the current device if needed, then copies address, name and firmware but leaves
   * connectCount unchanged. Unlike loadCurrentDevice, it does not pass the address to
   * BluetoothLeService. It then reloads the user record keyed by the new name.
   */
  public static void updateCurrentDevice(BleDeviceList bleDevice) {
    if (currentDevice == null) {
      currentDevice = new PairInfo();
    }
    currentDevice.macAddress = bleDevice.getMacAddress();
    currentDevice.deviceName = bleDevice.getDeviceName();
    currentDevice.firmwareVersion = bleDevice.getFirmwareVersion();
    loadUserInfo();
  }

  public static void onActivityChanged(Activity activity, int type) {
    if (!firstLaunch) {
    }
  }

  /**
   * The record is keyed by device name. Without a current device userDao stays null, which makes
   * every BleStatusProbe switch report false.
   */
  private static void loadUserInfo() {
    if (currentDevice != null) {
      userDao = new UserInfoService();
      userInfo = userDao.getOrCreateUser(currentDevice.deviceName);
    }
  }
}
