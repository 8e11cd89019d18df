/*
 * Builds a sleep-time settings page from the shared DisplayHelper.selectedRemind record.
 * onCreateView inflates the layout, wires the repeat list, sets the three wheels from the record's
 * minuteOfDay, and then fills the list's single row from its weekRepeat. One scroll listener
 * copies each wheel's settled position into paired int fields, which hold the chosen hour, minute
 * and AM/PM item. Tapping the repeat row passes control to the host activity through the
 * registered FrameToActivityCb with the tag "week". The activity later calls
 * UpdatWhenExitOtherFragment with the edited record to refresh that row, so Regsiter_ToActivityCb
 * must be called before the row can be tapped.
 */
package as.seltatia.ui.frame;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import as.baselibray.util.TimeFormatUtil;
import as.baselibray.ui.ListViewITTIaAdapter;
import as.seltatia.util.DisplayHelper;
import as.seltatia.ui.FrameToActivityCb;
import as.golfithr.R;

import com.cyroren.model.SleepData;
import com.cyroren.model.RemindData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

/**
 * Settings page for one sleep time: hour, minute and AM/PM wheels plus a single "repeat" row. It
 * reads its starting values from DisplayHelper.selectedRemind, which must be set before the view is
 * created.
 */
public class FragmentSettSleep extends Fragment {
	private SleepData mSleepData;
	private ListView mListView;
	/**
	 * Backing rows for mSimpleAdapter, which is built over this same list, so As_initData and
	 * UpdatWhenExitOtherFragment change what is shown by editing these maps and then notifying the
	 * adapter.
	 */
	private ArrayList<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();
    private ListViewITTIaAdapter mSimpleAdapter;
	
	private View RootView;

