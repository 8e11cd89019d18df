/*
 * Stand-in for the chart library's line data set, com.db.chart.b.e (the library ships under
 * shortened names; no registry serves it so). Own code, written from the app's callers
 * (as.baselibray.ui.LineChartViewPublic).
 */
package com.db.chart.b;

import android.graphics.Color;

/** Points joined by a line, each marked by a dot. */
public class e extends DataSet {
	private int lineColor = Color.BLACK;
	private float thickness = 2f;
	private int dotColor = Color.BLACK;
	private float dotRadius;
	private boolean smooth;

	public e() {
	}

	/** Colour of the line. */
	public e e(int color) {
		lineColor = color;
		return this;
	}

	/** Thickness of the line, in pixels. */
	public e c(float thickness) {
		this.thickness = thickness;
		return this;
	}

	/** Radius of the dot drawn on each point, in pixels; 0 draws none. */
	public e b(float radius) {
		dotRadius = radius;
		return this;
	}

	/** Colour of the dots. */
	public e a(int color) {
		dotColor = color;
		return this;
	}

	/** True draws the line as a smooth curve through the points, false as straight pieces. */
	public e b(boolean smooth) {
		this.smooth = smooth;
		return this;
	}

	public int getLineColor() {
		return lineColor;
	}

	public float getThickness() {
		return thickness;
	}

	public int getDotColor() {
		return dotColor;
	}

	public float getDotRadius() {
		return dotRadius;
	}

	public boolean isSmooth() {
		return smooth;
	}
}
