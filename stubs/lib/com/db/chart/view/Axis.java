/*
 * Stand-in for the chart library's axis settings (package com.db.chart.view; no registry serves the
 * library in the form the app calls). Own code, written from the app's callers
 * (as.baselibray.ui.LineChartViewPublic: CharViewGetYcontroller().a(min, max, step) and
 * CharViewGetXcontroller().a(true)).
 */
package com.db.chart.view;

/** The range, label step and axis line of one axis of a chart view. */
public class Axis {
	private final AxisChartView chart;
	private boolean bordersSet;
	private int min;
	private int max;
	private int step;
	private boolean lineShown;

	Axis(AxisChartView chart) {
		this.chart = chart;
	}

	/** Fixes the axis to run from min to max with a label every step. */
	public void a(int min, int max, int step) {
		this.min = min;
		this.max = max;
		this.step = step;
		bordersSet = true;
		chart.invalidate();
	}

	/** Shows or hides the axis line. */
	public void a(boolean show) {
		lineShown = show;
		chart.invalidate();
	}

	boolean hasBorders() {
		return bordersSet;
	}

	int getMin() {
		return min;
	}

	int getMax() {
		return max;
	}

	int getStep() {
		return step;
	}

	boolean isLineShown() {
		return lineShown;
	}
}
