/*
 * Keeps the context, a HeartDao, a line chart and a view callback in package fields. loadChart
 * hands them to a ChartDataLoader thread for the given range and day.
 */
package as.seltatia.presenter;

import android.content.Context;

import as.baselibray.ui.LineChartViewPublic;
import as.seltatia.dao.impl.HeartDao;
import as.seltatia.presentview.PresentCbToView;

import java.util.Calendar;

public class ChartPresenter {
    Context context;
    HeartDao dataStore;
    LineChartViewPublic chart;
    PresentCbToView view;

    public ChartPresenter(Context context, PresentCbToView view, LineChartViewPublic chart) {
        this.context = context;
        this.chart = chart;
        dataStore = new HeartDao();
        this.view = view;
    }

    public void loadChart(String range, Calendar day) {
        // Each call starts a separate loader thread; nothing waits for or cancels an earlier one.
        new ChartDataLoader(this, range, day).start();
    }

}
