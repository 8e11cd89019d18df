/*
 * Loads report data off the UI thread and draws it on a week chart and a month chart. Each load
 * starts a ReportLoadThread, which calls back into loadData for the sleep type and otherwise runs
 * sport queries itself. Chart updates are posted to the UI thread through the Activity held as
 * context. Day lists go straight to the callback from the worker thread.
 */
package as.seltatia.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import as.baselibray.ui.BarChartViewPublic;
import as.seltatia.application.BindApp;
import as.seltatia.model.bean.ReportItem;
import as.seltatia.dao.impl.SleepStatsQuery;
import as.seltatia.dao.impl.SummaryQuery;
import as.seltatia.presentview.PS_GetFromSqlResult;

import com.cyroren.model.TimeStampRecord;
import com.db.chart.view.BarChartView;

import java.util.Calendar;
import java.util.List;

public class ReportChartLoader {
    String dataType;
    BarChartViewPublic monthChart;
    BarChartViewPublic weekChart;
    Context context;
    PS_GetFromSqlResult callback;

    public ReportChartLoader(Context context, PS_GetFromSqlResult presentview) {
        this.context = context;
        this.callback = presentview;
    }

    /**
     * Must run before any load (loadDay, loadWeek or loadYear), since the updaters draw on these
     * charts and every load reads dataType.
     */
    public void initCharts(BarChartView weekChart, BarChartView monthChart, String type) {
        //生成图表
        this.weekChart = new BarChartViewPublic(context, weekChart, type + "week");
        // Chart keys are built from the type, so "sleep" gives "sleepweek" and "sleepmonth".
        this.monthChart = new BarChartViewPublic(context, monthChart, type + "month");
        this.dataType = type;
    }

    public void loadWeek(String type,Calendar calendar) {
        // loadDay, loadWeek and loadYear all do the same thing; the period comes only from the
        // type argument.
        new ReportLoadThread(this,type,calendar).start();
    }

    final void loadData(String type,Calendar calendar) {
            // Runs on the worker thread. Any type other than "day" or "week" falls through to the
            // yearly report.
            if (type.equals("day")) {
                SleepStatsQuery query = new SleepStatsQuery();
                List<TimeStampRecord> list =query.getDaySummary(calendar);
                callback.getSucess(list);
            }else if (type.equals("week")) {
                SleepStatsQuery query = new SleepStatsQuery();
                List<TimeStampRecord> datas = query.getWeekDaily(calendar);
                // A null or empty week result leaves the chart untouched.
                if (datas != null && datas.size() != 0)
                    ((Activity) context).runOnUiThread(new WeekChartUpdater(this,datas));
            }else
            {
                SummaryQuery query = new SummaryQuery();
                // The update is posted even when db_items is null; MonthChartUpdater then draws
                // twelve zero bars.
                List<ReportItem> db_items = query.getYearReport(calendar, BindApp.getCurrentDevice().deviceName);
               if( db_items!=null)
                 Log.v("logsleep","monthlist:"+db_items.size());
                ((Activity) context).runOnUiThread(new MonthChartUpdater(this,db_items));
            }

    }

//设置报表图表数据
    public void loadYear(String type,Calendar calendar) {
        new ReportLoadThread(this,type,calendar).start();
    }

    public void loadDay(String type,Calendar calendar) {
        new ReportLoadThread(this,type,calendar).start();
    }
}
