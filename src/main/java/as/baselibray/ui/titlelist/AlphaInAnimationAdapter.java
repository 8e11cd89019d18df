package as.baselibray.ui.titlelist;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * Wraps an adapter and fades each row in the first time the list shows it. Data changes of the
 * wrapped adapter reach the list through this one.
 */
public class AlphaInAnimationAdapter extends BaseAdapter {
	private static final long DURATION_MILLIS = 300;

	private final BaseAdapter mDecoratedBaseAdapter;
	private AbsListView mAbsListView;
	private int mLastAnimatedPosition = -1;

	public AlphaInAnimationAdapter(BaseAdapter baseAdapter) {
		mDecoratedBaseAdapter = baseAdapter;
		mDecoratedBaseAdapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				notifyDataSetChanged();
			}

			@Override
			public void onInvalidated() {
				notifyDataSetInvalidated();
			}
		});
	}

	/** The list that shows the rows; rows fade in only once it is set. */
	public void setAbsListView(AbsListView listView) {
		mAbsListView = listView;
	}

	@Override
	public int getCount() {
		return mDecoratedBaseAdapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return mDecoratedBaseAdapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return mDecoratedBaseAdapter.getItemId(position);
	}

	@Override
	public boolean hasStableIds() {
		return mDecoratedBaseAdapter.hasStableIds();
	}

	@Override
	public int getViewTypeCount() {
		return mDecoratedBaseAdapter.getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		return mDecoratedBaseAdapter.getItemViewType(position);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return mDecoratedBaseAdapter.areAllItemsEnabled();
	}

	@Override
	public boolean isEnabled(int position) {
		return mDecoratedBaseAdapter.isEnabled(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = mDecoratedBaseAdapter.getView(position, convertView, parent);
		if (mAbsListView != null && position > mLastAnimatedPosition) {
			mLastAnimatedPosition = position;
			AlphaAnimation animation = new AlphaAnimation(0f, 1f);
			animation.setDuration(DURATION_MILLIS);
			view.startAnimation(animation);
		}
		return view;
	}
}
