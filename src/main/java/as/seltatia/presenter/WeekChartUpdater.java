package as.seltatia.presenter;

import com.cyroren.model.TimeStampRecord;

import java.util.List;

class WeekChartUpdater implements Runnable {
    final ReportChartLoader owner;
    final List values;

    WeekChartUpdater(ReportChartLoader owner, List values) {
        this.owner = owner;
        this.values = values;
    }

    @Override
    public void run() {
        float maxValue = 0;
        float weekValues[] = new float[7];
        //首先通过数据计算得到maxvalue
        for (int i = 0; i < weekValues.length; i++) {
            // Each bar is (count + type) in hours, e.g. 90 + 30 gives 2.0.
            weekValues[i] = (((TimeStampRecord) values.get(i)).count + ((TimeStampRecord) values.get(i)).type) / (float) 60;
            if (maxValue < weekValues[i])
                maxValue = weekValues[i];
        }
        int realmax = 0;
        if (maxValue > 0) {
            // The Y step rounds the peak up with a floor of 4 and adds a fifth for headroom, then
            // takes a quarter, rounded up. A peak of 10 gives 12/4 = 3, so the axis runs 0 to 12 in
            // steps of 3; a peak of 6 gives 7/4, rounded up to 2, so 0 to 8.
            realmax = maxValue < 4 ? 4 : (int) Math.ceil(maxValue);
            realmax += realmax / 5;
            realmax = (realmax + 3) / 4;
        }
        // With no data the axis is left as it was and only the bars are replaced.
        if (realmax > 0)
            owner.weekChart.CharSetYcontroller(0, realmax * 4, realmax);
        owner.weekChart.update(weekValues);
        owner.weekChart.show(null);
    }
}
