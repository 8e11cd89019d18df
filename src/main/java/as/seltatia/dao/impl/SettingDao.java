/*
 * Reads and writes the per-device settings row and maps four of its fields to a SyncRequest:
 * vibrate, brightness, timeout and volume.
 */
package as.seltatia.dao.impl;

import as.seltatia.dao.base.BaseDao;
import app.seltatia.dao.dbentity.BaseSettEntity;
import app.seltatia.dao.dbentity.BaseSettEntityDao;

import com.cyroren.model.SyncRequest;

import java.util.List;

public class SettingDao extends BaseDao<BaseSettEntity> {

//	读取设置参数，没有记录时保存默认值
    public SyncRequest loadSetting(String bleName) {
        SyncRequest data = new SyncRequest();
        List<BaseSettEntity> list = queryWhere(BaseSettEntity.class, BaseSettEntityDao.Properties.bleName.eq(bleName));
        // With no stored row, a default row is inserted and the same defaults for those four
        // fields go into the returned request; autoSync, heartAlarm, stepGoal and calorieGoal are
        // only stored.
        if (list == null || list.size() == 0) {
            BaseSettEntity item = new BaseSettEntity();
            item.setBleName(bleName);
            item.setVibrate(true);
            item.setAutoSync(false);
            data.timeout = 1320;
            item.setTimeout(data.timeout);
            data.volume = 360;
            item.setVolume(data.volume);

            item.setHeartAlarm(540);
            item.setStepGoal(1080);

            data.brightness = 31;
            item.setBrightness(data.brightness);
//            常量
            item.setCalorieGoal(31);
            data.vibrate = true;
            insert(item);
        } else {
            // When several rows share the name, only the first is read.
            BaseSettEntity item = list.get(0);
            data.vibrate = item.isVibrate();
            data.brightness = item.getBrightness();
            data.timeout = item.getTimeout();
            data.volume = item.getVolume();
        }
        return data;
    }

//	保存设置参数
    public void saveSetting(SyncRequest data, String bleName) {
        List<BaseSettEntity> list = queryWhere(BaseSettEntity.class, BaseSettEntityDao.Properties.bleName.eq(bleName));
        // A new row gets only bleName and the four request fields, and its other columns stay as a
        // freshly built entity holds them. Otherwise the first existing row is changed in place.
        BaseSettEntity item = new BaseSettEntity();
        if (list == null || list.size() == 0) {
            item.setBleName(bleName);
            item.setVibrate(data.vibrate);
            item.setBrightness(data.brightness);
            item.setTimeout(data.timeout);
            item.setVolume(data.volume);
            insert(item);
        } else {
            item = list.get(0);
            item.setVibrate(data.vibrate);
            item.setBrightness(data.brightness);
            item.setTimeout(data.timeout);
            item.setVolume(data.volume);
            update(item);
        }
    }

}
