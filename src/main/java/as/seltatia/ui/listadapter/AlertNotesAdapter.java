/*
 * Adapts a list of RemindData reminders to rows showing time, AM/PM marker, repeat days and alert
 * type name. showDelButton picks one of two modes: a delete button plus "more" icon, or an on/off
 * toggle whose checked state comes from bit 0x80 of weekRepeat. Both buttons carry the row's
 * RemindData as their tag, so the caller's shared click listeners can tell which reminder was hit.
 * The constructor keeps the caller's list itself; insert and set edit it and notify, while remove
 * edits it without notifying.
 */
package as.seltatia.ui.listadapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import as.baselibray.util.TimeFormatUtil;
import as.baselibray.ui.CustomTextView;
import as.seltatia.util.DisplayHelper;
import as.golfithr.R;

import com.cyroren.model.RemindData;

import java.util.List;

public class AlertNotesAdapter extends BaseAdapter {
	private Context context = null;

	private List<RemindData> mSumaryNotesDataList = null;
	private LayoutInflater inflater;
	/**
	 * Reused across getView calls and only meaningful within one call, pointing at the views of
	 * the row being bound.
	 */
	private Holder holder = null;

	private int layou_id;

	private View.OnClickListener delItemClicked, itemToggleButtonClicked;

    private boolean showDelButton = true;

	public AlertNotesAdapter(Context context,
			List<RemindData> mSumaryDatas, int layou_id,
			View.OnClickListener delItemClicked,
			View.OnClickListener itemToggleButtonClicked,
            final boolean showDelButton) {
		this.context = context;
		this.mSumaryNotesDataList = mSumaryDatas;
		this.inflater = LayoutInflater.from(context);
		this.layou_id = layou_id;
		this.delItemClicked = delItemClicked;
		this.itemToggleButtonClicked = itemToggleButtonClicked;
        this.showDelButton = showDelButton;
	}

    /**
     * Does not notify, so rows switch mode only after the caller calls notifyDataSetChanged.
     */
    public void setAdapterDelButton(final boolean b){
        this.showDelButton = b;
    }
	@Override
	public int getCount() {
		return mSumaryNotesDataList != null ? mSumaryNotesDataList.size() : 0;
	}

	@Override
	public long getItemId(int position) {

		// Ids come from the RemindData hashCode, and hasStableIds promises they stay fixed, so
		// this holds only while an item's hashCode does not change; a position with no item gives
		// 0.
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
	 * Unlike insert and set, this does not call notifyDataSetChanged, so the caller must.
	 */
	public void remove(int index) {
		mSumaryNotesDataList.remove(index);
	}

	public void insert(int position, Object obj) {
		mSumaryNotesDataList.add(position, (RemindData) obj);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(layou_id, null);
			holder = new Holder();
			holder.alert_time = (TextView) convertView
					.findViewById(R.id.alert_time);
			holder.alert_type = (TextView) convertView
					.findViewById(R.id.alert_type);
			holder.alert_week = (CustomTextView) convertView
					.findViewById(R.id.alert_week);
			holder.time_format = (TextView) convertView.findViewById(R.id.time_format);
			holder.btn_more = (ImageButton) convertView.findViewById(R.id.btn_more);
			
			holder.btn_onoff = (ToggleButton) convertView
					.findViewById(R.id.btn_onoff);
			holder.btn_del = (ImageButton) convertView.findViewById(R.id.btn_del);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		RemindData mData = (RemindData) getItem(position);

        Log.v("TEST123", "mData:" + mData.weekRepeat + " mData." + mData.remindSetOk +" mData:" + mData.remindIndex);
		if (mData != null) {
            if(showDelButton) {
                holder.btn_del.setVisibility(View.VISIBLE);
                holder.btn_del.setOnClickListener(delItemClicked);

                holder.btn_onoff.setVisibility(View.GONE);
                holder.btn_onoff.setOnClickListener(null);

                holder.btn_more.setVisibility(View.VISIBLE);

            }else{

                holder.btn_del.setVisibility(View.GONE);
                holder.btn_del.setOnClickListener(null);

                // Bit 0x80 of weekRepeat drives the toggle: 0x85 shows it checked, 0x05 unchecked.
                if((mData.weekRepeat &0x80) >0)
                    holder.btn_onoff.setChecked(true);
                else
                    holder.btn_onoff.setChecked(false);

                holder.btn_onoff.setVisibility(View.VISIBLE);
                holder.btn_onoff.setOnClickListener(itemToggleButtonClicked);

                holder.btn_more.setVisibility(View.INVISIBLE);
            }
			// Tags are set in both modes so whichever button is visible hands its listener the
			// right record through getTag.
			holder.btn_del.setTag(mData);
			holder.btn_onoff.setTag(mData);
			String time_format = "";
			int hour =0;
			// Time-format 0 shows the hour as stored with no marker; otherwise 0 becomes 12 AM,
			// 1–11 stay AM, 12 stays PM and 13–23 drop 12. For example, minuteOfDay 45 shows
			// "12:45" AM and 780 shows "01:00" PM.
			if(TimeFormatUtil.getTimeFormat(context) == 0){
				time_format = "";
				hour = mData.minuteOfDay/60;
			}
			else{
				int temp = mData.minuteOfDay/60;
				if(temp < 12){
					time_format = "AM";
					if(temp == 0)
						hour = 12;
					else
						hour = temp;
				}
				else{
					time_format = "PM";
					if(temp > 12)
						hour = temp - 12;
					else
						hour = temp;
				}
			}
			String timeString = String.format("%02d:%02d", hour, mData.minuteOfDay%60);
			holder.alert_time.setText(timeString);
			holder.time_format.setText(time_format);
			String alert_week = DisplayHelper.getRepeatText(context, mData.weekRepeat);
			holder.alert_week.setText(alert_week);
			
			// The bounds check keeps alertNames from being indexed out of range; outside it the
			// row's alert_type text is left as it was.
			if(mData.alertType>=0&&mData.alertType<DisplayHelper.alertNames.length) {
                String alertname = context.getString(DisplayHelper.alertNames[mData.alertType]);
                holder.alert_type.setText(alertname);
            }
		}

		return convertView;
	}

	/**
	 * Replaces the item in the caller's list and notifies, so the row redraws.
	 */
	public void set(int position, Object obj) {
		mSumaryNotesDataList.set(position, (RemindData) obj);
		notifyDataSetChanged();
	}

	class Holder {
        CustomTextView 
				alert_week;
        TextView alert_time, time_format;
		TextView alert_type;
        ImageButton btn_del, btn_more;
        ToggleButton btn_onoff;
    }

}
