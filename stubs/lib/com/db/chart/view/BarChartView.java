/*
 * Stand-in for the chart library's bar chart view, com.db.chart.view.BarChartView (no registry
 * serves the library in the form the app calls). Own code, written from the app's callers
 * (layouts, FragmentCharView, ReportChartLoader and as.baselibray.ui.BarChartViewPublic).
 */
package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.db.chart.b.BarSet;
import com.db.chart.b.DataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart that draws each bar set (BarSet) as bars from the zero line to each value; the bars of
 * several sets stand side by side at each X label.
 */
public class BarChartView extends AxisChartView {
	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public BarChartView(Context context) {
		super(context);
		barPaint.setStyle(Paint.Style.FILL);
	}

	public BarChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		barPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	protected void drawData(Canvas canvas) {
		List<BarSet> sets = new ArrayList<BarSet>();
		for (DataSet set : getData()) {
			if (set instanceof BarSet) {
				sets.add((BarSet) set);
			}
		}
		if (sets.isEmpty()) {
			return;
		}
		// Bars of one label fill 60% of its slot, split between the sets.
		float groupWidth = slotWidth() * 0.6f;
		float barWidth = groupWidth / sets.size();
		float base = baselineY();
		for (int s = 0; s < sets.size(); s++) {
			BarSet set = sets.get(s);
			barPaint.setColor(set.getColor());
			List<com.db.chart.b.f> points = set.a();
			for (int i = 0; i < points.size(); i++) {
				float x = xOf(i) - groupWidth / 2 + s * barWidth;
				float y = yOf(points.get(i).getValue());
				canvas.drawRect(x, Math.min(y, base), x + barWidth, Math.max(y, base), barPaint);
			}
		}
	}
}
