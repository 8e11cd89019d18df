/*
 * Stand-in for the chart library's labelled point, com.db.chart.b.f (the library ships under
 * shortened names; no registry serves it so). Own code, written from the app's callers
 * (as.baselibray.ui.LineChartViewPublic).
 */
package com.db.chart.b;

/** One value of a data set with the label shown for it on the X axis. */
public class f {
	private final String label;
	private final float value;

	public f(String label, float value) {
		this.label = label;
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public float getValue() {
		return value;
	}
}
