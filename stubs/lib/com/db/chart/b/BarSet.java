/*
 * Stand-in for the chart library's bar data set (package com.db.chart.b; no registry serves the
 * library in the form the app calls). Own code, for as.baselibray.ui.BarChartViewPublic, which
 * fills com.db.chart.view.BarChartView.
 */
package com.db.chart.b;

import android.graphics.Color;

/** Points drawn as bars of one colour. */
public class BarSet extends DataSet {
	private int color = Color.GRAY;

	public BarSet setColor(int color) {
		this.color = color;
		return this;
	}

	public int getColor() {
		return color;
	}
}
