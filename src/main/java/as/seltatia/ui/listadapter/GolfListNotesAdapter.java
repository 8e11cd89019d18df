/*
 * Backs a swipeable list of golf round records: getView inflates or reuses a row, caches its views
 * in a Holder stored as the row's tag, and fills the row from the ActivityData at that position.
 * The total shown in each row is summed from rawData pairs. The delete and click listeners come
 * from setBtn_onclick. Each row's delete view and score view carry the row position as their tag,
 * and the shared swipe listener forwards a row click to the click listener with that score view,
 * so the handler can read the position.
 */
package as.seltatia.ui.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.baselibray.util.Logger;
import as.seltatia.util.DisplayHelper;
import as.golfithr.R;

import com.cyroren.model.ActivityData;

import java.util.List;

public class GolfListNotesAdapter extends BaseAdapter {
	/**
	 * Backing list held by reference, not copied; remove, insert and set change it directly.
	 */
	private List<ActivityData> mSumaryNotesDataList = null;
	private Context context; // 上下文
	private LayoutInflater inflater; // 布局加载器
	private Holder holder = null;

	private int layou_id;

	private OnClickListener btn_del;

	
	OnClickListener btn_onclick;

	public GolfListNotesAdapter(Context context,
			List<ActivityData> mSumaryNotesDataList, int layou_id) {
		this.context = context;
		this.mSumaryNotesDataList = mSumaryNotesDataList;

		this.inflater = LayoutInflater.from(context);

		this.layou_id = layou_id;
	}

	/**
	 * Must be called before any row is swipe-clicked, because the swipe listener calls btn_onclick
	 * without checking it for null.
	 */
	public void setBtn_onclick(OnClickListener btn_del,OnClickListener btn_onclick) {
		this.btn_del = btn_del;
		this.btn_onclick=btn_onclick;
	}

	public int getCount() {
		return mSumaryNotesDataList != null ? mSumaryNotesDataList.size() : 0;

	}

	public long getItemId(int position) {
		// The id is the item's hashCode, or 0 when the position is past the end of the list.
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

	/**
	 * Does not call notifyDataSetChanged, unlike insert and set, so the caller has to refresh the
	 * list.
	 */
	public void remove(int position) {
		mSumaryNotesDataList.remove(position);
	}

	public void insert(int position, Object rv) {
		mSumaryNotesDataList.add(position, (ActivityData) rv);
		notifyDataSetChanged();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(layou_id, null);
			holder = new Holder(this);

			holder.golf_month = (TextView) convertView
					.findViewById(R.id.golf_month);
			holder.golf_day = (TextView) convertView.findViewById(R.id.golf_day);
			holder.golf_year = (TextView) convertView
					.findViewById(R.id.golf_year);
			holder.golf_score = (TextView) convertView
					.findViewById(R.id.glof_have);

			holder.golf_courcename = (TextView) convertView
					.findViewById(R.id.glof_sourcename);
			holder.glof_gannum=(TextView) convertView
					.findViewById(R.id.glof_gannum);
			holder.item_del=(LinearLayout)convertView
					.findViewById(R.id.item_del);
			holder.mlayout = (SwipeDragLayout) convertView.findViewById(R.id.root_swipe);
		

			convertView.setTag(holder);
			

		} else {
			holder = (Holder) convertView.getTag();
		}
		ActivityData  cur = (ActivityData) getItem(position);
		if (cur != null) {
		

			int lan = cur.interval;
			// interval is a 1-based index into monthNames: 1 selects the first entry, so it must
			// lie between 1 and the array length.
			int month = DisplayHelper.monthNames[lan - 1];
			holder.golf_month.setText(context.getString(month));
			holder.golf_year.setText(cur.sampleCount + "");
			holder.golf_day.setText(cur.offset + "");
			holder.golf_courcename.setText(cur.label);
			int rawlen=cur.rawData.length;
			int ganrawlen,allscore;
			ganrawlen=0;
			allscore=0;
			// Walks rawData as pairs: even indices add to ganrawlen and odd ones to allscore, so
			// {4,5,3,4} makes the row show 9 and /7; an odd trailing element is skipped.
			for(int i=0;i<rawlen/2;i++)
			{
				allscore=allscore+   cur.rawData[i*2+1];
				ganrawlen=ganrawlen+cur.rawData[i*2];
			}
		
			holder.golf_score.setText(allscore + "");
			holder.glof_gannum.setText("/"+ganrawlen);
			holder.item_del.setOnClickListener(btn_del);
			holder.item_del.setVisibility(View.INVISIBLE);
			// The position tags let the delete and click handlers tell which row was touched.
			holder.item_del.setTag(position);
			holder.mlayout.addListener(mListener);
			holder.golf_score.setTag(position);
	       
		
		}
		return convertView;
	}

	public void set(int position, Object rv) {
		mSumaryNotesDataList.set(position, (ActivityData) rv);
		notifyDataSetChanged();
	}

	private SwipeDragLayout.SwipeListener mListener = new SwipeDragLayout.SwipeListener() {

		@Override
		public void onUpdate(SwipeDragLayout mDragLayout, float percent) {
			Logger.verbose("test", "onUpdate:" + percent);
		

		}

		@Override
		public void onOpened(SwipeDragLayout mDragLayout) {
			Logger.verbose("test", "onOpened");
		}

		@Override
		public void onClosed(SwipeDragLayout mDragLayout) {
			Logger.verbose("test", "onClosed");
			
		}

		@Override
		public void onClick(SwipeDragLayout mDragLayout) {
			Logger.verbose("test", "onClick");
		

		        
		        // Passes the row's score view, whose tag holds the row position set in getView.
		        btn_onclick.onClick(mDragLayout.findViewById(R.id.glof_have));

		}

	};

	// 复用convertView
	static class Holder {
		final GolfListNotesAdapter adapter;
		TextView golf_month;
		TextView golf_day;
		TextView golf_year;
		TextView golf_score;

		TextView golf_courcename;
		TextView glof_gannum;
		SwipeDragLayout mlayout;
		LinearLayout item_del;

		Holder(GolfListNotesAdapter adapter) {
			this.adapter = adapter;
		}
	}
}
