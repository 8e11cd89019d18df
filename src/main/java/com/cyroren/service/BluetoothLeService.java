package com.cyroren.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;

import as.seltatia.model.BleActions;

import com.cyroren.callback.CalendarProvider;
import com.cyroren.callback.DataListener;
import com.cyroren.callback.DateCallback;
import com.cyroren.callback.DeviceCallback;
import com.cyroren.callback.SwitchStateProvider;
import com.cyroren.core.BleFileSender;
import com.cyroren.core.BleServiceHolder;
import com.cyroren.core.OtaUpdater;
import com.cyroren.core.WatchProtocol;
import com.cyroren.model.CallRecord;
import com.cyroren.model.RemindData;
import com.cyroren.model.SyncRequest;
import com.cyroren.model.TargetData;
import com.cyroren.model.UserProfile;
import com.cyroren.util.BroadcastUtils;
import com.cyroren.util.LogUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the link to the band: connects, enables its notifications, writes one request frame at a
 * time (the frames and UUIDs are WatchProtocol's) and broadcasts what comes back; a dropped link is
 * reconnected.
 */
public class BluetoothLeService extends Service {

    static final UUID CLIENT_CONFIG_UUID = WatchProtocol.CLIENT_CONFIG;
    static final UUID UUID_WATCH_SERVICE = WatchProtocol.WATCH_SERVICE;
    static final UUID UUID_WATCH_NOTIFY = WatchProtocol.WATCH_NOTIFY;
    static final UUID UUID_WATCH_DATA = WatchProtocol.WATCH_DATA;
    static final UUID UUID_STATUS = WatchProtocol.STATUS;
    static final UUID UUID_SERVICE_G01 = WatchProtocol.SERVICE_G01;
    static final UUID UUID_MAP_DATA = WatchProtocol.MAP_DATA;
    static final UUID UUID_A18_SERVICE = WatchProtocol.A18_SERVICE;
    static final UUID UUID_A18_NOTIFY = WatchProtocol.A18_NOTIFY;
    static final UUID UUID_A18_DESCRIPTOR = WatchProtocol.A18_DESCRIPTOR;

    /** How long a request waits for the band's reply, in ms. */
    static final long REPLY_TIMEOUT = 5000;
    /** How long the scan for the band by name runs, in ms. */
    static final long SCAN_PERIOD = 10000;

    public static String deviceAddress = "";
    public static String deviceName = "";
    /** The request in flight, whose reply is awaited. */
    static final List<byte[]> sendQueue = new CopyOnWriteArrayList<byte[]>();
    /** Requests made before the link was ready. */
    static final List<byte[]> pendingQueue = new CopyOnWriteArrayList<byte[]>();
    /** Requests waiting behind the one in flight. */
    static final List<byte[]> sendCache = new CopyOnWriteArrayList<byte[]>();
    public static DataListener dataListener;
    static int pendingMessage;
    static boolean awaitingReply;
    static boolean connected;
    static boolean connecting;
    static boolean descriptorReady;
    static int failCount;
    static boolean alternateMode;
    static boolean connectionTimeoutOn;
    static boolean isLongTimeout;
    static int connectionTimeouts;
    static boolean linkActive;
    /** 0 idle, 1 while a reconnect attempt runs. */
    static int connectState;
    static boolean gattReady;
    public static boolean syncingSportData;
    public static boolean callNotifyEnabled;

    BluetoothGatt bluetoothGatt;
    BluetoothAdapter bluetoothAdapter;
    BluetoothAdapter.LeScanCallback scanCallback;
    Handler scanHandler;
    Handler handler;
    byte[] packetBuffer;
    int packetOffset;
    Timer sendTimeoutTimer;
    int timeoutCount;
    int connectionState;
    int connectTimes;
    int reconnectCount;
    int reconnectDelay = 3000;
    public boolean disconnectRequested;

    private final IBinder binder = new LocalBinder(this);
    private final GattCallback gattCallback = new GattCallback(this);
    private final BluetoothAdapter.LeScanCallback resultListener = new ScanResultListener(this);
    private final BroadcastReceiver logReceiver = new ActionLogReceiver(this);
    private Runnable reconnectTask;
    private Timer connectionTimer;
    private SwitchStateProvider bleStatusProbe;
    private CalendarProvider calendarProvider;
    private BleFileSender fileSender;
    private boolean otaMode;
    private boolean handshakeSent;

    @Override
    public void onCreate() {
        super.onCreate();
        bluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        handler = new ServiceHandler(this);
        scanCallback = new DeviceScanCallback(this);
        reconnectTask = new ReconnectTask(this);
        connected = false;
        connecting = false;
        connectionTimeouts = 0;
        syncingSportData = false;
        resetState();
        registerReceiver(logReceiver, makeGattUpdateIntentFilter());
        connectionTimer = new Timer(true);
        connectionTimer.schedule(new ConnectionTimeoutTask(this), 1000, 1000);
    }

    /** Started as the app starts: connects to the paired band, if there is one and no link yet. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (deviceAddress != null && deviceAddress.length() > 0 && bluetoothGatt == null) {
            handler.post(new ReconnectAttemptTask(this));
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        disconnectRequested = true;
        connectionTimer.cancel();
        unregisterReceiver(logReceiver);
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
        super.onDestroy();
    }

    public static void setDeviceAddress(String address) {
        deviceAddress = address;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static IntentFilter makeGattUpdateIntentFilter() {
        return BleActions.gattIntentFilter();
    }

    public void setBleStatusProbe(SwitchStateProvider probe) {
        bleStatusProbe = probe;
    }

    public void setCalendarProvider(CalendarProvider provider) {
        calendarProvider = provider;
    }

    /**
     * Opens a new GATT connection to the address, which becomes the one reconnects use. Without an
     * address the band is looked for by its name.
     */
    public boolean connect(String address) {
        if (address == null || address.length() == 0) {
            scanLeDevice(true);
            return false;
        }
        deviceAddress = address;
        disconnectRequested = false;
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
        }
        connecting = true;
        connectTimes++;
        timeoutCount = 0;
        connectionTimeoutOn = true;
        LogUtils.debug("BluetoothLeService", "connect " + address);
        bluetoothGatt = bluetoothAdapter.getRemoteDevice(address).connectGatt(this, false, gattCallback);
        return bluetoothGatt != null;
    }

    /** Scan for the pairing screens: each result goes to the handler as message 1000. */
    public void scanLeDevice(boolean enable, Handler resultHandler) {
        scanHandler = resultHandler;
        if (enable) {
            bluetoothAdapter.startLeScan(resultListener);
        } else {
            bluetoothAdapter.stopLeScan(resultListener);
        }
    }

    /** Stops the search by name and the pending reconnect before the pairing screens scan. */
    public void prepareScan() {
        handler.removeCallbacks(reconnectTask);
        scanLeDevice(false);
    }

    /** The search for the band by deviceName; it stops itself after SCAN_PERIOD. */
    void scanLeDevice(boolean enable) {
        if (enable) {
            bluetoothAdapter.startLeScan(scanCallback);
            handler.postDelayed(new ScanStopper(this), SCAN_PERIOD);
        } else {
            bluetoothAdapter.stopLeScan(scanCallback);
        }
    }

    void broadcastUpdate(String action, byte[] data) {
        Intent intent = new Intent(action);
        if (data != null) {
            intent.putExtra("com.watch.service.EXTRA_DATA", data);
        }
        BroadcastUtils.sendAppBroadcast(this, intent);
    }

    /** Forgets the link's buffer, queued requests and ready flags. */
    void resetState() {
        packetBuffer = null;
        packetOffset = 0;
        sendQueue.clear();
        sendCache.clear();
        pendingQueue.clear();
        gattReady = false;
        linkActive = false;
        descriptorReady = false;
        connectionTimeoutOn = false;
        connectState = 0;
    }

    void reconnect() {
        if (otaMode || disconnectRequested) {
            return;
        }
        handler.removeCallbacks(reconnectTask);
        handler.postDelayed(reconnectTask, reconnectDelay);
    }

    /** Notifications are on: requests may go out now. */
    void onServicesReady() {
        gattReady = true;
        linkActive = true;
        connectionTimeoutOn = false;
        timeoutCount = 0;
        connectionTimeouts = 0;
        handshakeSent = false;
        for (byte[] frame : pendingQueue) {
            pendingQueue.remove(frame);
            send(frame);
        }
    }

    /** A complete frame came in: true when it is well formed. The next waiting request goes out. */
    boolean acceptFrame(byte[] frame) {
        boolean valid = WatchProtocol.isValid(frame);
        if (sendQueue.isEmpty() && !sendCache.isEmpty()) {
            writeFrame(sendCache.remove(0));
        }
        return valid;
    }

    void writeStatus(int status) {
        BluetoothGattCharacteristic characteristic = characteristic(UUID_WATCH_SERVICE, UUID_STATUS);
        characteristic.setValue(new byte[]{(byte) status});
        bluetoothGatt.writeCharacteristic(characteristic);
    }

    private BluetoothGattCharacteristic characteristic(UUID service, UUID uuid) {
        return bluetoothGatt.getService(service).getCharacteristic(uuid);
    }

    /**
     * Queues a request frame. One waiting for the link starts the connection timeout, which
     * reports the link as lost if it is not ready in time.
     */
    private void send(byte[] frame) {
        if (!gattReady) {
            pendingQueue.add(frame);
            connectionTimeoutOn = true;
        } else if (!sendQueue.isEmpty()) {
            sendCache.add(frame);
        } else {
            writeFrame(frame);
        }
    }

    private void writeFrame(byte[] frame) {
        sendQueue.add(frame);
        pendingMessage = frame[1];
        awaitingReply = true;
        if (sendTimeoutTimer != null) {
            sendTimeoutTimer.cancel();
        }
        sendTimeoutTimer = new Timer(true);
        sendTimeoutTimer.schedule(WatchProtocol.isSilent(frame[1]) ? new SendTimeoutTask(this)
                : new GattTimeoutTask(this), REPLY_TIMEOUT);
        write(UUID_WATCH_SERVICE, UUID_WATCH_DATA, frame);
    }

    private void write(UUID service, UUID uuid, byte[] data) {
        BluetoothGattCharacteristic characteristic = characteristic(service, uuid);
        for (int at = 0; at < data.length; at += WatchProtocol.PACKET_SIZE) {
            characteristic.setValue(Arrays.copyOfRange(data, at, Math.min(data.length, at + WatchProtocol.PACKET_SIZE)));
            bluetoothGatt.writeCharacteristic(characteristic);
        }
    }

    /** After the link is ready: sets the band's clock and switches and asks its firmware version. */
    public void onServicesDiscovered() {
        if (handshakeSent) {
            return;
        }
        handshakeSent = true;
        send(WatchProtocol.time(calendarProvider != null ? calendarProvider.getCalendar() : Calendar.getInstance()));
        if (bleStatusProbe != null) {
            send(WatchProtocol.switches(bleStatusProbe));
        }
        requestFirmwareVersion();
    }

    public void onLeServicesDiscovered() {
        handler.post(new NotificationEnabler(this));
    }

    public void requestFirmwareVersion() {
        send(WatchProtocol.frame(WatchProtocol.CMD_FIRMWARE));
    }

    public void startOtaUpdate(String product, String address, File file, DeviceCallback callback) {
        new OtaUpdater(this, product, address, file, callback, this).startScan();
    }

    public void updateMap(String name, String address, File file, DeviceCallback callback, BluetoothLeService service) {
        fileSender = new BleFileSender(this, name, address, file, callback, service);
        fileSender.startScan();
    }

    public void cancelUpdate() {
        if (fileSender != null) {
            fileSender.stop();
        }
    }

    /** Opens a map upload; the band's answers on MAP_DATA go to the callback. */
    public void startFileTransfer(DateCallback callback) {
        BleServiceHolder.getInstance().mapUploadCallback = callback;
        write(UUID_SERVICE_G01, UUID_MAP_DATA, new byte[]{WatchProtocol.MAP_BEGIN});
    }

    public void sendFileData(int offset, byte[] chunk) {
        write(UUID_SERVICE_G01, UUID_MAP_DATA, WatchProtocol.join(new byte[]{WatchProtocol.MAP_DATA_CHUNK},
                WatchProtocol.le(offset, 4), WatchProtocol.le(chunk.length, 2)));
        write(UUID_SERVICE_G01, UUID_MAP_DATA, chunk);
    }

    public void finishFileTransfer() {
        write(UUID_SERVICE_G01, UUID_MAP_DATA, new byte[]{WatchProtocol.MAP_END});
    }

    public void requestOtaMode() {
        send(WatchProtocol.frame(WatchProtocol.CMD_OTA));
    }

    /** While set, a dropped link is not reconnected: the band is rebooting into its updater. */
    public void setOtaMode(boolean enabled) {
        otaMode = enabled;
    }

    /** The band restarts after its update: the link is tried again once it is back. */
    public void finishOta() {
        otaMode = false;
        handler.postDelayed(new RetryConnectTask(this), reconnectDelay);
    }

    public void writeUserProfile(UserProfile profile) {
        send(WatchProtocol.userProfile(profile));
    }

    public void writeTargetData(TargetData target) {
        send(WatchProtocol.target(target));
    }

    /** The heart-rate alarm, in beats per minute. */
    public void writeHeartAlarm(int bpm) {
        send(WatchProtocol.frame(WatchProtocol.CMD_HEART_ALARM, WatchProtocol.le(bpm, 2)));
    }

    /** How long the screen stays on. */
    public void writeScreenOnTime(int value) {
        send(WatchProtocol.display(WatchProtocol.DISPLAY_SCREEN_ON, value));
    }

    /** The screen direction. */
    public void writeScreenDirection(int value) {
        send(WatchProtocol.display(WatchProtocol.DISPLAY_DIRECTION, value));
    }

    /** The screen time. */
    public void writeScreenTime(int value) {
        send(WatchProtocol.display(WatchProtocol.DISPLAY_SCREEN_TIME, value));
    }

    /** The 12/24-hour time format. */
    public void writeTimeFormat(int value) {
        send(WatchProtocol.display(WatchProtocol.DISPLAY_TIME_FORMAT, value));
    }

    /** Restores the band's factory state, which drops today's data. */
    public void resetBandData() {
        send(WatchProtocol.frame(WatchProtocol.CMD_RESET));
    }

    public void requestSportToday() {
        send(WatchProtocol.frame(WatchProtocol.CMD_SPORT, (byte) WatchProtocol.SPORT_TODAY));
    }

    public void requestSportHistory() {
        syncingSportData = true;
        send(WatchProtocol.frame(WatchProtocol.CMD_SPORT, (byte) WatchProtocol.SPORT_HISTORY));
    }

    /** Confirms the last history page and asks for the next. */
    public void acknowledgeSportData() {
        send(WatchProtocol.frame(WatchProtocol.CMD_SPORT, (byte) WatchProtocol.SPORT_NEXT));
    }

    public void requestSleepSync() {
        send(WatchProtocol.frame(WatchProtocol.CMD_SLEEP));
    }

    public void requestHeartSync() {
        send(WatchProtocol.frame(WatchProtocol.CMD_HEART));
    }

    /** The golf rounds kept on the band. */
    public void requestGolfRounds() {
        send(WatchProtocol.frame(WatchProtocol.CMD_GOLF));
    }

    public void sendAddRemind(RemindData remind) {
        send(WatchProtocol.remind(WatchProtocol.REMIND_ADD, remind));
    }

    public void sendModifyRemind(RemindData remind) {
        send(WatchProtocol.remind(WatchProtocol.REMIND_MODIFY, remind));
    }

    public void sendDeleteRemind(RemindData remind) {
        send(WatchProtocol.remind(WatchProtocol.REMIND_DELETE, remind));
    }

    public void requestRemindList() {
        send(WatchProtocol.remind(WatchProtocol.REMIND_LIST, null));
    }

    /** The pre-sleep window. */
    public void sendSyncRequest(SyncRequest request) {
        send(WatchProtocol.preSleep(request));
    }

    public void sendIncomingCall(String name) {
        send(WatchProtocol.push(WatchProtocol.CMD_CALL, name, "", System.currentTimeMillis() / 1000));
    }

    public void sendMissedCall(CallRecord record) {
        push(WatchProtocol.CMD_MISSED_CALL, record);
    }

    public void sendSmsNotification(CallRecord record) {
        push(WatchProtocol.CMD_SMS, record);
    }

    public void pushEmailMessage(CallRecord record) {
        push(WatchProtocol.CMD_EMAIL, record);
    }

    public void pushCalendarMessage(CallRecord record) {
        push(WatchProtocol.CMD_CALENDAR, record);
    }

    public void pushSocialMessage(CallRecord record) {
        push(WatchProtocol.CMD_SOCIAL, record);
    }

    /** Tells the band the call is over. */
    public void pushCallOver() {
        send(WatchProtocol.frame(WatchProtocol.CMD_CALL_OVER));
    }

    private void push(int cmd, CallRecord record) {
        send(WatchProtocol.push(cmd, record.title, record.text, record.time));
    }
}
