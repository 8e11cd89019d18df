/*
 * Receives GATT events for BluetoothLeService and turns them into shared state changes, reconnect
 * calls and broadcasts. Connection changes set or clear the static connected, connecting and
 * descriptorReady flags and start service discovery, and each descriptor write is followed by a
 * read that can mark descriptorReady. Notifications from the A18 and watch characteristics are
 * reassembled into whole messages in the service's packetBuffer and packetOffset, and they can end
 * the pending send at the head of sendQueue by cancelling sendTimeoutTimer. Finished A18 messages
 * go to the static dataListener; finished watch messages go out as an ACTION_DATA_AVAILABLE
 * broadcast.
 */
package com.cyroren.service;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.cyroren.util.ByteUtils;
import com.cyroren.util.LogUtils;

class GattCallback extends BluetoothGattCallback {
    private int retryCount = 0;
    final BluetoothLeService service;

    GattCallback(BluetoothLeService leService) {
        service = leService;
    }

    /**
     * Dispatches on the characteristic UUID and does nothing while service.bluetoothGatt or the
     * value is null. The A18 and watch branches use the same packetBuffer and packetOffset, and
     * the offset is read only while packetBuffer is non-null. Every new message sets the offset
     * afresh.
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

        if (service.bluetoothGatt != null) {
            byte[] value = characteristic.getValue();

            if (value != null) {
                LogUtils.warn("BluetoothLeService","收到的数据：" + ByteUtils.bytesToSpacedHex(value));
                if (BluetoothLeService.UUID_A18_NOTIFY.equals(characteristic.getUuid())) {
                    if (value.length > 0) {
                        // On the A18 path, any non-empty packet, even a continuation packet,
                        // counts as the reply to the head of sendQueue; no command byte is
                        // compared.
                        if ((service.sendTimeoutTimer != null) && BluetoothLeService.sendQueue.size() > 0) {//判定是否收到手表响应或超时
                            LogUtils.verbose("BluetoothLeService", "hc_watch_send_timerout_timer STOP");

                            service.sendTimeoutTimer.cancel();
                            service.sendTimeoutTimer = null;
                            BluetoothLeService.sendQueue.remove(0);
                        }
                        if (service.packetBuffer != null) {
                            // Only what still fits is copied, and bytes past the expected length
                            // are dropped. Example: a 41-byte buffer at offset 40 takes 1 byte of
                            // a 20-byte packet and is then complete.
                            int count = Math.min(value.length, service.packetBuffer.length - service.packetOffset);
                            System.arraycopy(value, 0, service.packetBuffer, service.packetOffset, count);
                            service.packetOffset += count;
                            if (service.packetBuffer.length <= service.packetOffset) {
                                // The copy is taken and the buffer cleared before the listener
                                // runs, so the next packet starts a new message.
                                final byte[] temp = service.packetBuffer.clone();
                                service.packetBuffer = null;
                                service.packetOffset = 0;
                                if(BluetoothLeService.dataListener != null) {
                                    BluetoothLeService.dataListener.onDataReceived(temp);
                                }
                            }
                        } else {
                            // Bytes 4 and 5 carry the payload length, high byte first, read
                            // unsigned. Example: 0x00,0x20 gives 32; 0x00,0x80 gives 128.
                            int len = value.length > 5 ? (((value[4] & 0xFF) << 8) | (value[5] & 0xFF)) : 0;
                            Log.v("a18test", " 接收到数据长度:" + len);
                            // A multi-packet message: buffer the first 20 bytes and wait for the rest
                            if (value[0] == 0x01 && len > 11) {
                                // Because len is above 11, the buffer holds at least 21 bytes, so
                                // the first chunk of at most 20 always fits and never completes
                                // it. Example: len 32 gives a 41-byte buffer that chunks of 20, 20
                                // and 1 fill.
                                int first = Math.min(value.length, 20);
                                service.packetOffset = first;
                                service.packetBuffer = new byte[9 + len];
                                System.arraycopy(value, 0, service.packetBuffer, 0, first);
                                return;
                            }
                            // This is a single-packet message, which includes any packet of 5
                            // bytes or fewer, since its length reads as 0; the listener gets a
                            // copy.
                            final byte[] temp = value.clone();
                            if(BluetoothLeService.dataListener != null) {
                                BluetoothLeService.dataListener.onDataReceived(temp);
                            }
                        }
                    }
                } else {
                    // Any watch notify or data packet longer than one byte clears pendingMessage.
                    // Every such packet also resets connectionState to 0 and clears awaitingReply
                    // before reassembly.
                    if (BluetoothLeService.UUID_WATCH_NOTIFY.equals(characteristic.getUuid()) || BluetoothLeService.UUID_WATCH_DATA.equals(characteristic.getUuid())) {
                        if (value != null && value.length > 1) {
                            BluetoothLeService.pendingMessage = 0;
                        }
                        service.connectionState = 0;
                        BluetoothLeService.awaitingReply = false;
                        if (service.packetBuffer != null) {
                            int count = Math.min(value.length, service.packetBuffer.length - service.packetOffset);
                            System.arraycopy(value, 0, service.packetBuffer, service.packetOffset, count);
                            service.packetOffset += count;
                            // While the message is still incomplete, the method returns and waits
                            // for more packets, with no reply matching or broadcast.
                            if (service.packetBuffer.length > service.packetOffset)
                                return;
                        } else {
                            // A header of 0 with a length byte above 15 starts a multi-packet
                            // message sized 5 + value[2], the byte read unsigned. Example: 30
                            // gives 35 bytes.
                            if (value.length > 2 && value[0] == 0 && ((value[2] & 0xFF) > 15)) {
                                // A value above 15 makes the buffer at least 21 bytes, so the
                                // first chunk of at most 20 bytes never completes it.
                                int first = Math.min(value.length, 20);
                                service.packetOffset = first;
                                service.packetBuffer = new byte[5 + (value[2] & 0xFF)];
                                System.arraycopy(value, 0, service.packetBuffer, 0, first);
                                return;
                            }
                            service.packetBuffer = null;
                        }
                        byte temp[];
                        // A completed buffer is copied out and released, while a single packet is
                        // used as it is, without a copy.
                        if (service.packetBuffer != null) {
                            temp = new byte[service.packetBuffer.length];
                            System.arraycopy(service.packetBuffer, 0, temp, 0, temp.length);
                            service.packetBuffer = null;
                        } else {
                            temp = value;
                        }
                        if ((service.sendTimeoutTimer != null) && BluetoothLeService.sendQueue.size() > 0) {//判定是否收到手表响应或超时
                            LogUtils.verbose("BluetoothLeService", "hc_watch_send_timerout_timer STOP");
                            // A reply with a different command byte leaves the timer running and
                            // the request at the head of the queue.
                            if (temp.length > 1 && temp[1] == BluetoothLeService.sendQueue.get(0)[1]) {//必须是同一种指令的响应，才算收到了手表的回复
                                service.sendTimeoutTimer.cancel();
                                service.sendTimeoutTimer = null;
                                BluetoothLeService.sendQueue.remove(0);
                            }
                        }

                        // Only frames that service.acceptFrame approves are broadcast, but the
                        // reply matching above happens either way.
                        if(service.acceptFrame(temp)) {
                            service.broadcastUpdate("com.watch.service.ACTION_DATA_AVAILABLE", temp);
                        }
                    }
                    // Map data is broadcast packet by packet, with no reassembly or reply
                    // matching.
                    if (BluetoothLeService.UUID_MAP_DATA.equals(characteristic.getUuid())) {
                        service.broadcastUpdate("com.watch.service.MAP.ACTION_DATA_AVAILABLE", value);
                    }

                }
            }
        }
    }

    /**
     * Only logs the event; the value read is not used.
     */
    public void onCharacteristicRead(BluetoothGatt gatt,
                                     BluetoothGattCharacteristic characteristic, int i) {
        LogUtils.verbose("ble_sdk","onCharacteristicRead");
        if(service.bluetoothGatt == null){
        }

    }

