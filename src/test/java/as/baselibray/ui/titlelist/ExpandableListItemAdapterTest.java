package as.baselibray.ui.titlelist;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpandableListItemAdapterTest {

	@Test
	public void tapOnTitleOpensAndClosesTheRowsContent() {
		final Context context = RuntimeEnvironment.getApplication();
		List<String> rows = new ArrayList<String>(Arrays.asList("start", "end", "explain"));
		ExpandableListItemAdapter<String> adapter = new ExpandableListItemAdapter<String>(context, 0,
				android.R.id.title, android.R.id.content, rows) {
			@Override
			public View getTitleView(int position, View convertView, ViewGroup parent) {
				TextView title = new TextView(context);
				title.setText(getItem(position));
				return title;
			}

			@Override
			public View getContentView(int position, View convertView, ViewGroup parent) {
				return convertView != null ? convertView : new TextView(context);
			}
		};
		// The row as the card layout gives it: a title container over a content container.
		LinearLayout row = new LinearLayout(context);
		FrameLayout title = new FrameLayout(context);
		title.setId(android.R.id.title);
		FrameLayout content = new FrameLayout(context);
		content.setId(android.R.id.content);
		row.addView(title);
		row.addView(content);

		adapter.getView(1, row, null);
		assertEquals("end", ((TextView) title.getChildAt(0)).getText().toString());
		assertEquals(1, content.getChildCount());
		assertEquals(View.GONE, content.getVisibility());
		title.performClick();
		assertEquals(View.VISIBLE, content.getVisibility());
		// A rebind (the list refreshing) keeps the row open, and the next tap closes it.
		adapter.getView(1, row, null);
		assertEquals(View.VISIBLE, content.getVisibility());
		title.performClick();
		assertEquals(View.GONE, content.getVisibility());

		// The adapter keeps its own rows: clearing it and adding back its source list restores them.
		adapter.clear();
		adapter.addAll(rows);
		assertEquals(3, adapter.getCount());
	}
}
