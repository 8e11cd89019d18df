/*
 * Adapts a list of SumaryNote records to list rows, inflating the given layout once per new row
 * and caching its child views in a Holder stored as the row's tag. getView binds the icon, type,
 * unit and data of each note. The adapter implements DynamicListView.Swappable so a drag can
 * reorder rows through swapItems. swapItems, set and insert call notifyDataSetChanged, while
 * remove does not.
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
import as.baselibray.model.SumaryNote;

import java.util.List;

public class SumaryListNotesAdapter extends BaseAdapter implements DynamicListView.Swappable{
	private static final String TAG = SumaryListNotesAdapter.class
			.getSimpleName();

	/**
	 * The caller's list is held by reference, so remove, insert and set also change the caller's
	 * list.
	 */
	private List<SumaryNote> mSumaryNotesDataList = null;
	
	private Context context;
	private LayoutInflater inflater;
	
	/**
	 * This field is shared by every getView call and only holds the views of the row most recently
	 * bound.
	 */
	private Holder holder = null;
	
	private int layou_id;

	public SumaryListNotesAdapter(Context context, List<SumaryNote> mSumaryNotesDataList,boolean isVideoMode,int layout_id) {
		this.context = context;
		this.mSumaryNotesDataList = mSumaryNotesDataList;
		inflater = LayoutInflater.from(context);
		layou_id = layout_id;
	}

	@Override
	public int getCount() {
		return mSumaryNotesDataList != null ? mSumaryNotesDataList.size() : 0;
	}

	@Override
	public long getItemId(int position) {
		// The id is the note's hashCode, so notes with equal hashes share an id; a null or
		// out-of-range item gives 0.
		return getItem(position) != null ? getItem(position).hashCode() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Gives null when the list is null or empty, or when position is at or past its size.
		if (null != mSumaryNotesDataList && mSumaryNotesDataList.size() > 0
				&& position < getCount())
			return mSumaryNotesDataList.get(position);

		return null;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	public void remove(int position) {
		mSumaryNotesDataList.remove(position);
	}

	public void insert(int position, Object edr) {
		mSumaryNotesDataList.add(position, (SumaryNote) edr);
		notifyDataSetChanged();
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(layou_id, null);
			holder = new Holder();
			holder.image_more = (ImageView) convertView.findViewById(R.id.more);
			holder.mimagetype = (ImageView)convertView.findViewById(R.id.sumary_icon);
			holder.sumary_data = (TextView)convertView.findViewById(R.id.sumary_data);
			holder.sumary_uint = (TextView)convertView.findViewById(R.id.sumary_uint);
			holder.sumary_type = (TextView)convertView.findViewById(R.id.sumary_type);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries its Holder, so findViewById runs only once per
			// inflated row.
			holder = (Holder) convertView.getTag();
		}

		SumaryNote notes = (SumaryNote) getItem(position);
		
		if(notes != null){
			// A non-positive iconRes clears the background, so a recycled row shows no earlier icon.
			if(notes.iconRes > 0){
				holder.mimagetype.setBackgroundResource(notes.iconRes);
			} else {
				holder.mimagetype.setBackgroundResource(0);
			}
			holder.sumary_type.setText(notes.type);
			holder.sumary_uint.setText(notes.unit);
			holder.sumary_data.setText(notes.data);
		}
		return convertView;
	}

	public void set(int position, Object note) {
		mSumaryNotesDataList.set(position, (SumaryNote) note);
		notifyDataSetChanged();
	}

	@Override
	public void swapItems(int positionOne, int positionTwo) {
		// Example: with [A,B,C], swapItems(0,2) gives [C,B,C] after the first set and [C,B,A]
		// after the second, with a notification after each set.
		Object temp = getItem(positionOne);
		set(positionOne, getItem(positionTwo));
		set(positionTwo, temp);
	}
	
	/**
	 * Caches the child views of one inflated row.
	 */
	class Holder {
		ImageView image_more;
		TextView sumary_data;
		TextView sumary_uint;
		TextView sumary_type;
		ImageView mimagetype;
	}

	

}
