/*
 * Adapts a list of DataPoint records to golf hole detail rows: a 1-based row index, steps in the
 * score column, calories in the par column, distance as points with a background picked by its
 * sign, and date as the detail text. Views are cached in a Holder stored as each row's tag. The
 * constructor keeps the caller's list itself; insert and set edit it and notify, while remove
 * edits it without notifying.
 */
package as.seltatia.ui.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import as.seltatia.model.bean.DataPoint;
import as.golfithr.R;

import java.util.List;

public class GolfListDetailNotesAdapter extends BaseAdapter {
	private Context context = null;

	private List<DataPoint> mSumaryNotesDataList = null;

	private LayoutInflater inflater;
	private Holder holder = null;

	private int layou_id;

	

	public GolfListDetailNotesAdapter(Context context,
			List<DataPoint> mSumaryDatas, int layou_id) {
		this.context = context;
		this.mSumaryNotesDataList = mSumaryDatas;
		this.inflater = LayoutInflater.from(context);
		this.layou_id = layou_id;
	}

	@Override
	public int getCount() {
		return mSumaryNotesDataList != null ? mSumaryNotesDataList.size() : 0;
	}

	@Override
	public long getItemId(int position) {

		// Ids come from the DataPoint hashCode and are declared stable, so they hold only while an
		// item's hashCode does not change; a position with no item gives 0.
		return getItem(position) != null ? getItem(position).hashCode() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null or empty list and for any position at or past the count.
		return mSumaryNotesDataList != null && mSumaryNotesDataList.size() > 0
				&& position < getCount() ? mSumaryNotesDataList.get(position)
				: null;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	/**
	 * Does not call notifyDataSetChanged, so the caller must.
	 */
	public void remove(int index) {
		mSumaryNotesDataList.remove(index);
	}

	public void insert(int position, Object obj) {
		mSumaryNotesDataList.add(position, (DataPoint) obj);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(layou_id, null);
			holder = new Holder();
			holder.detail_index = (TextView) convertView
					.findViewById(R.id.detail_index);
			holder.detail_score = (TextView) convertView
					.findViewById(R.id.detail_score);
			holder.detail_par = (TextView) convertView.findViewById(R.id.detail_par);
			
			holder.detail_points = (TextView) convertView
					.findViewById(R.id.detail_points);
			holder.detail_txt = (TextView) convertView.findViewById(R.id.detail_txt);
			holder.txt_underline = (TextView) convertView.findViewById(R.id.txt_underline);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		DataPoint mData = (DataPoint) getItem(position);
		if (mData != null) {
			// Position is 0-based, so the first row shows 1.
			holder.detail_index.setText(""+(position+1));
			holder.detail_score.setText(""+mData.steps);
			holder.detail_par.setText(""+mData.calories);
			holder.detail_points.setText(""+mData.distance);
			// The three tests cover positive, negative and zero, each setting a background, so a
			// recycled row never keeps the previous row's colour: 3 uses g_golf_pos, -2
			// g_golf_neg, 0 g_golf_0.
			if(mData.distance > 0){
				holder.detail_points
				.setBackgroundResource(R.drawable.g_golf_pos);
			}
			else if(mData.distance < 0){
				holder.detail_points
				.setBackgroundResource(R.drawable.g_golf_neg);
			}
			else if(mData.distance == 0){
				holder.detail_points
				.setBackgroundResource(R.drawable.g_golf_0);
			}
			holder.detail_txt.setText("" + mData.date);
		}

		return convertView;
	}

	/**
	 * Replaces the item in the caller's list and notifies, so the row redraws.
	 */
	public void set(int position, Object obj) {
		mSumaryNotesDataList.set(position, (DataPoint) obj);
		notifyDataSetChanged();
	}

	class Holder {
		TextView
		detail_txt ,//详情的内容
		detail_index, //第几洞
		detail_score,  //分数
		txt_underline,
		detail_par,//par
		detail_points; //比Par高或低多少分
    }

}
