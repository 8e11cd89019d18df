/*
 * Reads sleep totals for the current device and condenses them into TimeStampRecord objects,
 * either for one day or for each day of a Sunday-to-Saturday week. Both summaries call findByRange
 * with a day window taken from DateUtils.getStartOfDay and the device name from
 * BindApp.getCurrentDevice. When AppConfig.strictMode is set, the window moves 28800 seconds
 * earlier. In every record, count sums deep sleep, type sums light sleep and flags sums awake
 * time, while startTime takes the time of the last row read.
 */
package as.seltatia.dao.impl;

import android.util.Log;

import app.baselibray.util.AppConfig;
import as.baselibray.util.DateUtils;
import as.seltatia.application.BindApp;
import as.seltatia.dao.base.BaseDao;
import app.seltatia.dao.dbentity.SleepTotalEntity;
import app.seltatia.dao.dbentity.SleepTotalEntityDao;

import com.cyroren.model.TimeStampRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SleepStatsQuery extends BaseDao<SleepTotalEntity> {
    public SleepStatsQuery() {
    }

    public void saveAll(List<SleepTotalEntity> records) {
        insertBatch(records);
    }

    /**
     * Both bounds are inclusive, as greenDAO's between is. Time is passed to queryWhereOrdered as
     * the ordering property.
     */
    public List<SleepTotalEntity> findByRange(long startTime, long endTime, String bleName) {
        return queryWhereOrdered(SleepTotalEntity.class, SleepTotalEntityDao.Properties.Time,
                SleepTotalEntityDao.Properties.Time.between(startTime, endTime),
                SleepTotalEntityDao.Properties.BandName.eq(bleName));
    }

    public List<TimeStampRecord> getDaySummary(Calendar mCalendarSel) {
        List<TimeStampRecord> sleepTypes = new ArrayList<>();
        long nowtime = DateUtils.getStartOfDay(mCalendarSel);
        // Subtracting 1 keeps the end inside the same day, so a row stamped exactly at the next
        // day's start is not also counted here.
        long endTime = nowtime + 86400L - 1L;
        if (AppConfig.strictMode) {
            nowtime -= 28800L;
            endTime -= 28800L;
        }

        String bleName = BindApp.getCurrentDevice().deviceName;
        List<SleepTotalEntity> dayItems = findByRange(nowtime, endTime, bleName);
        TimeStampRecord week = new TimeStampRecord();
        week.type = 0;
        week.count = 0;
        week.startTime = 0L;
        week.flags = 0;
        // With no rows the single record stays all zero, so callers always get a one-element list.
        if (dayItems != null && dayItems.size() > 0) {
            for (SleepTotalEntity ac : dayItems) {
                week.startTime = ac.getTime();
                week.count += ac.getDeepSleep();
                week.type += ac.getLightSleep();
                week.flags += ac.getAwake();
                Log.v("logdel,", "week.lightsleep:" + week.count + " week.deepsleep:" + week.type);
            }
        }

        sleepTypes.add(week);
        return sleepTypes;
    }

    public List<TimeStampRecord> getWeekDaily(Calendar calendarSel) {
        calendarSel.setFirstDayOfWeek(Calendar.SUNDAY); // 将每周第一天设为星期天
        int weekDay = calendarSel.get(Calendar.DAY_OF_WEEK);// java中设置周日是1，周一是2，依次后面的是3456，
        long nowtime = DateUtils.getStartOfDay(calendarSel);
        nowtime -= weekDay * 24 * 3600; //退到本周日的前一天，循环中每次先加一天
        long endTime = nowtime + 86400 - 1;
        if (AppConfig.strictMode) {
            nowtime -= 28800;
            endTime -= 28800;
        }

        List<TimeStampRecord> sleepTypes = new ArrayList<TimeStampRecord>();
        // Example: for a Wednesday, DAY_OF_WEEK is 4, and setFirstDayOfWeek does not change that
        // value. nowtime therefore starts four days back, on Saturday, so the first iteration
        // covers Sunday and the last covers the next Saturday. Each window is built from nowtime,
        // so the strictMode shift carries through all seven days.
        for (int i = 0; i < 7; i++) {
            nowtime += 86400;
            String bleName = BindApp.getCurrentDevice().deviceName;
            List<SleepTotalEntity> dayItems = findByRange(nowtime, nowtime + 86400 - 1, bleName);
            TimeStampRecord week = new TimeStampRecord();
            week.type = 0;
            week.count = 0;
            week.startTime = 0;
            week.flags = 0;
            if (dayItems != null && dayItems.size() > 0) {
                for (SleepTotalEntity ac : dayItems) {
                    // As in getDaySummary: the last row's time, the other three fields summed.
                    week.startTime = ac.getTime();
                    week.count += ac.getDeepSleep();
                    week.type += ac.getLightSleep();
                    week.flags += ac.getAwake();
                }
            }
            sleepTypes.add(week);
        }

        return sleepTypes;
    }
}
