/*
 * Fills a twelve-slot monthly chart from ReportItem rows and rescales its Y axis. For each month
 * index 0 to 11, it takes from the matching row the value chosen by dataType: steps, calories
 * divided by 1000, distance, or deep plus light sleep. It then sets the axis and redraws
 * monthChart, both reached through owner.owner.
 */
package as.seltatia.presenter;

import as.seltatia.model.bean.ReportItem;

import java.util.List;

class MonthChartTask implements Runnable {
    final ReportLoadThread owner;
    final List docs;

    MonthChartTask(ReportLoadThread owner, List docs) {
        this.owner = owner;
        this.docs = docs;
    }

    @Override
    public void run() {
        float[] temp_kind = new float[12];
        float max = 0;
        for (int i = 0; i < temp_kind.length; i++) {
            temp_kind[i] = 0;
            // A null or empty list leaves every slot and max at 0, so the axis is left unchanged
            // and an all-zero chart is drawn.
            if (docs == null || docs.size() <= 0) {
                continue;
            }
            for (ReportItem item : (List<ReportItem>) docs) {
                // Months match by zero-based index; when two rows share a month, the later one
                // overwrites the slot.
                if (item.month == i) {
                    if (owner.owner.dataType.equals("step")) {
                        temp_kind[i] = item.steps;
                    } else if (owner.owner.dataType.equals("cal")) {
                        temp_kind[i] = item.calories / 1000L;
                    } else if (owner.owner.dataType.equals("dis")) {
                        temp_kind[i] = item.distance;
                    } else if (owner.owner.dataType.equals("sleep")) {
                        temp_kind[i] = item.deepSleep + item.lightSleep;
                    }
                    if (max < temp_kind[i]) {
                        max = temp_kind[i];
                    }
                }
            }
        }
        int maxValue = 0;

        if (max > 0) {
            // A positive maximum below 4 is raised to 4, so each of the four steps spans at least
            // 1 unit.
            maxValue = (int) (max < 4 ? 4 : max);
        }
        if (maxValue > 0) {
            int allHeight = maxValue;
            // Adds a fifth as headroom, then rounds down to a multiple of four; e.g. max 1000
            // gives axis 1200 with step 300, and max 7 gives 8 with step 2.
            int flagSpace = allHeight * 1 / 5;
            allHeight = allHeight + flagSpace;
            int num = 4;
            int space = allHeight / num;
            maxValue = space * num;
            owner.owner.monthChart.CharSetYcontroller(0, maxValue, space);
        }
        owner.owner.monthChart.updateMont(temp_kind);
        owner.owner.monthChart.show(null);
    }
}
