/*
 * Binds a list of maps to rows that each hold a toggle, a text and an icon. getView reuses rows
 * through a Holder kept as the view's tag, then reads each map's onoff, center_txt and left_icon
 * entries. Only the first row shows the toggle; every other row shows its text and icon and hides
 * the toggle. The toggle's listener comes from the constructor, and each toggle is tagged with its
 * row's map, so the listener can find the entry it belongs to.
 */
package as.seltatia.ui.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import as.golfithr.R;

import java.util.List;
import java.util.Map;

public class PushNotiSlideAdapter extends BaseAdapter {
	/**
	 * List of row maps held by reference; remove, insert and set edit it in place.
	 */
	private List<Map<String, Object>> mSumaryNotesDataList = null;
	private Context context; // 上下文
	private LayoutInflater inflater; // 布局加载器
	private Holder holder = null;

	private int layou_id;

	private OnClickListener itemToggleButtonClicked;

	public PushNotiSlideAdapter(Context context,
			List<Map<String, Object>> mSumaryNotesDataList, int layou_id, OnClickListener itemToggleButtonClicked) {
		this.context = context;
		this.mSumaryNotesDataList = mSumaryNotesDataList;

		this.inflater = LayoutInflater.from(context);

		this.layou_id = layou_id;
		
		this.itemToggleButtonClicked = itemToggleButtonClicked;
	}

	public int getCount() {
		return mSumaryNotesDataList != null ? mSumaryNotesDataList.size() : 0;

	}

	public long getItemId(int position) {
		// The id is the map's hashCode, or 0 past the end of the list.
		return getItem(position) != null ? getItem(position).hashCode() : 0;

	}

	public Object getItem(int position) {
		if ((mSumaryNotesDataList != null && mSumaryNotesDataList.size() > 0)
				&& position < getCount()) {
			return mSumaryNotesDataList.get(position);
		} else {
			return null;
		}

	}

	@Override
	public boolean hasStableIds() {

		return true;
	}

	public void remove(int position) {
		// Leaves notifyDataSetChanged to the caller, unlike insert and set.
		mSumaryNotesDataList.remove(position);
	}

	public void insert(int position, Object entity) {
		mSumaryNotesDataList.add(position, (Map<String, Object>) entity);
		notifyDataSetChanged();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(layou_id, null);
			holder = new Holder(this);

			holder.btn_onoff = (ToggleButton) convertView
					.findViewById(R.id.btn_onoff);

			holder.center_txt = (TextView) convertView
					.findViewById(R.id.center_txt);
			holder.left_icon = (ImageView) convertView
					.findViewById(R.id.left_icon);

			convertView.setTag(holder);

		} else {
			holder = (Holder) convertView.getTag();
		}

		Map<String, Object> cur = (Map<String, Object>) getItem(position);
		if (cur != null) {
			holder.btn_onoff.setOnClickListener(this.itemToggleButtonClicked);
			holder.btn_onoff.setTag(cur);
			// Every row's map needs a Boolean under onoff, because the cast value is unboxed even
			// for rows where the toggle is hidden.
			holder.btn_onoff.setChecked((Boolean) cur.get("onoff"));

			holder.center_txt.setText((String) cur.get("center_txt"));
			// Only row 0 shows the toggle; left_icon is read only for later rows and must hold an
			// Integer resource id for setBackgroundResource.
			if (position == 0) {
				holder.center_txt.setVisibility(View.INVISIBLE);
				holder.left_icon.setVisibility(View.INVISIBLE);
				holder.btn_onoff.setVisibility(View.VISIBLE);
			} else {
				holder.center_txt.setVisibility(View.VISIBLE);
				holder.left_icon.setBackgroundResource((Integer) cur
						.get("left_icon"));
				holder.left_icon
						.setVisibility(View.VISIBLE);
				holder.btn_onoff.setVisibility(View.INVISIBLE);
			}
		}
		return convertView;
	}

	public void set(int position, Object entity) {
		mSumaryNotesDataList.set(position, (Map<String, Object>) entity);
		notifyDataSetChanged();
	}

	// 复用convertView
	static class Holder {
		final PushNotiSlideAdapter adapter;
		ToggleButton btn_onoff;
		TextView center_txt;
		ImageView left_icon;

		Holder(PushNotiSlideAdapter adapter) {
			this.adapter = adapter;
		}

	}
}
