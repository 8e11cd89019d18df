/*
 * Saves golf activity records per device in GolfDataEntity rows and reads them back as
 * ActivityData. A record is identified by device name, year, month, day and index. saveGolfData
 * reuses the row found by queryExisting, so the batch insertOrReplace overwrites it. loadGolfData
 * reads rows by device and deleteGolfData removes them.
 */
package as.seltatia.dao.impl;

import org.greenrobot.greendao.query.WhereCondition;

import app.baselibray.util.Logger;
import as.seltatia.application.BindApp;
import as.seltatia.dao.base.BaseDao;
import app.seltatia.dao.dbentity.GolfDataEntity;
import app.seltatia.dao.dbentity.GolfDataEntityDao;

import com.cyroren.model.ActivityData;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class GolfDataDao extends BaseDao<GolfDataEntity> {
    public void saveGolfData(List<ActivityData> datas) {
        List<GolfDataEntity> entities = new ArrayList<GolfDataEntity>();
        for (ActivityData toadd : datas) {
            // A new entity is kept when no stored row has the same device and date keys. A match
            // keeps its key, so the later insertOrReplace overwrites that row instead of adding a
            // duplicate.
            List<GolfDataEntity> list = queryExisting(BindApp.getCurrentDevice().deviceName, toadd);
            GolfDataEntity entity = new GolfDataEntity();
            if (list != null && list.size() > 0) {
                entity = list.get(0);
            }

            // The entity fields take the same ActivityData fields that queryExisting looks up by,
            // e.g. year from sampleCount.
            entity.setBleName(BindApp.getCurrentDevice().deviceName);
            entity.setLabel(toadd.label);
            entity.setDay(toadd.offset);
            entity.setIndex(toadd.total);
            entity.setMonth(toadd.interval);
            entity.setYear(toadd.sampleCount);
            // rawData is kept as text one char per byte (ISO-8859-1) and read back the same way in
            // loadGolfData.
            entity.setData(new String(toadd.rawData, StandardCharsets.ISO_8859_1));
            entities.add(entity);
        }
        // Writes every record in one transaction; a null datas list already throws earlier, in the
        // loop.
        if (entities.size() > 0) {
            insertBatch(entities);
        }
    }

    private List<GolfDataEntity> queryExisting(String bleName, ActivityData toadd) {
        List<WhereCondition> conditions = new ArrayList<WhereCondition>();
        conditions.add(GolfDataEntityDao.Properties.bleName.eq(bleName));
        conditions.add(GolfDataEntityDao.Properties.year.eq(toadd.sampleCount));
        conditions.add(GolfDataEntityDao.Properties.month.eq(toadd.interval));
        conditions.add(GolfDataEntityDao.Properties.day.eq(toadd.offset));
        conditions.add(GolfDataEntityDao.Properties.index.eq(toadd.total));
        // The first condition is passed as the main where and the other four as varargs, all
        // joined with AND.
        return queryWhereMore(GolfDataEntity.class, conditions.get(0), conditions.get(1), conditions.get(2), conditions.get(3), conditions.get(4));
    }

    public List<ActivityData> loadGolfData(String bleName, int year) {
        List<ActivityData> activityDatas = new ArrayList<ActivityData>();
        List<GolfDataEntity> temp = null;
        // A year of 0 or below drops the year filter and returns every record for the device.
        if (year > 0) {
            temp = queryWhereMore(GolfDataEntity.class, GolfDataEntityDao.Properties.bleName.eq(bleName), GolfDataEntityDao.Properties.year.eq(year));
        } else {
            temp = queryWhere(GolfDataEntity.class, GolfDataEntityDao.Properties.bleName.eq(bleName));
        }
        Logger.verbose("logdel", "golf tem:" + temp.size());
        if (temp != null && temp.size() > 0) {
            for (GolfDataEntity data : temp) {
                ActivityData d = new ActivityData();
                d.label =data.getLabel();
                data.getLabel().getBytes();
                Logger.verbose("logdel", "golf d.getCoursename():" +data.getLabel());
                // Reverses the mapping used when saving: year goes back to sampleCount, month to
                // interval, day to offset and index to total.
                d.sampleCount = data.getYear();
                d.interval = data.getMonth();
                d.offset = data.getDay();
                d.total = data.getIndex();
                d.rawData = data.getData().getBytes(StandardCharsets.ISO_8859_1);
                activityDatas.add(d);
            }
        }
        return activityDatas;
    }

    public void deleteGolfData(String bleName, ActivityData data) {
        List<GolfDataEntity> list = queryExisting(bleName, data);
        Logger.verbose("test", "Del_GolfData:");
        Logger.verbose("test", "Del_GolfData:" + list.size());
        // Every row with the same keys is removed, not only the first.
        for (GolfDataEntity entity : list) {
            delete(entity);
        }
    }

}
