/*
 * Stand-in for the chart library's line chart view, com.db.chart.view.l (the library ships under
 * shortened names; no registry serves it so). Own code, written from the app's caller
 * as.baselibray.ui.LineChartViewPublic.
 */
package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.db.chart.b.DataSet;
import com.db.chart.b.e;

import java.util.List;

/** A chart that draws each line set (e) as a line through its points, with a dot on each. */
public class l extends AxisChartView {
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public l(Context context) {
		super(context);
		init();
	}

	public l(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		linePaint.setStrokeJoin(Paint.Join.ROUND);
		dotPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	protected void drawData(Canvas canvas) {
		for (DataSet set : getData()) {
			if (!(set instanceof e)) {
				continue;
			}
			e line = (e) set;
			List<com.db.chart.b.f> points = line.a();
			if (points.isEmpty()) {
				continue;
			}
			Path path = new Path();
			float prevX = xOf(0);
			float prevY = yOf(points.get(0).getValue());
			path.moveTo(prevX, prevY);
			for (int i = 1; i < points.size(); i++) {
				float x = xOf(i);
				float y = yOf(points.get(i).getValue());
				if (line.isSmooth()) {
					float midX = (prevX + x) / 2;
					path.cubicTo(midX, prevY, midX, y, x, y);
				} else {
					path.lineTo(x, y);
				}
				prevX = x;
				prevY = y;
			}
			linePaint.setColor(line.getLineColor());
			linePaint.setStrokeWidth(line.getThickness());
			canvas.drawPath(path, linePaint);
			if (line.getDotRadius() > 0) {
				dotPaint.setColor(line.getDotColor());
				for (int i = 0; i < points.size(); i++) {
					canvas.drawCircle(xOf(i), yOf(points.get(i).getValue()), line.getDotRadius(), dotPaint);
				}
			}
		}
	}
}
