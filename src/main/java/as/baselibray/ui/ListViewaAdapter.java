/*
 * Binds a list of maps to rows inflated from a given layout id, caching three optional child views
 * per row in a Zujian holder kept as the view's tag. For each view the layout has, getView reads
 * the key of the same name. "left_icon" gives a visibility code or a background resource,
 * "ItemText" gives the text, and "icon_more" only decides visibility.
 */
package as.baselibray.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import as.baselibray.R;

import java.util.List;
import java.util.Map;

public class ListViewaAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater layoutInflater;
	/**
	 * The caller's list is kept by reference, so the count follows it.
	 */
	private List<Map<String, Object>> data;
	private int layou_id;

	public ListViewaAdapter(Context _context, List<Map<String, Object>> dataa,
			int _id) {
		context = _context;
		data = dataa;
		layoutInflater = LayoutInflater.from(_context);
		layou_id = _id;
	}

	@Override
	public int getCount() {

		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Zujian zujian = null;
		if (convertView == null) {
			zujian = new Zujian();
			convertView = layoutInflater.inflate(layou_id, null);
			zujian.left_icon = (ImageView) convertView
					.findViewById(R.id.left_icon);
			zujian.icon_more = (ImageView) convertView
					.findViewById(R.id.icon_more);
			zujian.ItemText = (TextView) convertView
					.findViewById(R.id.ItemText);
			convertView.setTag(zujian);
		} else {
			zujian = (Zujian) convertView.getTag();
		}
		if (zujian.left_icon != null) {
			// When the layout has this view, each row map must hold an Integer here, because a
			// missing key fails the unboxing.
			int iner = (Integer) data.get(position).get("left_icon");
			// 0 表示隐藏 -1表示不可见，其他值表示图标id
			if (iner == 0) {
				zujian.left_icon.setVisibility(View.GONE);
			} else if (iner == -1) {
				zujian.left_icon.setVisibility(View.INVISIBLE);
			} else {
				zujian.left_icon.setBackgroundResource(iner);
				zujian.left_icon.setVisibility(View.VISIBLE);
			}
		}
		if (zujian.ItemText != null) {
			zujian.ItemText.setText((String) data.get(position).get("ItemText"));
		}
		if (zujian.icon_more != null) {
			// Unlike left_icon, any other value only makes the icon visible and never sets its
			// image, so the image comes from the layout.
			int iner = (Integer) data.get(position).get("icon_more");
			zujian.icon_more.setVisibility(View.VISIBLE);
			// 0 表示隐藏 -1表示不可见，其他值表示可见
			if (iner == 0) {
				zujian.icon_more.setVisibility(View.GONE);
			} else if (iner == -1) {
				zujian.icon_more.setVisibility(View.INVISIBLE);
			} else {
				zujian.icon_more.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}

	public class Zujian {
		public ImageView left_icon;
		public ImageView icon_more;
		public TextView ItemText;
	}

}
