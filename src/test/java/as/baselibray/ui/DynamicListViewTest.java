package as.baselibray.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import as.baselibray.R;
import as.baselibray.model.SumaryNote;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamicListViewTest {

	private static void touch(View v, int action, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, 20, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	@Test
	public void longPressAndDragSwapsTheRowsData() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<SumaryNote> notes = new ArrayList<SumaryNote>();
		notes.add(new SumaryNote(0, "Steps", "steps", "1200"));
		notes.add(new SumaryNote(0, "Calories", "kcal", "80"));
		notes.add(new SumaryNote(0, "Sleep", "h", "7.50"));
		SumaryNote steps = notes.get(0);
		DynamicListView list = new DynamicListView(activity, null);
		list.setAdapter(new SumaryListNotesAdapter(activity, notes, false, R.layout.draglist_sumary_item));
		activity.setContentView(list);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, list.getChildCount());
		int rowHeight = list.getChildAt(0).getHeight();

		// Lift the first row, drag it one row down and let go.
		touch(list, MotionEvent.ACTION_DOWN, rowHeight / 2f);
		shadowOf(Looper.getMainLooper()).idleFor(
				Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
		touch(list, MotionEvent.ACTION_MOVE, rowHeight * 1.5f + list.getDividerHeight() + 2);
		touch(list, MotionEvent.ACTION_UP, rowHeight * 1.5f + list.getDividerHeight() + 2);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Calories", notes.get(0).type);
		assertSame(steps, notes.get(1));
		assertEquals("Sleep", notes.get(2).type);
		TextView shownSecond = (TextView) list.getChildAt(1).findViewById(R.id.sumary_type);
		assertEquals("Steps", shownSecond.getText().toString());
		assertEquals(View.VISIBLE, list.getChildAt(1).getVisibility());
	}
}
