package as.seltatia.ui.listadapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeDragLayoutTest {

	private static void touch(View v, int action, float x) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, 30, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	@Test
	public void swipeOpensTheHiddenMenuAndATapIsAClick() {
		Context context = RuntimeEnvironment.getApplication();
		SwipeDragLayout row = new SwipeDragLayout(context, null);
		View menu = new FrameLayout(context);
		menu.setVisibility(View.INVISIBLE);
		row.addView(menu, new FrameLayout.LayoutParams(100, 60, Gravity.RIGHT));
		TextView content = new TextView(context);
		row.addView(content, new FrameLayout.LayoutParams(400, 60));
		new FrameLayout(context).addView(row);
		row.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
		row.layout(0, 0, 400, 60);
		final List<String> events = new ArrayList<String>();
		row.addListener(new SwipeDragLayout.SwipeListener() {
			public void onUpdate(SwipeDragLayout layout, float percent) {
			}

			public void onOpened(SwipeDragLayout layout) {
				events.add("opened");
			}

			public void onClosed(SwipeDragLayout layout) {
				events.add("closed");
			}

			public void onClick(SwipeDragLayout layout) {
				events.add("click");
			}
		});

		// Less than half the menu's width springs back.
		touch(row, MotionEvent.ACTION_DOWN, 300);
		touch(row, MotionEvent.ACTION_MOVE, 260);
		touch(row, MotionEvent.ACTION_UP, 260);
		assertEquals(0f, content.getTranslationX(), 0f);
		assertEquals(View.INVISIBLE, menu.getVisibility());

		touch(row, MotionEvent.ACTION_DOWN, 300);
		touch(row, MotionEvent.ACTION_MOVE, 240);
		touch(row, MotionEvent.ACTION_MOVE, 180);
		touch(row, MotionEvent.ACTION_UP, 180);
		assertEquals(-100f, content.getTranslationX(), 0f);
		assertEquals(View.VISIBLE, menu.getVisibility());

		// A tap on an open row closes it; a tap on a closed row is a click.
		touch(row, MotionEvent.ACTION_DOWN, 100);
		touch(row, MotionEvent.ACTION_UP, 100);
		assertEquals(View.INVISIBLE, menu.getVisibility());
		touch(row, MotionEvent.ACTION_DOWN, 100);
		touch(row, MotionEvent.ACTION_UP, 100);
		assertEquals("[closed, opened, closed, click]", events.toString());
	}
}
