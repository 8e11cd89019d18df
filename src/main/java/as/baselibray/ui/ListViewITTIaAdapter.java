/*
 * Binds a list of maps to rows inflated from the layout id given to the constructor. On first
 * inflation each row looks up its four optional child views once and keeps them in a Zujian
 * holder, stored as the view's tag so recycled rows reuse it. getView fills each child that the
 * layout has from the map key of the same name: integers for the two icons, strings for the two
 * texts.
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

public class ListViewITTIaAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater layoutInflater;
	/**
	 * This is the caller's list itself, so changes to it show once the adapter is notified.
	 */
	private List<Map<String, Object>> data;
	private int layoutid;

	public ListViewITTIaAdapter(Context context,
			List<Map<String, Object>> data, int _layoutid) {
		this.context = context;
		this.data = data;
		layoutInflater = LayoutInflater.from(context);
		layoutid = _layoutid;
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
		// The position serves as the id, so ids follow the order of rows, not their content.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Zujian zujian = null;
		if (convertView == null) {
			zujian = new Zujian();
			convertView = layoutInflater.inflate(layoutid, null);
			zujian.left_icon = (ImageView) convertView
					.findViewById(R.id.left_icon);
			zujian.icon_more = (ImageView) convertView
					.findViewById(R.id.icon_more);
			zujian.ItemText = (TextView) convertView.findViewById(R.id.ItemText);
			zujian.leftText = (TextView) convertView.findViewById(R.id.leftText);
			convertView.setTag(zujian);
		} else {
			zujian = (Zujian) convertView.getTag();
		}
		if (zujian.left_icon != null) {
			// When the layout has this view, each map must hold an Integer under this key, because
			// a missing key fails the unboxing.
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
		if (zujian.leftText != null) {
			String iner = (String) data.get(position).get("leftText");
			zujian.leftText.setText(iner);
		}
		if (zujian.ItemText != null) {
			// Visibility is set in both branches because a recycled row may still be hidden from
			// an earlier item.
			if(data.get(position).get("ItemText")==null){
				zujian.ItemText.setVisibility(View.GONE);
			}else{
				zujian.ItemText.setVisibility(View.VISIBLE);
			zujian.ItemText.setText((String) data.get(position).get("ItemText"));
			}
		}
		if (zujian.icon_more != null) {
			int iner = (Integer) data.get(position).get("icon_more");
			// 0 表示隐藏 -1表示不可见，其他值表示图标id
			if (iner == 0) {
				zujian.icon_more.setVisibility(View.GONE);
			} else if (iner == -1) {
				zujian.icon_more.setVisibility(View.INVISIBLE);
			} else {
				zujian.icon_more.setBackgroundResource(iner);
				zujian.icon_more.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}

	public class Zujian {

		public ImageView left_icon;
		public ImageView icon_more;
		public TextView ItemText;
		public TextView leftText;
	}
}
