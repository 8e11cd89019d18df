package as.seltatia.ui.listadapter;

import android.widget.LinearLayout;
import android.widget.TextView;

// 复用convertView
class GolfListNotesAdapter$Holder {
	/**
	 * Reference to the owning adapter, set once at creation.
	 */
	final GolfListNotesAdapter adapter;
	TextView golf_month;
	TextView golf_day;
	TextView golf_year;
	TextView golf_score;

	TextView golf_courcename;
	TextView glof_gannum;
	SwipeDragLayout mlayout;
	LinearLayout item_del;

	GolfListNotesAdapter$Holder(GolfListNotesAdapter adapter) {
		this.adapter = adapter;
	}
}
