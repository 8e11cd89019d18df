/*
 * Stores sleep samples in batches and reads or deletes them by device and time window.
 */
package as.seltatia.dao.impl;

import as.baselibray.util.DateUtils;
import as.seltatia.dao.base.BaseDao;
import app.seltatia.dao.dbentity.SleepEntity;
import app.seltatia.dao.dbentity.SleepEntityDao;

import java.util.Calendar;
import java.util.List;

public class SleepDao extends BaseDao<SleepEntity> {
    //	保存批量睡眠数据
    public void saveSleepData(List<SleepEntity> beans) {
        insertBatch(beans);
    }
//读取到的特定数据
//    得到指定蓝牙设置的，start，end
    public List<SleepEntity> querySleepData(long start, long end,String bleName) {
       // Returns rows whose time lies between start and end inclusive for the device, ascending by
       // time; unlike HeartDao, no null check is made here.
       return queryWhereOrdered(SleepEntity.class, SleepEntityDao.Properties.time, SleepEntityDao.Properties.time.between(start,end), SleepEntityDao.Properties.bandName.eq(bleName));
    }
//删除一天里面的睡眠数据
    public void deleteToday(String bleName) {

        // The window spans start through start + 86399; for example, a start of 1000 runs to
        // 87399.
        long start = DateUtils.getStartOfDay(Calendar.getInstance()), end = start + 86400L - 1;
       List<SleepEntity> list = querySleepData(start, end,bleName);
        if (list == null || list.size() == 0) {
            return;
        }
        for (SleepEntity h : list) {
            delete(h);
        }
    }
}
