/*
 * Stores heart readings in batches and reads or deletes them by device and time window.
 */
package as.seltatia.dao.impl;

import as.baselibray.util.DateUtils;
import as.seltatia.dao.base.BaseDao;
import app.seltatia.dao.dbentity.HeartEntity;
import app.seltatia.dao.dbentity.HeartEntityDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HeartDao extends BaseDao<HeartEntity> {

    public void saveHeartData(List<HeartEntity> beans) {
        insertBatch(beans);
    }

    public List<HeartEntity> queryHeartData(long start, long end,String bleName) {
        // between is inclusive at both ends, and results come ordered by time; a null result is
        // replaced by an empty list.
        List<HeartEntity> entities =
                queryWhereOrdered(HeartEntity.class, HeartEntityDao.Properties.time, HeartEntityDao.Properties.time.between(start,
                        end), HeartEntityDao.Properties.bandName.eq(bleName));
        if (entities == null)
            entities = new ArrayList<HeartEntity>();
        return entities;
    }

    /**
     * delete today's heart data
     */
    public void deleteToday(String bleName) {

        // end is start + 86399, so the inclusive window covers 86400 consecutive values; a start
        // of 1000 gives an end of 87399.
        long start = DateUtils.getStartOfDay(Calendar.getInstance()), end = start + 86400L - 1;
        List<HeartEntity> list = queryHeartData(start, end,bleName);
        if (list != null && list.size() > 0) {
            for (HeartEntity h : list) {
                delete(h);
            }
        }
    }
}
