/*
 * Stores and reads SumaryEntity summary rows, matched by device name, year and month. A year's
 * rows are copied field by field into ReportItem objects, while month queries return the entities
 * themselves. The month values come from Calendar.MONTH, which counts January as 0, so stored rows
 * must use the same base for the month lookups to match.
 */
package as.seltatia.dao.impl;

import as.seltatia.dao.base.BaseDao;
import app.seltatia.dao.dbentity.SumaryEntity;
import app.seltatia.dao.dbentity.SumaryEntityDao;
import as.seltatia.model.bean.ReportItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SummaryQuery extends BaseDao<SumaryEntity> {



    // INSERT（插入）——向表中添加数据
    public boolean addSummary(SumaryEntity summary) {
        return insertOrReplace(summary);
    }


    // UPDATE（改）——更改表中数据
    public void storeSummary(SumaryEntity summary) {
        update(summary);
    }


    public List<SumaryEntity> findByYear(int year, String bleName) {

        // between(0, 12) is inclusive at both ends, so it admits thirteen month values. Rows are
        // ordered by Month, as passed to queryWhereOrdered.
        return queryWhereOrdered(SumaryEntity.class, SumaryEntityDao.Properties.Month,
                SumaryEntityDao.Properties.Blename.eq(bleName),
                SumaryEntityDao.Properties.Year.eq(year),
                SumaryEntityDao.Properties.Month.between(0, 12));



    }


    /**
     * 按照年获取报表
     */
    public List<ReportItem> getYearReport(Calendar mCalendarSel, String bleName) {


        // Year selects the rows.
        int mYear = mCalendarSel.get(Calendar.YEAR);


        // 报表对象和摘要对象
        List<ReportItem> reportItems = new ArrayList<>();

        List<SumaryEntity> dayItems = findByYear(mYear, bleName);
        // A null or empty query result gives an empty list rather than null.
        if (dayItems != null && dayItems.size() > 0) {
            for (SumaryEntity sumary : dayItems) {
                ReportItem item = new ReportItem();
                // Fields are copied one to one, but the sleep, sport and heart names differ
                // between the entity and ReportItem, so any new summary field needs its own line
                // here.
                item.bleName = sumary.getBlename();
                item.heartAvg = sumary.getHeartAvg();
                item.heartMax = sumary.getHeartMax();
                item.week = sumary.getWeek();
                item.month = sumary.getMonth();
                item.awake = sumary.getSleepAwake();
                item.year = sumary.getYear();
                item.heartMin = sumary.getHeartMin();
                item.sleep = sumary.getSleep();
                item.lightSleep = sumary.getSleepLight();
                item.deepSleep = sumary.getSleepDeep();
                item.calories = sumary.getSportCal();
                item.distance = sumary.getSportDis();
                item.steps = sumary.getSportStep();

                reportItems.add(item);
            }
        }
        return reportItems;

    }

    public List<SumaryEntity> findByYearMonth(int year, int month, String bleName) {
        return queryWhereOrdered(SumaryEntity.class, SumaryEntityDao.Properties.Month,
                SumaryEntityDao.Properties.Blename.eq(bleName),
                SumaryEntityDao.Properties.Year.eq(year),
                SumaryEntityDao.Properties.Month.eq(month));
    }


    public List<SumaryEntity> getMonthRecords(Calendar currentCalendar, String bleName) {
        int mYear = currentCalendar.get(Calendar.YEAR);
        // For a date in March this is 2, not 3, and it goes straight into the Month equality
        // check.
        int mMonth = currentCalendar.get(Calendar.MONTH);
        return findByYearMonth(mYear, mMonth, bleName);
    }


}
