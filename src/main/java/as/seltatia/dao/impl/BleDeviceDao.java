/*
 * Stores previously used Bluetooth devices as BleDeviceList rows and updates their counters for
 * the device BindApp marks as current.
 */
package as.seltatia.dao.impl;

import as.seltatia.application.BindApp;
import as.seltatia.dao.base.BaseDao;
import app.seltatia.dao.dbentity.BleDeviceList;
import app.seltatia.dao.dbentity.BleDeviceListDao;

import java.util.ArrayList;
import java.util.List;

public class BleDeviceDao extends BaseDao<BleDeviceList> {

//	保存一个蓝牙信息到数据库
    public void insertDevice(BleDeviceList device) {
        // insertOrReplace overwrites a row with the same key instead of adding a second one.
        insertOrReplace(device);
    }

    //	得到所有用过的蓝牙设备
    public List<BleDeviceList> loadDevices() {
        List<BleDeviceList> values = loadAll(BleDeviceList.class);
        // loadAll yields null when a read fails; an empty list is returned instead so callers can
        // iterate directly.
        if (values == null)
            values = new ArrayList<BleDeviceList>();
        return values;
    }

    public void clearAll() {
    }

//更新　snc的数据
    public void updateDevices(List<BleDeviceList> values) {
        // Each device is updated separately, outside a transaction; a null list throws.
        for (BleDeviceList device : values) {
            update(device);
        }
    }

    /**
     * An updateType of 0 sets the firmware version; any other value sets the connect count. Only the
     * first row for the current device name and address is changed.
     */
    public void updateCount(int updateType, int value) {
        String name = BindApp.getCurrentDevice().deviceName;
        String address = BindApp.getCurrentDevice().macAddress;
        // The row must match both the current name and the MAC address; nothing changes when no
        // row matches.
        List<BleDeviceList> deviceList = queryWhereMore(BleDeviceList.class, BleDeviceListDao.Properties.bandName.eq(name),BleDeviceListDao.Properties.bandAddress.eq(address));
        if (deviceList != null && deviceList.size() > 0) {
            BleDeviceList sDevice = deviceList.get(0);
            if (updateType == 0) {
                sDevice.setFirmwareVersion(value);
            } else {
                sDevice.setConnectCount(value);
            }
            update(sDevice);
        }
    }

}
