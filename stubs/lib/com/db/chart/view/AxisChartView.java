/*
 * Stand-in for the chart library's chart view base (package com.db.chart.view; no registry serves
 * the library in the form the app calls). Own code, written from the app's callers
 * (as.baselibray.ui.LineChartViewPublic, BarChartViewPublic): reset, addData, setAxisColor, show,
 * CharViewGetYcontroller, CharViewGetXcontroller.
 */
package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.db.chart.b.DataSet;
import com.db.chart.b.f;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws Y labels down the left, X labels (the first data set's point labels) along the bottom and
 * the data sets between them. Data given to addData is drawn from the next show() on; reset()
 * clears it. Axis ranges and colours stay over a reset.
 */
public abstract class AxisChartView extends View {
	private final List<DataSet> data = new ArrayList<DataSet>();
	private final Axis yAxis = new Axis(this);
	private final Axis xAxis = new Axis(this);
	private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float gap;
	private boolean shown;

	public AxisChartView(Context context) {
		this(context, null);
	}

	public AxisChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		gap = 4 * density;
		axisPaint.setStrokeWidth(density);
		axisPaint.setColor(Color.GRAY);
		labelPaint.setColor(Color.GRAY);
		labelPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
	}

	/** Removes all data sets; the chart shows no data until data is added and show() is called. */
	public void reset() {
		data.clear();
		shown = false;
		invalidate();
	}

	public void addData(DataSet set) {
		data.add(set);
	}

	/** Colour of the axis lines and labels. */
	public void setAxisColor(int color) {
		axisPaint.setColor(color);
		labelPaint.setColor(color);
		invalidate();
	}

	/** Draws the data sets as they are now. */
	public void show() {
		shown = true;
		invalidate();
	}

	public Axis CharViewGetYcontroller() {
		return yAxis;
	}

	public Axis CharViewGetXcontroller() {
		return xAxis;
	}

	protected List<DataSet> getData() {
		return data;
	}

	/** Draws the data sets inside the plot area; x of point i is xOf(i), y of a value yOf(value). */
	protected abstract void drawData(Canvas canvas);

	private float left, top, right, bottom, yMin, yMax;
	private int count;

	/** Centre of the i-th of the points along the X axis. */
	protected float xOf(int index) {
		return left + (index + 0.5f) * slotWidth();
	}

	/** Width along the X axis given to each point. */
	protected float slotWidth() {
		return count == 0 ? 0 : (right - left) / count;
	}

	protected float yOf(float value) {
		return bottom - (value - yMin) / (yMax - yMin) * (bottom - top);
	}

	protected float baselineY() {
		return yOf(Math.max(yMin, Math.min(0f, yMax)));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		List<f> labels = data.isEmpty() ? new ArrayList<f>() : data.get(0).a();
		count = labels.size();
		for (DataSet set : data) {
			count = Math.max(count, set.a().size());
		}
		computeRange();
		Paint.FontMetrics fm = labelPaint.getFontMetrics();
		float textHeight = fm.descent - fm.ascent;
		int step = yStep();
		float yLabelWidth = 0;
		for (float v = yMin; v <= yMax + 1e-3f; v += step) {
			yLabelWidth = Math.max(yLabelWidth, labelPaint.measureText(format(v)));
		}
		left = getPaddingLeft() + yLabelWidth + gap;
		right = getWidth() - getPaddingRight() - gap;
		top = getPaddingTop() + textHeight / 2;
		bottom = getHeight() - getPaddingBottom() - textHeight - gap;
		if (right <= left || bottom <= top) {
			return;
		}
		labelPaint.setTextAlign(Paint.Align.RIGHT);
		for (float v = yMin; v <= yMax + 1e-3f; v += step) {
			canvas.drawText(format(v), left - gap, yOf(v) - (fm.ascent + fm.descent) / 2, labelPaint);
		}
		if (yAxis.isLineShown()) {
			canvas.drawLine(left, top, left, bottom, axisPaint);
		}
		if (xAxis.isLineShown()) {
			canvas.drawLine(left, bottom, right, bottom, axisPaint);
		}
		if (!shown) {
			return;
		}
		labelPaint.setTextAlign(Paint.Align.CENTER);
		float lastEnd = Float.NEGATIVE_INFINITY;
		for (int i = 0; i < labels.size(); i++) {
			String text = labels.get(i).getLabel();
			float width = labelPaint.measureText(text == null ? "" : text);
			float x = xOf(i);
			// Labels that would overlap the last one drawn are left out.
			if (text != null && x - width / 2 > lastEnd) {
				canvas.drawText(text, x, bottom + gap - fm.ascent, labelPaint);
				lastEnd = x + width / 2 + gap;
			}
		}
		drawData(canvas);
	}

	private void computeRange() {
		if (yAxis.hasBorders() && yAxis.getMax() > yAxis.getMin()) {
			yMin = yAxis.getMin();
			yMax = yAxis.getMax();
			return;
		}
		yMin = 0;
		yMax = 0;
		for (DataSet set : data) {
			for (f point : set.a()) {
				yMin = Math.min(yMin, point.getValue());
				yMax = Math.max(yMax, point.getValue());
			}
		}
		if (yMax <= yMin) {
			yMax = yMin + 1;
		}
	}

	private int yStep() {
		if (yAxis.hasBorders() && yAxis.getStep() > 0 && yAxis.getMax() > yAxis.getMin()) {
			return yAxis.getStep();
		}
		return Math.max(1, (int) Math.ceil((yMax - yMin) / 4));
	}

	private static String format(float value) {
		return value == (int) value ? Integer.toString((int) value) : String.valueOf(value);
	}
}
