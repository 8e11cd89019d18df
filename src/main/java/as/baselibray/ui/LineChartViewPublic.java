package as.baselibray.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;

import com.db.chart.model.LineSet;
import com.db.chart.model.Point;
import com.db.chart.view.LineChartView;

/**
 * Line chart preset with one orange data set and a Y range of 20 to 220.
 */
public class LineChartViewPublic extends LineChartView {
	private String[] mLabels = new String[] { "ANT", "GNU", "OWL",
			"APE", "COD", "YAK", "RAM", "JAY" };

	public LineChartViewPublic(Context context) {
		super(context);
		SetDefaultData();
	}

	private void SetDefaultData() {
		InitBaseSetting(20);
		// Fills 20 placeholder points at value 20 so the chart has data to show at start.
		for (int i = 0; i < 20; i++) {
			UpdateDataSet(i, 20, " ");
		}
		UpdateDataDone();
	}

	private void InitBaseSetting(int number) {
		reset();
		CharSetYcontroller(20, 220, 50);
		// Replaces this chart's label array, so index in UpdateDataSet must stay below the count
		// passed here.
		mLabels = new String[number];
		if (linedata == null)
			linedata = new LineSet();
		linedata.setColor(Color.parseColor("#EF9A01"));
		linedata.setThickness(1f);

		linedata.setSmooth(true);

		this.addData(linedata);

		setAxisColor(Color.parseColor("#808080"));

		Log.v("logdel", "InitBaseSetting");
	}

	public void CharSetYcontroller(int mmin, int max, int ycount) {
		setAxisBorderValues(mmin, max, ycount);
	}

	public void ShowXcontrollerShowSpec() {
		setXAxis(true);
	}

	private LineSet linedata;

	public void UpdateDataSetInit(int number) {
		Log.v("logdel", "UpdateDataSetInit");
		InitBaseSetting(number);
		// Drops the points added by the earlier setup, so the set starts empty for new
		// UpdateDataSet calls.
		linedata.getEntries().clear();
	}

	public void UpdateDataSet(int index, float dataone, String datatwo) {
		mLabels[index] = datatwo;
		linedata.addPoint(new Point(mLabels[index], dataone));
	}

	public void UpdateDataDone() {
		// The chart library gives the dot look to the points the set holds, so it is set once
		// they are all added.
		linedata.setDotsRadius(4f);
		linedata.setDotsColor(Color.parseColor("#EF9A01"));
		show();
	}

	public LineChartViewPublic(Context context, AttributeSet attrs) {
		super(context, attrs);
		SetDefaultData();
	}

}
