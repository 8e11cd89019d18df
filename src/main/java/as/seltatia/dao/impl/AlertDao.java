/*
 * Keeps alarm records per device in the AlertEntity table and converts between RemindData and
 * entity rows. Rows are found by the current device name plus the alarm index, and delete and
 * update act only on the first match. canAdd reads this device's alarms back as RemindData and
 * rejects a new alarm that shares both a time and a weekday with another one.
 */
package as.seltatia.dao.impl;

import android.util.Log;

import as.seltatia.application.BindApp;
import as.seltatia.dao.base.BaseDao;
import app.seltatia.dao.dbentity.AlertEntity;
import app.seltatia.dao.dbentity.AlertEntityDao;

import com.cyroren.model.RemindData;

import java.util.ArrayList;
import java.util.List;

public class AlertDao extends BaseDao<AlertEntity> {
    public void insertAlert(AlertEntity model) {
        insert(model);
    }

    public void saveFromBean(RemindData data) {
        AlertEntity alert = new AlertEntity();
        // The row is tied to whichever device BindApp reports as current at save time.
        alert.setBleName(BindApp.getCurrentDevice().deviceName);
        alert.setIndex(data.remindIndex);
        alert.setAlertStatus(data.remindSetOk);
        //设置闹钟的时间
        alert.setTime(data.minuteOfDay);
        alert.setRepeat(data.weekRepeat);

        alert.setType(data.alertType);
        insertAlert(alert);
    }

    //	清空所有的闹钟
    public void deleteAllAlerts() {
        deleteAll(AlertEntity.class);
    }

//    删除点击其中一个闹钟
    public void deleteAlert(RemindData data) {
        // Only the first row matching device name and index is removed; nothing happens when no
        // row matches.
        List<AlertEntity> list = queryWhereMore(AlertEntity.class, AlertEntityDao.Properties.BleName.eq(BindApp.getCurrentDevice().deviceName), AlertEntityDao.Properties.Index.eq(data.remindIndex));
        if (list == null || list.size() == 0)
            return;
        delete(list.get(0));
    }

//    修改已添加的闹钟条件
    public void updateAlert(RemindData data) {
        List<AlertEntity> list = queryWhereMore(AlertEntity.class, AlertEntityDao.Properties.BleName.eq(BindApp.getCurrentDevice().deviceName), AlertEntityDao.Properties.Index.eq(data.remindIndex));
        if (list == null || list.size() == 0)
            return;
        AlertEntity alertEntity = list.get(0);
        alertEntity.setBleName(BindApp.getCurrentDevice().deviceName);
        alertEntity.setIndex(data.remindIndex);
        // Every field of the found row is overwritten from data, including alertStatus from
        // remindSetOk; no row is created when none matches.
        alertEntity.alertStatus = data.remindSetOk;
        //设置闹钟的时间
        alertEntity.setTime(data.minuteOfDay);
        alertEntity.setRepeat(data.weekRepeat);

        alertEntity.setType(data.alertType);
        update(alertEntity);
    }

    public List<RemindData> loadAlerts(String bleName) {
        List<RemindData> alerts = new ArrayList<RemindData>();
        List<AlertEntity> datas = queryWhere(AlertEntity.class, AlertEntityDao.Properties.BleName.eq(bleName));
        if (datas != null && datas.size() > 0) {
            for (AlertEntity alert : datas) {
                // Each row becomes a RemindData; when the device has no alarms the result is an
                // empty list, never null.
                RemindData data = new RemindData(alert.getIndex(), alert.getRepeat(), alert.getType(), alert.getTime(), alert.getText());
                data.remindSetOk = alert.getAlertStatus();
                alerts.add(data);
            }
        }
        return alerts;
    }

    public boolean canAdd(RemindData data) {
        List<RemindData> alarm_list = loadAlerts(BindApp.getCurrentDevice().deviceName);
        if (alarm_list == null || alarm_list.size() == 0) {
            return true;
        } else {
            Log.v("logdel", "data.remind_index:" + data.remindIndex);
            for (RemindData item : alarm_list) {
                if (item.minuteOfDay != data.minuteOfDay)
                    continue;//等级不同。不管星期
                // Skipping the same index lets an alarm that is being edited keep its own time
                // without clashing with itself.
                if (item.remindIndex == data.remindIndex)
                    continue;//是同一个。不用比较
                //只考虑等级相同，星期相同
                for (int index = 0; index < 7; index++) {
                    // Tests the lowest seven bits one at a time: dayBit is 2^index and the shift
                    // leaves 0 or 1. With an existing weekRepeat of 5 (bits 0 and 2) and a new one
                    // of 4 (bit 2), index 2 gives 1 and 1, so the alarm is refused.
                    int dayBit = (int) Math.pow(2, index);
                    int origin_weekval = (item.weekRepeat & dayBit) >>> index;
                    int new_weekval = (data.weekRepeat & dayBit) >>> index;
                    if (origin_weekval == 1 && new_weekval == 1)
                        return false;
                }
            }
        }
        return true;
    }
}
