package as.baselibray.ui;

import android.content.Context;
import android.view.animation.Animation;

import com.db.chart.model.Bar;
import com.db.chart.model.BarSet;
import com.db.chart.view.BarChartView;

import java.text.DateFormatSymbols;

import as.baselibray.R;

/**
 * Fills a bar chart with the 7 days of a week (Sunday to Saturday) or the 12 months of a year.
 * The key names the chart, the data type followed by "week" or "month" ("stepweek",
 * "sleepmonth"); the type picks the bars' colour.
 */
public class BarChartViewPublic {
	private final BarChartView mChart;
	private final int mBarColor;

	public BarChartViewPublic(Context context, BarChartView chart, String key) {
		mChart = chart;
		int colorRes;
		if (key.startsWith("step")) {
			colorRes = R.color.baselib_bar_step;
		} else if (key.startsWith("cal")) {
			colorRes = R.color.baselib_bar_cal;
		} else if (key.startsWith("sleep")) {
			colorRes = R.color.baselib_bar_sleep;
		} else {
			colorRes = R.color.baselib_icon;
		}
		mBarColor = context.getResources().getColor(colorRes);
		mChart.setAxisColor(context.getResources().getColor(R.color.baselib_text_light));
	}

	/** Fixes the Y axis to run from min to max with a label every step. */
	public void CharSetYcontroller(int min, int max, int step) {
		mChart.setAxisBorderValues(min, max, step);
	}

	/** Sets the 7 bars of a week, Sunday first. */
	public void update(float[] values) {
		// Short weekday names are indexed 1 (Sunday) to 7 (Saturday).
		String[] days = new DateFormatSymbols().getShortWeekdays();
		String[] labels = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			labels[i] = days[1 + i % 7];
		}
		setBars(labels, values);
	}

	/** Sets the 12 bars of a year, January first. */
	public void updateMont(float[] values) {
		String[] months = new DateFormatSymbols().getShortMonths();
		String[] labels = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			labels[i] = months[i % 12];
		}
		setBars(labels, values);
	}

	private void setBars(String[] labels, float[] values) {
		mChart.reset();
		BarSet bars = new BarSet();
		for (int i = 0; i < values.length; i++) {
			bars.addBar(new Bar(labels[i], values[i]));
		}
		// The chart library colours the bars the set holds, so the colour is set once they are added.
		bars.setColor(mBarColor);
		mChart.addData(bars);
	}

	/** Draws the bars as they are now, running the given animation on the chart if there is one. */
	public void show(Animation animation) {
		mChart.show();
		if (animation != null) {
			mChart.startAnimation(animation);
		}
	}
}
