package band;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.cyroren.core.WatchProtocol;
import com.cyroren.model.ActivityData;
import com.cyroren.model.RemindData;
import com.cyroren.model.SleepRecord;
import com.cyroren.model.StepData;
import com.cyroren.model.TimeStampRecord;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the wristband itself, a device that is not rebuilt here. It sits on Robolectric's
 * Bluetooth shadows: it answers connectGatt for its address, serves the GATT services of
 * WatchProtocol and answers each request frame from its own state, which a test or the start
 * fills in. It keeps what it is sent. Switched off it drops the link and fails connects; not
 * answering, it leaves requests unanswered.
 */
public class Wristband {
    public final String address;
    public final String name;

    public String firmwareVersion = "1.4";
    /** Today's totals: timestamp, kind = steps, size = kcal x 1000, ratio = metres. */
    public SleepRecord today = new SleepRecord();
    /** Unsynced sport records, handed out a page at a time until the app confirms them. */
    public final List<SleepRecord> sportHistory = new ArrayList<SleepRecord>();
    /** Unsynced nights: count = deep, type = light, flags = awake minutes. */
    public final List<TimeStampRecord> sleep = new ArrayList<TimeStampRecord>();
    /** Unsynced heart samples: steps = beats per minute. */
    public final List<StepData> heart = new ArrayList<StepData>();
    /** Golf rounds: total = index, sampleCount = year, interval = month, offset = day. */
    public final List<ActivityData> golfRounds = new ArrayList<ActivityData>();
    /** Alarms by slot (slot = position + 1). */
    public final List<RemindData> alarms = new ArrayList<RemindData>();
    /** The last payload of each setting, by command (display settings by 0x2C00 + item). */
    public final Map<Integer, byte[]> settings = new LinkedHashMap<Integer, byte[]>();
    /** Every push frame as it came. */
    public final List<byte[]> pushes = new ArrayList<byte[]>();
    /** Every request frame as it came. */
    public final List<byte[]> requests = new ArrayList<byte[]>();
    /** True after an OTA request: the band reboots into its updater. */
    public boolean dfuMode;

    private boolean on = true;
    private boolean answering = true;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ByteArrayOutputStream mapData = new ByteArrayOutputStream();
    private byte[] map;
    private int mapRemaining;
    private int sportPageSent;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notifier;
    private BluetoothGattCharacteristic mapNotifier;
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
    private int incomingLength;

    public Wristband(String address, String name) {
        this.address = address;
        this.name = name;
    }

