package as.baselibray.ui.titlelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter whose rows have a title and a content part, built from one row layout that holds a
 * container for each. A tap on a row's title shows its content, and the next tap hides it again.
 * It keeps its own list of items, so a caller may clear it and add back the list it came from.
 */
public abstract class ExpandableListItemAdapter<T> extends BaseAdapter {
	private final Context mContext;
	private final int mViewLayoutResId;
	private final int mTitleParentResId;
	private final int mContentParentResId;
	private final List<T> mItems;
	private final List<T> mExpandedItems = new ArrayList<T>();

	protected ExpandableListItemAdapter(Context context, int layoutResId, int titleParentResId,
			int contentParentResId, List<T> items) {
		mContext = context;
		mViewLayoutResId = layoutResId;
		mTitleParentResId = titleParentResId;
		mContentParentResId = contentParentResId;
		mItems = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
	}

	/** The title of the row; convertView is the title this row showed before, or null. */
	public abstract View getTitleView(int position, View convertView, ViewGroup parent);

	/** The content of the row, or null for none; convertView as for the title. */
	public abstract View getContentView(int position, View convertView, ViewGroup parent);

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public T getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<T> getItems() {
		return mItems;
	}

	public void clear() {
		mItems.clear();
		notifyDataSetChanged();
	}

	public void addAll(Collection<? extends T> items) {
		mItems.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(mViewLayoutResId, parent, false);
		}
		final ViewGroup titleParent = (ViewGroup) view.findViewById(mTitleParentResId);
		final ViewGroup contentParent = (ViewGroup) view.findViewById(mContentParentResId);

		View oldTitle = titleParent.getChildAt(0);
		View title = getTitleView(position, oldTitle, titleParent);
		if (title != oldTitle) {
			titleParent.removeAllViews();
			titleParent.addView(title);
		}

		View oldContent = contentParent.getChildAt(0);
		View content = getContentView(position, oldContent, contentParent);
		if (content != oldContent) {
			contentParent.removeAllViews();
			if (content != null) {
				contentParent.addView(content);
			}
		}

		final T item = getItem(position);
		contentParent.setVisibility(mExpandedItems.contains(item) ? View.VISIBLE : View.GONE);
		titleParent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (contentParent.getVisibility() == View.VISIBLE) {
					mExpandedItems.remove(item);
					contentParent.setVisibility(View.GONE);
				} else {
					mExpandedItems.add(item);
					contentParent.setVisibility(View.VISIBLE);
				}
			}
		});
		return view;
	}
}
