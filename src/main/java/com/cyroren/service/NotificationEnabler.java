/*
 * Subscribes to device notifications after service discovery. It walks the services on
 * service.bluetoothGatt and, for each of three known service UUIDs, enables notifications on one
 * characteristic and writes ENABLE_NOTIFICATION_VALUE to its descriptor; each write leads
 * GattCallback to read the descriptor back. Once the walk ends, it posts ServicesDiscoveredTask on
 * the service's handler with a two-second delay. Nothing is posted when there is no GATT
 * connection or no service list.
 */
package com.cyroren.service;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import com.cyroren.util.LogUtils;

import java.util.Iterator;
import java.util.List;

class NotificationEnabler implements Runnable {
    final BluetoothLeService service;

    NotificationEnabler(BluetoothLeService bluetoothleservice) {
        service = bluetoothleservice;
    }

    @Override
	public void run() {
        if (service.bluetoothGatt != null) {
            List<BluetoothGattService> list = service.bluetoothGatt.getServices();
            if (list != null) {
                for (Iterator<BluetoothGattService> iterator = list.iterator(); iterator.hasNext(); ) {
                    BluetoothGattService gattService = iterator.next();
                    // Services are matched by the string form of their UUIDs, and a service
                    // matching none of the three is skipped.
                    String uuid = gattService.getUuid().toString();
                    LogUtils.verbose("test", "Eable_Notifation uuid:" + uuid);
                    if (BluetoothLeService.UUID_SERVICE_G01.toString().equals(uuid)) {
                        LogUtils.verbose("test", "Eable_Notifation UUID_SERVICE_G01:" + BluetoothLeService.UUID_SERVICE_G01.toString());
                        BluetoothGattCharacteristic bluetoothgattcharacteristic = gattService.getCharacteristic(BluetoothLeService.UUID_MAP_DATA);
                        // Enabling notifications locally routes map-data changes to GattCallback,
                        // and writing the descriptor asks the device to send them.
                        service.bluetoothGatt.setCharacteristicNotification(bluetoothgattcharacteristic, true);
                        BluetoothGattDescriptor bluetoothgattdescriptor = bluetoothgattcharacteristic.getDescriptor(BluetoothLeService.CLIENT_CONFIG_UUID);
                        bluetoothgattdescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        service.bluetoothGatt.writeDescriptor(bluetoothgattdescriptor);
                        // The 200 ms pause after each matched service spaces out the descriptor
                        // writes, because a BluetoothGatt handles one outstanding request at a
                        // time and a write issued while it is busy returns false.
                        try {
							Thread.sleep(200L);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
                    }
                    else if (BluetoothLeService.UUID_WATCH_SERVICE.toString().equals(uuid)) {
                        BluetoothGattCharacteristic bluetoothgattcharacteristic1 = gattService.getCharacteristic(BluetoothLeService.UUID_WATCH_NOTIFY);
                        // Watch notifications are enabled only if the service has the notify
                        // characteristic, but the pause follows either way.
                        if (bluetoothgattcharacteristic1 != null) {
                            service.bluetoothGatt.setCharacteristicNotification(bluetoothgattcharacteristic1, true);
                            BluetoothGattDescriptor bluetoothgattdescriptor1 = bluetoothgattcharacteristic1.getDescriptor(BluetoothLeService.CLIENT_CONFIG_UUID);
                            bluetoothgattdescriptor1.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            service.bluetoothGatt.writeDescriptor(bluetoothgattdescriptor1);
                        }
                        try {
							Thread.sleep(200L);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
                    }
                    else if (BluetoothLeService.UUID_A18_SERVICE.toString().equals(uuid)) {
                        BluetoothGattCharacteristic bluetoothgattcharacteristic = gattService.getCharacteristic(BluetoothLeService.UUID_A18_NOTIFY);
						if(bluetoothgattcharacteristic!=null){
                            service.bluetoothGatt.setCharacteristicNotification(bluetoothgattcharacteristic, true);
                            // The A18 characteristic uses its own descriptor UUID, so its write
                            // still triggers the readback but sets descriptorReady only if that
                            // UUID equals CLIENT_CONFIG_UUID.
                            BluetoothGattDescriptor bluetoothgattdescriptor1 = bluetoothgattcharacteristic.getDescriptor(BluetoothLeService.UUID_A18_DESCRIPTOR);
                            bluetoothgattdescriptor1.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
							// Only this branch keeps the write result, and only to log it.
							boolean result=service.bluetoothGatt.writeDescriptor(bluetoothgattdescriptor1);
							Log.v("A18test","result result:"+result);
                        }
                        try {
                            Thread.sleep(200L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Posted once, after all services are handled, so ServicesDiscoveredTask runs at
                // least two seconds after the last descriptor write was issued.
                service.handler.postDelayed(new ServicesDiscoveredTask(this),
                        2000L);
            }
        }
    }
}