    /** Puts the band in range of the phone, whose Bluetooth is on and allowed. */
    public Wristband install() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = adapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::onConnect);
        return this;
    }

    private static BluetoothAdapter adapter() {
        return RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
    }

    /** Shows the band to every running LE scan (as "OTA_" + name one address up while updating). */
    public void advertise(int rssi) {
        BluetoothAdapter adapter = adapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        if (dfuMode) {
            int last = Integer.parseInt(address.substring(address.length() - 2), 16) + 1;
            device = adapter.getRemoteDevice(address.substring(0, address.length() - 2) + String.format("%02X", last & 0xFF));
            shadowOf(device).setName("OTA_" + name);
        }
        for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            callback.onLeScan(device, rssi, new byte[0]);
        }
    }

    /** Off (or out of range): the link drops and connects fail. */
    public void switchOff() {
        on = false;
        if (gatt != null && shadowOf(gatt).isConnected()) {
            final BluetoothGatt dropped = gatt;
            main.post(() -> shadowOf(dropped).notifyDisconnection(address));
        }
    }

    public void switchOn() {
        on = true;
    }

    /** Whether requests get an answer. */
    public void setAnswering(boolean answering) {
        this.answering = answering;
    }

    /** The map the last upload brought, once it was closed. */
    public byte[] map() {
        return map;
    }

    private void onConnect(final BluetoothGatt newGatt) {
        final ShadowBluetoothGatt shadow = shadowOf(newGatt);
        final BluetoothGattCallback callback = shadow.getGattCallback();
        if (!on) {
            // What the phone's stack reports when no band answers the connect.
            main.postDelayed(() -> callback.onConnectionStateChange(newGatt, 133, BluetoothProfile.STATE_DISCONNECTED), 1000);
            return;
        }
        gatt = newGatt;
        app = callback;
        incoming.reset();
        BluetoothGattService watch = new BluetoothGattService(WatchProtocol.WATCH_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notifier = notifying(WatchProtocol.WATCH_NOTIFY, 0);
        watch.addCharacteristic(notifier);
        watch.addCharacteristic(new BluetoothGattCharacteristic(WatchProtocol.WATCH_DATA,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        watch.addCharacteristic(new BluetoothGattCharacteristic(WatchProtocol.STATUS,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattService g01 = new BluetoothGattService(WatchProtocol.SERVICE_G01, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic mapCharacteristic = notifying(WatchProtocol.MAP_DATA, BluetoothGattCharacteristic.PROPERTY_WRITE);
        g01.addCharacteristic(mapCharacteristic);
        mapNotifier = new BluetoothGattCharacteristic(WatchProtocol.MAP_DATA, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        shadow.addDiscoverableService(watch);
        shadow.addDiscoverableService(g01);
        shadow.allowCharacteristicNotification(notifier);
        shadow.allowCharacteristicNotification(mapCharacteristic);
        shadow.setGattCallback(new Relay());
        // After connectGatt has returned: the app reads its gatt field in the callback.
        main.post(() -> {
            if (on) {
                shadow.notifyConnection(address);
            }
        });
    }

    private static BluetoothGattCharacteristic notifying(java.util.UUID uuid, int moreProperties) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | moreProperties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.addDescriptor(new BluetoothGattDescriptor(WatchProtocol.CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        return characteristic;
    }

    /** Passes the stack's events on to the app and reads what the app writes. */
    private class Relay extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
            app.onConnectionStateChange(g, status, state);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorRead(g, descriptor, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue().clone();
            app.onCharacteristicWrite(g, characteristic, status);
            if (WatchProtocol.WATCH_DATA.equals(characteristic.getUuid())) {
                onRequestBytes(value);
            } else if (WatchProtocol.MAP_DATA.equals(characteristic.getUuid())) {
                onMapBytes(value);
            }
        }
    }

    private void onRequestBytes(byte[] value) {
        if (incoming.size() == 0) {
            incomingLength = value.length > 2 ? value[2] + 5 : value.length;
        }
        incoming.write(value, 0, value.length);
        if (incoming.size() < incomingLength) {
            return;
        }
        byte[] frame = incoming.toByteArray();
        incoming.reset();
        if (!WatchProtocol.isValid(frame)) {
            return;
        }
        int length = frame.length - 2;
        requests.add(frame);
        if (answering) {
            final byte[] reply = WatchProtocol.frame(frame[1] & 0xFF, answer(frame[1] & 0xFF, Arrays.copyOfRange(frame, 3, length)));
            notify(notifier, reply);
            if ((frame[1] & 0xFF) == WatchProtocol.CMD_OTA) {
                // Reboots into its updater once the answer is out.
                switchOffLater();
            }
        }
    }

    /** The reply payload to one request, from the band's state. */
    private byte[] answer(int cmd, byte[] p) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        switch (cmd) {
            case WatchProtocol.CMD_FIRMWARE:
                return firmwareVersion.getBytes(StandardCharsets.US_ASCII);
            case WatchProtocol.CMD_REMIND:
                return remind(p);
            case WatchProtocol.CMD_SPORT:
                if (p[0] == WatchProtocol.SPORT_TODAY) {
                    out.write(0);
                    put(out, today.timestamp, 4, today.kind, 4, today.size, 4, (long) today.ratio, 4);
                    return out.toByteArray();
                }
                if (p[0] == WatchProtocol.SPORT_NEXT) {
                    sportHistory.subList(0, sportPageSent).clear();
                }
                sportPageSent = Math.min(12, sportHistory.size());
                out.write(p[0]);
                out.write(sportPageSent);
                for (SleepRecord r : sportHistory.subList(0, sportPageSent)) {
                    put(out, r.timestamp, 4, r.kind, 2, r.size, 2, (long) r.ratio, 2);
                }
                return out.toByteArray();
            case WatchProtocol.CMD_SLEEP:
                List<TimeStampRecord> nights = take(sleep, 9);
                out.write(nights.size());
                for (TimeStampRecord n : nights) {
                    put(out, n.startTime, 4, n.endTime, 4, n.count, 2, n.type, 2, n.flags, 2);
                }
                return out.toByteArray();
            case WatchProtocol.CMD_HEART:
                List<StepData> beats = take(heart, 25);
                out.write(beats.size());
                for (StepData b : beats) {
                    put(out, b.timestamp, 4, b.steps, 1);
                }
                return out.toByteArray();
            case WatchProtocol.CMD_GOLF:
                return golf();
            case WatchProtocol.CMD_OTA:
                dfuMode = true;
                return new byte[]{0};
            case WatchProtocol.CMD_RESET:
                today = new SleepRecord();
                sportHistory.clear();
                sleep.clear();
                heart.clear();
                return new byte[]{0};
            case WatchProtocol.CMD_DISPLAY:
                settings.put(0x2C00 + p[0], Arrays.copyOfRange(p, 1, p.length));
                return new byte[]{0};
            default:
                if (cmd >= WatchProtocol.CMD_CALL) {
                    pushes.add(WatchProtocol.frame(cmd, p));
                } else {
                    settings.put(cmd, p);
                }
                return new byte[]{0};
        }
    }

    private byte[] remind(byte[] p) {
        int op = p[0];
        if (op == WatchProtocol.REMIND_LIST) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(op);
            out.write(alarms.size());
            for (int i = 0; i < alarms.size(); i++) {
                RemindData a = alarms.get(i);
                put(out, i + 1, 1, a.minuteOfDay, 2, a.weekRepeat, 1, a.alertType, 1);
            }
            return out.toByteArray();
        }
        int slot = p[1] & 0xFF;
        RemindData alarm = new RemindData(slot, p[4] & 0xFF, p[5] & 0xFF, (int) WatchProtocol.readLE(p, 2, 2), null);
        if (op == WatchProtocol.REMIND_ADD) {
            alarms.add(alarm);
        } else if (slot < 1 || slot > alarms.size()) {
            return new byte[]{(byte) op, 1};
        } else if (op == WatchProtocol.REMIND_MODIFY) {
            alarms.set(slot - 1, alarm);
        } else {
            alarms.remove(slot - 1);
        }
        return new byte[]{(byte) op, 0};
    }

    private byte[] golf() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream rounds = new ByteArrayOutputStream();
        int count = 0;
        while (count < golfRounds.size()) {
            ActivityData r = golfRounds.get(count);
            byte[] label = (r.label == null ? "" : r.label).getBytes(StandardCharsets.UTF_8);
            if (rounds.size() + 6 + label.length + r.rawData.length > WatchProtocol.MAX_PAYLOAD - 1) {
                break;
            }
            put(rounds, r.total, 1, r.sampleCount, 2, r.interval, 1, r.offset, 1, label.length, 1);
            rounds.write(label, 0, label.length);
            rounds.write(r.rawData, 0, r.rawData.length);
            count++;
        }
        golfRounds.subList(0, count).clear();
        out.write(count);
        out.write(rounds.toByteArray(), 0, rounds.size());
        return out.toByteArray();
    }

    private void onMapBytes(byte[] value) {
        if (mapRemaining > 0) {
            mapData.write(value, 0, value.length);
            mapRemaining -= value.length;
            if (mapRemaining <= 0) {
                notify(mapNotifier, new byte[]{WatchProtocol.MAP_OK});
            }
        } else if (value[0] == WatchProtocol.MAP_BEGIN) {
            mapData.reset();
            map = null;
            notify(mapNotifier, new byte[]{WatchProtocol.MAP_OK});
        } else if (value[0] == WatchProtocol.MAP_DATA_CHUNK) {
            mapRemaining = (int) WatchProtocol.readLE(value, 5, 2);
        } else if (value[0] == WatchProtocol.MAP_END) {
            map = mapData.toByteArray();
        }
    }

    /** Sends the bytes as notifications of at most 20 bytes, once the app's thread is free. */
    private void notify(final BluetoothGattCharacteristic characteristic, final byte[] data) {
        final BluetoothGatt target = gatt;
        main.post(() -> {
            for (int at = 0; at < data.length && on && target == gatt; at += WatchProtocol.PACKET_SIZE) {
                characteristic.setValue(Arrays.copyOfRange(data, at, Math.min(data.length, at + WatchProtocol.PACKET_SIZE)));
                app.onCharacteristicChanged(target, characteristic);
            }
        });
    }

    private void switchOffLater() {
        main.post(this::switchOff);
    }

    private static <T> List<T> take(List<T> from, int max) {
        List<T> part = new ArrayList<T>(from.subList(0, Math.min(max, from.size())));
        from.subList(0, part.size()).clear();
        return part;
    }

    /** Writes value, size pairs little-endian. */
    private static void put(ByteArrayOutputStream out, long... valueSizePairs) {
        for (int i = 0; i < valueSizePairs.length; i += 2) {
            byte[] bytes = WatchProtocol.le(valueSizePairs[i], (int) valueSizePairs[i + 1]);
            out.write(bytes, 0, bytes.length);
        }
    }
}
