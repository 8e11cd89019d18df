/*
 * Draws the owner's month chart from year report items, with one bar for each month from 0 to 11.
 */
package as.seltatia.presenter;

import as.seltatia.model.bean.ReportItem;

import java.util.List;

class MonthChartUpdater implements Runnable {
    final ReportChartLoader owner;
    final List values;

    MonthChartUpdater(ReportChartLoader owner, List values) {
        this.owner = owner;
        this.values = values;
    }

    @Override
    public void run() {
        float[] monthvalue = new float[12];
        float maxValue = 0;
        for (int i = 0; i < monthvalue.length; i++) {
            monthvalue[i] = 0;
            if (values == null || values.size() <= 0)
                continue;
            for (int j = 0; j < values.size(); j++) {
                // Each month shows the deep plus light total divided by 60 from the last item with
                // that month, since later matches overwrite earlier ones; items outside 0 to 11
                // are ignored.
                if (((ReportItem) values.get(j)).month == i)
                    monthvalue[i] = (((ReportItem) values.get(j)).deepSleep + ((ReportItem) values.get(j)).lightSleep) / (float) 60;
                maxValue = maxValue < monthvalue[i] ? monthvalue[i] : maxValue;

            }

        }
        int realmax = 0;
        if (maxValue > 0) {
            // Same axis rule as the week chart: a peak of 2.5 rises to 4, gains no headroom and
            // gives a step of (4+3)/4 = 1, so the axis runs from 0 to 4.
            realmax = maxValue < 4 ? 4 : (int) Math.ceil(maxValue);
            realmax += realmax / 5;
            realmax = (realmax + 3) / 4;
        }
        // With no positive value the axis is left as it was, but the zero bars are still drawn.
        if (realmax > 0)
            owner.monthChart.CharSetYcontroller(0, realmax * 4, realmax);
        owner.monthChart.updateMont(monthvalue);
        owner.monthChart.show(null);
    }
}
