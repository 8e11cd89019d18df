package com.cyroren.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.os.Looper;

import as.seltatia.Fixture;
import as.seltatia.application.BindApp;
import as.seltatia.application.ConnectionState;

import band.Wristband;

import com.cyroren.core.BleServiceHolder;
import com.cyroren.model.RecordInfo;
import com.cyroren.model.TimeStampRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The link to the band, through BindApp, the holder it makes, the bound service and the stand-in band. */
@RunWith(RobolectricTestRunner.class)
public class BandLinkTest {
    private Application app;
    private Wristband band;
    private BluetoothLeService service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        band = new Wristband("C0:FF:EE:00:00:01", "G0123456789").install();
        Fixture.saveCurrent(band, 0);
        Fixture.newConnectionState();
        idle();
        service = BleServiceHolder.getInstance().getServiceProvider().getService();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Connects as the pairing screen does and waits out the notification set-up. */
    private void connect() {
        service.connect(BindApp.getCurrentDevice().macAddress);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle();
    }

    private List<Intent> sent(String action) {
        List<Intent> found = new ArrayList<Intent>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                found.add(intent);
            }
        }
        return found;
    }

    private Serializable lastData(String action) {
        List<Intent> found = sent(action);
        return found.get(found.size() - 1).getSerializableExtra("data");
    }

    @Test
    public void connectAsksFirmwareVersionAndReassemblesLongReplies() {
        band.firmwareVersion = "2.7";
        for (int i = 0; i < 3; i++) {
            TimeStampRecord night = new TimeStampRecord();
            night.startTime = 1700000000L + i * 86400;
            night.endTime = night.startTime + 8 * 3600;
            night.count = 90 + i;
            night.type = 300;
            night.flags = 12;
            band.sleep.add(night);
        }
        connect();
        assertEquals("2.7", ((RecordInfo) lastData("ble.1")).label);

        service.requestSleepSync();
        idle();
        List<?> nights = (List<?>) lastData("ble.81");
        assertEquals(3, nights.size());
        TimeStampRecord last = (TimeStampRecord) nights.get(2);
        assertEquals(1700000000L + 2 * 86400, last.startTime);
        assertEquals(92, last.count);
        assertEquals(12, last.flags);
        assertTrue(band.sleep.isEmpty());
    }

    @Test
    public void a18MessageOf128BytesArrivesWhole() {
        connect();
        List<byte[]> got = new ArrayList<byte[]>();
        BluetoothLeService.dataListener = got::add;
        BluetoothGattCharacteristic a18 = new BluetoothGattCharacteristic(BluetoothLeService.UUID_A18_NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        byte[] message = new byte[9 + 0x80];
        message[0] = 0x01;
        message[5] = (byte) 0x80;
        GattCallback callback = new GattCallback(service);
        for (int at = 0; at < message.length; at += 20) {
            a18.setValue(Arrays.copyOfRange(message, at, Math.min(message.length, at + 20)));
            callback.onCharacteristicChanged(service.bluetoothGatt, a18);
        }
        BluetoothLeService.dataListener = null;
        assertEquals(1, got.size());
        assertEquals(message.length, got.get(0).length);
    }

    @Test
    public void droppedLinkReconnects() {
        assertFalse(ConnectionState.getInstance().isConnected());
        connect();
        band.switchOff();
        idle();
        assertEquals(1, sent("com.watch.service.ACTION_GATT_DISCONNECTED").size());
        assertFalse(ConnectionState.getInstance().isConnected());

        // The first attempt, 3 s later, finds no band; so does the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(2, sent("com.watch.service.ACTION_GATT_DISCONNECTED").size());
        band.switchOn();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle();
        assertEquals(2, sent("com.watch.service.ACTION_GATT_CONNECTED").size());
        assertTrue(ConnectionState.getInstance().isConnected());
        assertEquals(2, sent("ble.1").size());
    }

    @Test
    public void unansweredRequestBroadcastsTimeout() throws InterruptedException {
        connect();
        band.setAnswering(false);
        service.requestHeartSync();
        idle();
        assertTrue(sent("com.watch.service.ACTION_GATT_TIMEOUT").isEmpty());
        // The reply timer runs in real time.
        long deadline = System.currentTimeMillis() + BluetoothLeService.REPLY_TIMEOUT + 5000;
        while (sent("com.watch.service.ACTION_GATT_TIMEOUT").isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(1, sent("com.watch.service.ACTION_GATT_TIMEOUT").size());
    }
}
