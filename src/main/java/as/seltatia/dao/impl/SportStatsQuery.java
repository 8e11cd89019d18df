/*
 * Reads sport rows for a device and condenses them into SleepRecord objects, for a selected day
 * and for each day of the week around it, and also deletes today's rows. Day windows start at
 * DateUtils.getStartOfDay and end one second before the next day. They are queried through
 * findByRange with the current device's name and moved 28800 seconds earlier when
 * AppConfig.strictMode is set. The SleepRecord fields carry sport data: kind sums steps, size sums
 * calories, ratio sums distance, and timestamp takes the last row's time.
 */
package as.seltatia.dao.impl;

import app.baselibray.util.AppConfig;
import as.baselibray.util.DateUtils;
import as.seltatia.application.BindApp;
import as.seltatia.dao.base.BaseDao;
import app.seltatia.dao.dbentity.SportEntity;
import app.seltatia.dao.dbentity.SportEntityDao;

import com.cyroren.model.SleepRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 服务类，负责处理和一个实体相关的数据库操作。
 */
public class SportStatsQuery extends BaseDao<SportEntity> {

    public SportStatsQuery() {
    }


    public boolean saveAll(List<SportEntity> records) {
        return insertBatch(records);
    }


    public List<SportEntity> findByRange(long startTime, long endTime, String bleName) {

        return queryWhereOrdered(SportEntity.class, SportEntityDao.Properties.Time,
                SportEntityDao.Properties.Time.between(startTime, endTime),
                SportEntityDao.Properties.BandName.eq(bleName));

    }


    //计算当天的运动信息
    public List<SleepRecord> getDaySummary(Calendar mCalendarSel) {
        long nowtime = DateUtils.getStartOfDay(mCalendarSel);
        long endTime = nowtime + 86400 - 1;


        if (AppConfig.strictMode) {
            nowtime -= 28800;
            endTime -= 28800;
        }

        List<SleepRecord> sleepTypes = new ArrayList<SleepRecord>();
        // Starting from zeros means a day with no rows still yields one all-zero record.
        SleepRecord week = new SleepRecord();
        week.timestamp = 0L;
        week.kind = 0;
        week.size = 0;
        week.ratio = 0f;
        List<SportEntity> dayItems;
        String bleName = BindApp.getCurrentDevice().deviceName;
        dayItems = findByRange(nowtime, endTime, bleName);


        if (dayItems != null && dayItems.size() > 0) {
            for (SportEntity ac : dayItems) {
                // The timestamp field takes the time of the last row. Steps, calories and
                // distance are summed into kind, size and ratio.
                week.timestamp = ac.getTime();
                week.kind += ac.getStep();
                week.size += ac.getCal();
                week.ratio += ac.getDis();
            }
        }
        sleepTypes.add(week);


        return sleepTypes;
    }


    //计算一周中每天的运动信息
    public List<SleepRecord> getWeekDaily(Calendar calendarSel) {
        calendarSel.setFirstDayOfWeek(Calendar.SUNDAY); // 将每周第一天设为星期天
        int weekDay = calendarSel.get(Calendar.DAY_OF_WEEK);// java中设置周日是1，周一是2，依次后面的是3456，
        long nowtime = DateUtils.getStartOfDay(calendarSel);
        // Example: a Monday gives DAY_OF_WEEK 2, so nowtime moves back two days to Saturday and
        // the loop's first +86400 lands on Sunday. Seven iterations then end on the following
        // Saturday.
        nowtime -= weekDay * 24 * 3600; //退到本周日的前一天，循环中每次先加一天
        long endTime = nowtime + 86400 - 1;
        if (AppConfig.strictMode) {
            nowtime -= 28800;
            endTime -= 28800;
        }


        List<SleepRecord> sleepTypes = new ArrayList<SleepRecord>();
        for (int i = 0; i < 7; i++) {
            // Each window is built from nowtime, which already carries the strictMode shift, so
            // all seven days are shifted the same way.
            nowtime += 86400;
            String bleName = BindApp.getCurrentDevice().deviceName;
            List<SportEntity> dayItems = findByRange(nowtime, nowtime + 86400 - 1, bleName);
            SleepRecord week = new SleepRecord();
            week.timestamp = 0L;
            week.kind = 0;
            week.size = 0;
            week.ratio = 0f;
            if (dayItems != null && dayItems.size() > 0) {
                for (SportEntity ac : dayItems) {
                    week.timestamp = ac.getTime();
                    week.kind += ac.getStep();
                    week.size += ac.getCal();
                    week.ratio += ac.getDis();
                }

            }
            sleepTypes.add(week);
        }

        return sleepTypes;
    }

    /**
     * Deletes the given device's rows one at a time within today's window, taken from the current
     * clock. This window is built without the strictMode shift that the summaries apply.
     */
    public void deleteToday(String bleName) {

        Calendar mCalendarSel = Calendar.getInstance();
        long psLong = DateUtils.getStartOfDay(mCalendarSel);
        long endTime = psLong + 86400 - 1;

        List<SportEntity> data = findByRange(psLong, endTime, bleName);

        if (data != null && data.size() > 0) {
            for (SportEntity sportEntity : data) {
                delete(sportEntity);
            }
        }
    }
}
