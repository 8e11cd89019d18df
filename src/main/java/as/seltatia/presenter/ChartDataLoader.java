/*
 * Loads one day of heart-rate records on a background thread. Each record becomes a chart point
 * labelled with its formatted time, and the records also yield a maximum and an average rate for
 * view slots 0 and 1. The chart is prepared with UpdateDataSetInit, filled by index, and then
 * finished on the UI thread by ChartDataDoneTask. With no records it is finished by ChartEmptyTask
 * instead.
 */
package as.seltatia.presenter;

import android.app.Activity;

import app.baselibray.util.AppConfig;
import app.baselibray.util.Logger;
import as.baselibray.util.DateUtils;
import as.baselibray.util.TimeFormatUtil;
import as.seltatia.application.BindApp;
import app.seltatia.dao.dbentity.HeartEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

class ChartDataLoader extends Thread {
    private String range = "week";
    private Calendar calendar;
    final ChartPresenter host;

    public ChartDataLoader(ChartPresenter host, String range, Calendar calendar) {
        this.host = host;
        this.range = range;
        this.calendar = calendar;
    }

    @Override
    public void run() {
        super.run();
        long dayStart = DateUtils.getStartOfDay(this.calendar);
        // The window runs from dayStart to dayStart + 86399 inclusive, so a day starting at 1000
        // queries 1000 through 87399. Only records for the current device's name are returned.
        List records = this.host.dataStore.queryHeartData(dayStart, 86400L + dayStart - 1L, BindApp.getCurrentDevice().deviceName);
        int maxRate = 0;
        int totalRate = 0;
        int index = 0;

        try {
            // Waits 100 ms before touching the chart. An interrupt is swallowed and the load
            // carries on.
            Thread.sleep(100L);
        } catch (InterruptedException e) {
            ;
        }

        if (records.size() > 0) {
            Logger.verbose("logdel", "总数：" + records.size());
            Calendar time = null;
            SimpleDateFormat format = null;
            // A format setting of 0 selects 24-hour labels; any other value selects 12-hour
            // labels, which carry no AM/PM marker.
            if (TimeFormatUtil.getTimeFormat(this.host.context) == 0) {
                format = new SimpleDateFormat("HH:mm:ss");
            } else {
                format = new SimpleDateFormat("hh:mm:ss");
            }

            // The chart is sized to the record count before any UpdateDataSet call.
            this.host.chart.UpdateDataSetInit(records.size());

            int rate;
            String timeText;
            // The update clause runs after each pass of the body, so record n's rate and label go
            // to index n before index increments. The first record lands at index 0.
            for(Iterator iterator = records.iterator(); iterator.hasNext(); this.host.chart.UpdateDataSet(index, rate, timeText), ++index) {
                HeartEntity entity = (HeartEntity)iterator.next();
                rate = entity.getHeartRate();
                if (rate > maxRate) {
                    maxRate = rate;
                }

                totalRate += rate;
                time = Calendar.getInstance();
                long offset = 0L;
                // In strict mode the zone's raw offset, without daylight saving, is added to the
                // instant before it is formatted.
                if (AppConfig.strictMode) {
                    offset = TimeZone.getDefault().getRawOffset();
                }

                // getTime is taken as seconds and scaled to milliseconds. getRawOffset
                // already returns milliseconds.
                time.setTimeInMillis(offset + entity.getTime() * 1000L);
                timeText = format.format(time.getTime());
            }

            int average = 0;
            if (totalRate > 0) {
                // Integer division truncates, so rates 70 and 81 sum to 151 and give 75. If every
                // rate is 0, the average stays 0.
                average = totalRate / records.size();
            }

            // View slot 0 receives the maximum rate and slot 1 the average, both as strings.
            this.host.view.UpdateView(0, maxRate + "");
            this.host.view.UpdateView(1, average + "");
            ((Activity)this.host.context).runOnUiThread(new ChartDataDoneTask(this));
        } else {
            // With no records, two placeholder points at value 20 with blank labels keep the chart
            // drawable.
            this.host.chart.UpdateDataSetInit(2);

            for(index = 0; index < 2; ++index) {
                this.host.chart.UpdateDataSet(index, 20.0F, " ");
            }

            ((Activity)this.host.context).runOnUiThread(new ChartEmptyTask(this));
        }

    }
}
