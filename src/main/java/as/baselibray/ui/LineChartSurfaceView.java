/*
 * Draws a line chart (y-axis ticks, optional paired titles, x labels and value segments) on a
 * translucent SurfaceView kept above the window, using background threads. Construction sets a
 * default scale of 0 to 200 in 5 steps, paddings and paints, and registers itself as the surface
 * callback. surfaceCreated records the view size, clears the surface and starts a thread running
 * drawHChartLine. That thread draws one frame through drawHChart, which calls DrawCoordinate_axes
 * and then joins the values in temp. StrartThreadShowdata redraws only while the surface exists,
 * and the drawing threads read the scale, paddings and label lists set from the caller's thread.
 */
package as.baselibray.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.baselibray.util.DisplayUtil;
import app.baselibray.util.Logger;

import java.util.LinkedList;

/**
 * Chart drawn on a SurfaceView from worker threads. Both constructors register the surface
 * callback and set sfh.
 */
public class LineChartSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Every canvas lock and post goes through this holder, from the UI thread in surfaceCreated
	 * and from the worker threads.
	 */
	private SurfaceHolder sfh;
	private Context mcontext;
	/**
	 * Pixels between neighbouring points. drawHChart divides the plot width by one less than the
	 * point count, so the first and last points meet the paddings: width 400, paddings 40 and 20
	 * and 5 points give 85.
	 */
	public float gapX;

	private int oldX = 0;
	/**
	 * Guards the drawHChartLine loop. It is set true in surfaceCreated and false in
	 * surfaceDestroyed.
	 */
	private boolean isRunning = true;
	private int currentX;
	private int tick = 10;
	private float mPaddingRight;
	private Paint mCoordLabelPaint;
	private Paint mCoordDataPaint;
	private Paint mLinePaint;
	private float mPaddingLeft;
	private float mPaddingTop;
	private float mPaddingBottom;
	private float gapY;
	/**
	 * Set again in surfaceCreated, because in the constructor the view is not laid out yet and
	 * reads 0. Titles and data labels use these values, while the axes read getWidth and getHeight
	 * at draw time.
	 */
	private int areachart_w, areachart_h;
	/**
	 * True only between surfaceCreated and surfaceDestroyed, and StrartThreadShowdata checks it
	 * before starting a thread.
	 */
	private boolean isSurfaceEable = false;
	private int screenWidth;
	private int screenHeight;
	private float coord_max;
	private float coord_min;
	private float coordstep;

	public LineChartSurfaceView(Context context) {
		this(context, null);
	}

	/**
	 * The fixed paddings are fallbacks. Each positive entry of getLineDefaultSpadding replaces one
	 * of them, in left, top, right, bottom order.
	 */
	private void Initdata() {
		coord_max = 200;
		coord_min = 0;
		coordstep = 5;
		gapY = 20;
		mPaddingBottom = 150;
		mPaddingTop = 10;
		mPaddingLeft = 30;
		// 获取屏幕信息
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		int[] iner=getLineDefaultSpadding();
		As_setPadding(iner[0], iner[1], iner[2], iner[3]);

		InitCoordLabelPaint();
		InitCoordDataPaint();

	}
	
	/**
	 * This runs from the constructor, so an override runs before the subclass's own field
	 * initialisers.
	 */
	protected int[] getLineDefaultSpadding() {
		return new int[] { DisplayUtil.dip2px(getContext(), 40),
				DisplayUtil.dip2px(getContext(), 40), DisplayUtil.dip2px(getContext(), 20),
				DisplayUtil.dip2px(getContext(), 20) };

	}
	/**
	 * A zero or negative argument keeps the current value for that side.
	 */
	private void As_setPadding(float left, float top, float right, float bottom) {
		if (top > 0) {
			mPaddingTop = top;
		}
		if (bottom > 0) {
			mPaddingBottom = bottom;
		}
		if (left > 0) {
			mPaddingLeft = left;
		}
		if (right > 0) {
			mPaddingRight = right;
		}

	}

	// ////////////////////////////////////////////////////Title
	// data/////////////////////////
	private LinkedList<String> title;

	private void InitCoordLabelPaint() {
		mCoordLabelPaint = new Paint();
		mCoordLabelPaint.setColor(Color.WHITE);
		mCoordLabelPaint.setAntiAlias(true);
		mCoordLabelPaint.setStrokeWidth(DisplayUtil.dip2px(getContext(), 1));
		mCoordLabelPaint.setStyle(Paint.Style.FILL);
		mCoordLabelPaint.setTextSize(DisplayUtil.dip2px(getContext(), 11));
	}

	private void InitCoordDataPaint() {
		mCoordDataPaint = new Paint();
		mCoordDataPaint.setColor(Color.WHITE);
		mCoordDataPaint.setAntiAlias(true);
		mCoordDataPaint.setStrokeWidth(DisplayUtil.dip2px(getContext(), 1));
		mCoordDataPaint.setStyle(Paint.Style.FILL);
		mCoordDataPaint.setTextSize(DisplayUtil.dip2px(getContext(), 11));

		mLinePaint = new Paint();
		mLinePaint.setColor(Color.YELLOW);
		mLinePaint.setAntiAlias(true);
		mLinePaint.setStrokeWidth(DisplayUtil.dip2px(getContext(), 2));
		mLinePaint.setStyle(Paint.Style.FILL);
	}

	/**
	 * Returns the live paint, so changes to it show in the next frame.
	 */
	public Paint getCoord_labelPaint() {
		if (mCoordLabelPaint == null) {
			InitCoordLabelPaint();
		}
		return mCoordLabelPaint;
	}

	/**
	 * Recreating this paint also replaces mLinePaint, because InitCoordDataPaint builds both.
	 */
	public Paint getCoord_DataPaint() {
		if (mCoordDataPaint == null) {
			InitCoordDataPaint();
		}
		return mCoordDataPaint;
	}

	public LineChartSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mcontext = context;
		Initdata();
		this.setZOrderOnTop(true);
		sfh = this.getHolder();
		sfh.addCallback(this);
		sfh.setFormat(PixelFormat.TRANSLUCENT);
		temp.clear();
		areachart_w = this.getWidth();
		areachart_h = this.getHeight();

	}

	/**
	 * A null or empty array keeps the earlier titles. Otherwise the list is replaced with a copy
	 * of the entries.
	 */
	public void setMutlTitle(String[] data) {
		if (data != null && data.length > 0) {

			title = new LinkedList<String>();
			title.clear();
			for (int i = 0; i < data.length; i++) {
				title.add(data[i]);
			}

		}
	}

	private LinkedList<String> datalabel;

	public void setDataLable(String[] data) {
		if (data != null && data.length > 0) {
			datalabel = new LinkedList<String>();
			datalabel.clear();
			for (int i = 0; i < data.length; i++) {
				datalabel.add(data[i]);
			}
		}
	}

	/**
	 * Ascent is negative, so descent minus ascent is the full line height, rounded up. Ascent
	 * -10.6 and descent 2.8 give 14.
	 */
	public float getPaintFontHeight(Paint paint) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		return (float) Math.ceil(fm.descent - fm.ascent);
	}

	/**
	 * Empty text returns 0 without measuring, and a null string throws.
	 */
	public float getTextWidth(Paint paint, String str) {
		if (str.length() == 0) {
			return 0;
		}
		return paint.measureText(str, 0, str.length());
	}

	private void DrawCoordinate_axes(Canvas canvas) {

		// 判断是否合法
		if (canvas == null) {
			return;
		}
		// gap is the value step per tick and gapY the pixel step. A range of 0 to 200 in 5 steps
		// gives 40, and a height of 500 with paddings 40 and 20 gives 88, so the labels read 200,
		// 160, 120, 80, 40, 0 going down.
		float gap = (coord_max - coord_min) / coordstep;
		gapY = (this.getHeight() - (this.mPaddingTop + this.mPaddingBottom))
				/ coordstep;
		// 纵轴 y轴
		canvas.drawLine(this.mPaddingLeft, this.mPaddingTop, this.mPaddingLeft
				+ mCoordLabelPaint.getStrokeWidth(), this.getHeight()
				- this.mPaddingBottom, mCoordLabelPaint);

		// 纵坐标刻度值
		for (int i = 0; i <= coordstep; i++) {
			String rechildcontent = "";
			// The alignment stays set on the paint, so the title and data-label x values below
			// also act as right edges.
			mCoordLabelPaint.setTextAlign(Paint.Align.RIGHT);
			int child_i = 0;
			if (i == 0) {
				child_i = (int) coord_max;
			} else if (i == coordstep) {
				child_i = (int) coord_min;
			} else {
				child_i = (int) (coord_max - i * gap);
			}
			rechildcontent = child_i + "";

			canvas.drawText(rechildcontent, this.mPaddingLeft - 20,
					this.mPaddingTop + gapY * (i), mCoordLabelPaint);

		}

		// 横轴 x轴
		canvas.drawLine(
				mPaddingLeft,
				this.getHeight() - mPaddingBottom
						- mCoordDataPaint.getStrokeWidth(),
				this.getWidth() - mPaddingRight, this.getHeight()
						- mPaddingBottom, mCoordDataPaint);

		// Titles, when set, are laid out in pairs, two lines per column, with le columns.
		if (title != null && title.size() > 1) {
			// With four titles le is 2, and the loop takes i = 0 and 2, where i / 2 picks column 0
			// or 1. An odd last title has no partner and is not drawn.
			int le = title.size() / 2;
			float lastdata = (areachart_w - mPaddingLeft - mPaddingRight) / le;

			float h = mPaddingTop / 2.0f;
			float titleTop = h - le
					* getPaintFontHeight(mCoordLabelPaint);
			for (int i = 0; i < title.size() - 1; i++) {

				float h1 = getPaintFontHeight(mCoordLabelPaint);
				float wh = getTextWidth(mCoordLabelPaint, title.get(i));
				float h2 = getPaintFontHeight(mCoordLabelPaint);
				float wh1 = getTextWidth(mCoordLabelPaint, title.get(i + 1));
				// Column start, plus half the free space, plus the text width gives the right edge
				// of text centred in the column.
				float result = mPaddingLeft + (i / 2) * lastdata
						+ ((lastdata - wh) / 2.0f) + wh;

				// With mPaddingTop 80 and font height 20, h is 40 and the two baselines fall at 30
				// and 50.
				canvas.drawText(title.get(i), result, (h - h1) / 2.0f + h1,
						mCoordLabelPaint);
				float result1 = mPaddingLeft + (i / 2) * lastdata
						+ ((lastdata - wh1) / 2.0f) + wh1;
				canvas.drawText(title.get(i + 1), result1,
						(h - h1) / 2.0f + h2 + h1, mCoordLabelPaint);
				i = i + 1;
			}
		}

		// Each data label, when set, gets a slot of gap1 pixels. The first label is right-aligned to
		// its own width, the last to the right edge of its slot, and the others are centred.
		if (datalabel != null && datalabel.size() > 0) {
			// A view 400 wide with paddings 40 and 20 and 4 labels gives slots of 85 pixels.
			float gap1 = (areachart_w - mPaddingLeft - mPaddingRight)
					/ datalabel.size();
			float h = this.areachart_h - this.mPaddingBottom;
			float h1 = h - getPaintFontHeight(mCoordLabelPaint)
					* datalabel.size();

			for (int i = 0; i < datalabel.size(); i++) {

				float h2 = getPaintFontHeight(mCoordLabelPaint);
				float wh = getTextWidth(mCoordLabelPaint, datalabel.get(i));
				float result = 0;
				if (i == 0) {
					result = mPaddingLeft + (i) * gap1 + wh;
				} else if (i == datalabel.size() - 1) {
					result = mPaddingLeft + (i) * gap1 + gap1;
				} else {
					result = mPaddingLeft + (i) * gap1 + ((gap1 - wh) / 2.0f)
							+ wh;
				}

				// Each baseline sits one font height below the x axis.
				canvas.drawText(datalabel.get(i), result, h + h2, mCoordLabelPaint);

			}
		}

	}

	/**
	 * currentX is set to the right plot edge and then 100 is added, so the bound is always reached
	 * and the loop draws one frame and exits. It also exits on any exception or when isRunning is
	 * false.
	 */
	final void drawHChartLine() {
		while (isRunning) {
			try {
				currentX = (int) (getWidth() - mPaddingRight);
				drawHChart((int) (getWidth() - mPaddingRight));
				currentX += 100;
				if (currentX >= this.getWidth() - mPaddingRight) {
					currentX = (int) (getWidth() - mPaddingRight);
					break;
				}

				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				break;
			}
		}
	}

	private LinkedList<Float> temp = new LinkedList<Float>();
	void drawHChart(int x) {
		if (x == 0)
			oldX = 0;

		if (temp.size() > 1)
			gapX = (areachart_w - (mPaddingRight + mPaddingLeft))
					/ (temp.size() - 1);
		// Drawing is clipped to this rectangle, so the right padding strip is not redrawn.
		Canvas canvas = sfh.lockCanvas(new Rect(oldX, 0, oldX + x, getHeight())); // 关键:获取画布
		// No canvas while the surface is not valid: nothing is drawn.
		if (canvas == null)
			return;
		DrawCoordinate_axes(canvas);
		int height = getHeight();
		// 画布高度-底部的边界-顶部的边界= 实际要绘制的高度。
		float gap = (height - mPaddingBottom - mPaddingTop)
				/ (coord_max - coord_min);// 实际要绘制的数据高度除以坐标范围可以得到一个单位应该占据的像素高度。
		// A height of 500, paddings 20 and 40 and a range of 0 to 200 give 2.2 pixels per unit, so
		// a value of 100 lands at y = 260. With fewer than two points this loop draws nothing.
		for (int i = 0; i < temp.size() - 1; i++) {

			canvas.drawLine(mPaddingLeft + gapX * (i), height - mPaddingBottom
					- (temp.get(i) - coord_min) * gap, mPaddingLeft
					+ gapX * (i + 1), height - mPaddingBottom
					- (temp.get(i + 1) - coord_min) * gap, mLinePaint);

		}
		sfh.unlockCanvasAndPost(canvas); // 解锁画布，提交画好的图像
	}

	public void setCoordMax(float max) {
		this.coord_max = max;
	}

	public void setCoordMin(float min) {
		this.coord_min = min;
	}

	/**
	 * This value divides both steps in DrawCoordinate_axes, so it must not be 0.
	 */
	public void setCoordStep(float min) {
		this.coordstep = min;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// This runs on the UI thread, after layout. drawHChart recomputes gapX with count minus
		// one once there are two or more points.
		isRunning = true;
		isSurfaceEable = true;
		currentX = 0;
		areachart_w = this.getWidth();
		areachart_h = this.getHeight();
		if (temp.size() > 0) {
			gapX = (areachart_w - (mPaddingRight + mPaddingLeft))
					/ temp.size();
		}
		clearCanvas();
		new Thread(new Runnable() {
			@Override
			public void run() {
				drawHChartLine();
			}
		}).start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Logger.info("lvjjtest", "surfaceChanged");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Logger.info("lvjjtest", "surfaceDestroyed");
		// Stops the drawing loop. Draws started after this get no canvas and draw nothing.
		isRunning = false;
		isSurfaceEable = false;
	}

	/**
	 * CLEAR mode zeroes the alpha as well, so the translucent surface shows what lies behind it.
	 */
	final void clearCanvas() {
		Canvas canvas = sfh.lockCanvas();
		if (canvas == null)
			return;
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		sfh.unlockCanvasAndPost(canvas);
	}

	/**
	 * Each call starts its own thread, which clears the surface and then draws one frame.
	 */
	public void StrartThreadShowdata() {
		if (isSurfaceEable == true) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					clearCanvas();

					drawHChartLine();
				}
			}).start();

		}
	}

}