	/**
	 * The m-prefixed and int_-prefixed fields hold the same wheel item in pairs; As_initWheel sets
	 * both for hour and minute but only mCurrentformatItem, while int_format_item is set only once
	 * the AM/PM wheel finishes a scroll.
	 */
	int mCurrentHourItem, mCurrentMinItem, mCurrentformatItem;
	int int_hour_item, int_minute_item, int_format_item;
	FrameToActivityCb mToActivityCb;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		Log.v("logdel", "FragmentAlertOp onCreateView"); 
		RootView = inflater.inflate(R.layout.frame_layout_settsleep, container, false);
		mSleepData = new SleepData();
		As_initView();
		As_initWheel();
		// Runs after As_initWheel; both read DisplayHelper.selectedRemind, and onDestroy clears it, so
		// a recreated view needs it set again.
		As_initData();
		return RootView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Log.v("logdel", "FragmentSettSleep onResume"); 
	}
	
	@Override
	public void onPause() {
		super.onPause();
		Log.v("logdel", "FragmentSettSleep onPause");
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.v("logdel", "FragmentSettSleep onDestroy");
		// Clears the shared record, so a later page that reads selectedRemind must set it first.
		DisplayHelper.selectedRemind = null;
	}
	
	public void Regsiter_ToActivityCb(FrameToActivityCb toActivityCb){
		mToActivityCb = toActivityCb;
	}
	private void As_initView(){
		mListView = (ListView) RootView.findViewById(R.id.alert_listsett);
		mSimpleAdapter = new ListViewITTIaAdapter(getActivity(), listItem, R.layout.listview_item_itti
				);
		mListView.setAdapter(mSimpleAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// As_initData adds exactly one row, the repeat row, so position 0 is the only
				// position that reaches the callback.
				if(position == 0)
					mToActivityCb.Cb_Activity(FragmentSettSleep.this, "week");
				
			}
		});
		
		
	}
	
	/**
	 * Sets up an hour wheel over 0–23, a zero-padded cyclic minute wheel over 0–59 and an AM/PM
	 * wheel, then moves them to the stored time; for example minuteOfDay 1350 gives hour item 22,
	 * minute item 30 and format item 1. The hour wheel stays in 24-hour items even when AM/PM is
	 * shown.
	 */
	private void As_initWheel(){

		WheelView hours = (WheelView) RootView.findViewById(R.id.wheelview_hour);
        NumericWheelAdapter numHourAdapter = new NumericWheelAdapter(getActivity(), 0, 23);
        hours.setViewAdapter(numHourAdapter);
        // These ids 1, 2 and 3 replace the layout ids and are the only values onScrollingFinished
        // switches on, so changing one means changing the listener too.
        hours.setId(1);		
        
        WheelView minute = (WheelView) RootView.findViewById(R.id.wheelview_min);
        NumericWheelAdapter numMinAdapter = new NumericWheelAdapter(getActivity(), 0, 59, "%02d");
        minute.setViewAdapter(numMinAdapter);
        minute.setId(2);		
        
        WheelView timeFormat = (WheelView) RootView.findViewById(R.id.wheelview_timeformat);
        String timeFormatStrings[] = {"AM", "PM"};
        ArrayWheelAdapter format = new ArrayWheelAdapter<String>(getActivity(), timeFormatStrings);
        timeFormat.setViewAdapter(format);
        timeFormat.setId(3);		
        
        timeFormat.setbgshow(0);
        hours.setbgshow(0);
        minute.setbgshow(0);
        minute.setCyclic(true);
        
        Calendar calendar = Calendar.getInstance();
        int nowHour = calendar.get(Calendar.HOUR_OF_DAY);
        int nowMinute = calendar.get(Calendar.MINUTE);
        // A 0 from getTimeFormat hides the AM/PM wheel; otherwise AM is the default until the
        // stored hour says PM.
        if(TimeFormatUtil.getTimeFormat(getActivity()) == 0){
        	timeFormat.setVisibility(View.GONE);
        }
        else{
        	mCurrentformatItem =0;
        }
        // minuteOfDay counts minutes since midnight, and selectedRemind must be non-null here;
        // 1350 splits into 1350/60 = 22 and 1350%60 = 30.
        int hour = DisplayHelper.selectedRemind.minuteOfDay/60;
        int minute_ = DisplayHelper.selectedRemind.minuteOfDay%60;
        
        // Both numeric adapters start at 0, so an item index equals the hour or minute it shows.
        hours.setCurrentItem(hour);
        minute.setCurrentItem(minute_);
        // Hours 12–23 select item 1 (PM), and the timeFormat wheel is set to match.
        if(hour>=12){//超过12点。显示PM
        	mCurrentformatItem =1;
        }
        // The hour test runs whether or not the format wheel is hidden, so mCurrentformatItem is 1
        // for any hour 12–23 even in 24-hour mode.
        timeFormat.setCurrentItem(mCurrentformatItem);
        	
        mCurrentHourItem = hour;
        
        int_hour_item = mCurrentHourItem;
	    mCurrentMinItem = minute_;
	    int_minute_item = mCurrentMinItem;
	    
	    hours.addScrollingListener(scrollListener);
	    minute.addScrollingListener(scrollListener);
	    timeFormat.addScrollingListener(scrollListener);

	}
    /**
     * Acts only when a wheel comes to rest, reading its final item; moves that never finish
     * scrolling leave the fields unchanged.
     */
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
    	public void onScrollingStarted(WheelView wheel) {
    		
    	}
        public void onScrollingFinished(WheelView wheel) {
        	if(wheel.getId() == 1){
	            int_hour_item = wheel.getCurrentItem();
	            mCurrentHourItem = wheel.getCurrentItem();
        	}
        	else if(wheel.getId() == 2){
	            int_minute_item = wheel.getCurrentItem();
	            mCurrentMinItem = wheel.getCurrentItem();
        	}
        	else if(wheel.getId() == 3){
	            int_format_item = wheel.getCurrentItem();
	            mCurrentformatItem = wheel.getCurrentItem();
        	}
        }
    };
    
	/**
	 * Keys here are the ones the row layout is filled from; ItemText carries the repeat text built
	 * from selectedRemind.weekRepeat.
	 */
	private void As_initData(){
		// A view created again for the same fragment starts from an empty list, not the old row.
		listItem.clear();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("left_icon", 0);
		map.put("leftText", getActivity().getString(R.string.str_alert_repeat));
		map.put("ItemText", DisplayHelper.getRepeatText(getActivity(), DisplayHelper.selectedRemind.weekRepeat));
		map.put("icon_more", R.drawable.more);
		listItem.add(map);
	}
	public int right_txt_save(RemindData data){
		return 0;
	}
	/**
	 * Only the "week" page rewrites row 0's ItemText from data.weekRepeat; any other pagename just
	 * re-notifies, and pagename must be non-null for equals.
	 */
	public void UpdatWhenExitOtherFragment(RemindData data, String pagename){
		if(pagename.equals("week")){
			listItem.get(0).put("ItemText", DisplayHelper.getRepeatText(getActivity(), data.weekRepeat));
		}
        mSimpleAdapter.notifyDataSetChanged();
	}
}
