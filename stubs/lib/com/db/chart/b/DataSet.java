/*
 * Stand-in for the chart library's data sets (com.db.chart.b, shipped under shortened names; no
 * registry serves it so). Own code: the common part of the line set e and the BarSet.
 */
package com.db.chart.b;

import java.util.ArrayList;
import java.util.List;

/** An ordered list of labelled points that a chart view draws. */
public abstract class DataSet {
	private final List<f> entries = new ArrayList<f>();

	/** The points, in order; changes to the list show at the chart's next show(). */
	public List<f> a() {
		return entries;
	}

	/** Adds a point at the end. */
	public void a(f point) {
		entries.add(point);
	}
}