    public void onCharacteristicWrite(BluetoothGatt gatt,
                                      BluetoothGattCharacteristic characteristic, int i) {
        // A status write whose value is not a single byte from 0 to 4 is followed by
        // writeStatus(0). Bytes are signed, so 0x80 to 0xFF read as negative and also trigger it.
        // For example, {3} is left alone, while {7} or {1,2} trigger the reset.
        if (characteristic.getUuid().equals(BluetoothLeService.UUID_STATUS)) {
            if ((characteristic.getValue().length != 1) || (characteristic.getValue()[0] < 0) || (characteristic.getValue()[0] > 4) ) {
                service.writeStatus(0);
            }
        }
        if(service.bluetoothGatt == null){
        }
    }

    @SuppressLint("NewApi")
    public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                        int newState) {
        LogUtils.debug("BluetoothLeService", "onConnectionStateChange pre status:"
                + status +"now status:"+ newState);
        // On disconnect, whatever the status, the static flags are cleared and resetState runs
        // before the broadcast, which carries the device address as bytes; reconnect is called
        // last.
        if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            BluetoothLeService.connected = false;
            BluetoothLeService.failCount = 0;
            BluetoothLeService.descriptorReady = false;
            BluetoothLeService.connecting = false;
            service.connectionState = -2;
            service.resetState();


            service.broadcastUpdate(
                    "com.watch.service.ACTION_GATT_DISCONNECTED", gatt.getDevice().getAddress().getBytes());

            LogUtils.warn("BluetoothLeService", "断开 Disconnected from GATT serverreconnectTimes="+service.reconnectCount);
            service.reconnect();

        } else if ((newState == BluetoothProfile.STATE_CONNECTED)&& (status == BluetoothGatt.GATT_SUCCESS)) {

            BluetoothLeService.connecting = false;
            BluetoothLeService.connected = true;
            BluetoothLeService.failCount = 0;
            service.reconnectCount = 0;
            service.connectTimes = 0;
            BluetoothLeService.descriptorReady = false;
            // connectionState takes one of two values chosen by alternateMode, here and again in
            // onServicesDiscovered.
            if (!BluetoothLeService.alternateMode) {
                service.connectionState = -10;
            } else {
                service.connectionState = -8;
            }
            // Waits one second on the callback thread before announcing the connection and
            // starting discovery; the discovery result comes back through onServicesDiscovered.
            try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
            service.broadcastUpdate(
                    "com.watch.service.ACTION_GATT_CONNECTED", gatt.getDevice().getAddress().getBytes());
            // Discovery is started on service.bluetoothGatt, not on the gatt argument.
            service.bluetoothGatt.discoverServices();
        } else if ((status == 133) && (newState == BluetoothProfile.STATE_CONNECTED)) {
            LogUtils.debug("BluetoothLeService", "status=133 connectTimes="+service.connectTimes);
            BluetoothLeService.connected = false;
            BluetoothLeService.failCount = 0;
            service.reconnect();

            if (BluetoothLeService.sendQueue.size() > 0)
                BluetoothLeService.sendQueue.clear();

            // ACTION_GATT_TIMEOUT, with no data, is sent only when the service's connectTimes
            // equals 1 at this point.
            if(service.connectTimes == 1) {
                service.broadcastUpdate("com.watch.service.ACTION_GATT_TIMEOUT", null);
            }
        }
    }

    public void onDescriptorRead(BluetoothGatt gatt,
                                 BluetoothGattDescriptor descriptor, int i) {
        // Only a read of the client configuration descriptor sets descriptorReady; a read of any
        // other descriptor changes nothing.
        if (BluetoothLeService.CLIENT_CONFIG_UUID.equals(descriptor.getUuid())) {
            BluetoothLeService.descriptorReady = true;
        }

    }

    public void onDescriptorWrite(BluetoothGatt gatt,
                                  BluetoothGattDescriptor descriptor, int i) {
        // Every descriptor write, successful or not, is followed by a read of the same descriptor,
        // and that read is how descriptorReady gets set in onDescriptorRead.
        gatt.readDescriptor(descriptor);
    }

    public void onServicesDiscovered(BluetoothGatt bluetoothgatt, int i) {

        LogUtils.debug("BluetoothLeService",
                "BluetoothGatt.GATT_SUCCES="
                        + bluetoothgatt.getServices() + ";i=" + i);
        // A failed discovery status does nothing. On success, the method waits 400 ms and sends
        // the com.example services-discovered action; a separate com.watch.service action is sent
        // by ServicesDiscoveredTask.
        if (i == BluetoothGatt.GATT_SUCCESS) {
            if (!BluetoothLeService.alternateMode) {
                service.connectionState = -6;
            } else {
                service.connectionState = -4;
            }
            try {
				Thread.sleep(400);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
            service.broadcastUpdate(
                    "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED", null);
        }
    }
}
