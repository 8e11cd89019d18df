/*
 * Worker thread that fetches report data for one load call. The owner's dataType chooses sleep or
 * sport data. This thread's own dataType chooses the period: "day", "week", or anything else for
 * the year.
 */
package as.seltatia.presenter;

import android.app.Activity;

import as.seltatia.application.BindApp;
import as.seltatia.model.bean.ReportItem;
import as.seltatia.dao.impl.SportStatsQuery;
import as.seltatia.dao.impl.SummaryQuery;

import com.cyroren.model.SleepRecord;

import java.util.Calendar;
import java.util.List;

class ReportLoadThread extends Thread {
    final ReportChartLoader owner;
    public ReportLoadThread(ReportChartLoader controller,String type,Calendar calendar)
    {
        super();
        owner=controller;
        dataType=type;
        date=calendar;
    }
    private String dataType="week";
    private Calendar date;
    @Override
    public void run(){
        super.run();
        // Sleep data is handled entirely by the owner's loadData on this thread.
        if(owner.dataType.equals("sleep"))
        { owner.loadData(dataType,date);}
        else {
            SportStatsQuery sportStatsQuery = new SportStatsQuery();
            //当天的计算的值，显示到一般的list
          if(dataType.equals("day")){
              List<SleepRecord> sportDayRecordList = sportStatsQuery.getDaySummary(date);
              // The day list reaches the callback on this worker thread, not the UI thread.
              owner.callback.getSucess(sportDayRecordList);
          }else if(dataType.equals("week")){
              List<SleepRecord> records = sportStatsQuery.getWeekDaily(date);
               // The step chart is only updated when records exist.
               if (records != null && records.size() != 0) {
                   ((Activity) owner.context).runOnUiThread(new StepChartTask(this,records));
               }}
              else{
              // Any period other than day or week loads the yearly report for the current device,
              // and it is posted even when null.
              SummaryQuery query = new SummaryQuery();
              List<ReportItem> db_items = query.getYearReport(date, BindApp.getCurrentDevice().deviceName);
              ((Activity) owner.context).runOnUiThread(new MonthChartTask(this,db_items));
          } }


    }
}
