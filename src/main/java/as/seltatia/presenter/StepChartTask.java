/*
 * Fills the owner's weekChart with one value per SleepRecord, chosen by dataType, and rescales its
 * Y axis the same way as MonthChartTask. "step" reads kind, "cal" reads size divided by 1000, and
 * "dis" and "sleep" both read ratio; the largest value sets the axis.
 */
package as.seltatia.presenter;

import android.util.Log;

import com.cyroren.model.SleepRecord;

import java.util.List;

class StepChartTask implements Runnable {
    final ReportLoadThread owner;
    final List sleepRecords;

    StepChartTask(ReportLoadThread owner, List sleepRecords) {
        this.owner = owner;
        this.sleepRecords = sleepRecords;
    }

    @Override
    public void run() {
        // The list must not be null; an empty one gives an empty chart and leaves the axis
        // unchanged.
        float[] temp_kind = new float[sleepRecords.size()];
        float max = 0;
        // Any dataType other than the four handled leaves the slot at its default 0.
        for (int i = 0; i < temp_kind.length; i++) {
            if (owner.owner.dataType.equals("step")) {
                temp_kind[i] = ((SleepRecord) sleepRecords.get(i)).kind;
            } else if (owner.owner.dataType.equals("cal")) {
                temp_kind[i] = ((SleepRecord) sleepRecords.get(i)).size / 1000;
            } else if (owner.owner.dataType.equals("dis")) {
                temp_kind[i] = ((SleepRecord) sleepRecords.get(i)).ratio;
            } else if (owner.owner.dataType.equals("sleep")) {
                temp_kind[i] = ((SleepRecord) sleepRecords.get(i)).ratio;
            }
            if (max < temp_kind[i]) {
                max = temp_kind[i];
            }
        }
        int maxValue = 0;

        if (max > 0) {
            maxValue = (int) (max < 4 ? 4 : max);
        }
        if (maxValue > 0) {
            int allHeight = maxValue;
            // e.g. max 50 gives flagSpace 10, height 60, step 15 and axis top 60.
            int flagSpace = allHeight * 1 / 5;
            allHeight = allHeight + flagSpace;
            int num = 4;
            int space = allHeight / num;
            maxValue = space * num;
            Log.v("logdel", "max:" + maxValue + " step:" + space);
            owner.owner.weekChart.CharSetYcontroller(0, maxValue, space);
        }
        owner.owner.weekChart.update(temp_kind);
        owner.owner.weekChart.show(null);
    }
}
