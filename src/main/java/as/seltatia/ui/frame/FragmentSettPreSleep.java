/*
 * Shows and edits a pre-sleep period on a Bluetooth LE device: an on/off toggle plus a start and
 * an end time, each kept as minutes after midnight. When the view is made, As_InitNotiONOFF reads
 * the last sync result from a BleSyncManager and builds the list rows. An expandable list adapter
 * shows those rows, with time wheels under each time row. Wheel scrolls write hour, minute and
 * am/pm into per-row arrays in the adapter and update the row text, and the save text reads them
 * back through LhcGetTime to pass on/off, start and end to startSync. The BLE service is reached
 * through the activity callback, so Regsiter_ToActivityCb must run before the sync manager asks
 * for the service.
 */
package as.seltatia.ui.frame;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import as.baselibray.ui.titlelist.AlphaInAnimationAdapter;
import as.baselibray.ui.titlelist.ExpandableListItemAdapter;
import as.baselibray.util.TimeFormatUtil;
import as.seltatia.presenter.BleSyncManager;
import as.seltatia.cinterface.PresentGetBleService;
import as.seltatia.ui.FrameToActivityCb;
import as.seltatia.util.DisplayHelper;
import as.golfithr.R;

import com.cyroren.service.BluetoothLeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class FragmentSettPreSleep extends Fragment {
    private TextView txt_right_save;
    private ImageButton btn_back;
    private ListView mListView;
    private View RootView;
    /**
     * Rows the list shows: the start and end time rows when the toggle is on, then the explanation
     * row, which is kept last in every state.
     */
    ArrayList<Map<String, Object>> App_infomation = new ArrayList<Map<String, Object>>();
    /**
     * Copy of the two time rows built by As_InitNotiONOFF, so the toggle can put them back after
     * they are removed from App_infomation.
     */
    ArrayList<Map<String, Object>> App_infomation_tem = new ArrayList<Map<String, Object>>();
    public FragmentManager fragmentManager;
    public FrameToActivityCb mToActivityCb;
    private Handler mHander = new Handler();
    /**
     * Delegates to the activity callback at call time, so mToActivityCb must be registered before
     * the sync manager needs the service.
     */
    private PresentGetBleService mPresentGetBleService = new PresentGetBleService() {
        @Override
        public BluetoothLeService GetBleService() {
            return mToActivityCb.Cb_GetBleService();
        }
    };
    private ToggleButton monoff;
    private BleSyncManager mps_presleep;
    MyExpandableListItemAdapter mExpandableListItemAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RootView = inflater.inflate(R.layout.frame_layout_expandlistbase,
                container, false);
        // The sync manager is made before As_InitNotiONOFF, which reads its last sync result to
        // fill the rows.
        mps_presleep = new BleSyncManager(getActivity(), mPresentGetBleService);
        if (fragmentManager == null) {
            fragmentManager = getFragmentManager();
        }
        // Views must be found first, as As_InitNotiONOFF sets the toggle state and the list
        // visibility.
        Lhc_InintView();
        As_InitNotiONOFF();

        // The adapter gets App_infomation only after As_InitNotiONOFF has filled it; its
        // constructor also marks all seven weekdays selected.
        mExpandableListItemAdapter = new MyExpandableListItemAdapter(getActivity(), App_infomation);
        AlphaInAnimationAdapter animAdapter = new AlphaInAnimationAdapter(mExpandableListItemAdapter);
        animAdapter.setAbsListView(mListView);
         
        mListView.setAdapter(animAdapter);
        Lhc_GetBLESetting();

        setupitemlistion();
        return RootView;
    }

    /**
     * Stores the activity callback used by mPresentGetBleService; call it before anything triggers
     * a BLE service lookup.
     */
    public void Regsiter_ToActivityCb(FrameToActivityCb mToActivityCb) {
        this.mToActivityCb = mToActivityCb;
    }

    private void setupitemlistion() {

    }

    /**
     * Back button handler: pops the back stack of the fragment manager taken in onCreateView.
     */
    public void btn_return_clicked(View v) {
        fragmentManager.popBackStack();
    }

    /**
     * Finds the title, back, save and toggle views in the inflated root and routes the clicks of
     * all three to the shared Onclick listener.
     */
    private void Lhc_InintView() {
        mListView = (ListView) RootView.findViewById(R.id.control_list_view);
        TextView textView = (TextView) RootView.findViewById(R.id.title);
        textView.setText(getString(R.string.adseting_presetsleep_item));

        btn_back = (ImageButton) RootView.findViewById(R.id.btn_back);
        txt_right_save = (TextView) RootView.findViewById(R.id.title_right_txt);
        txt_right_save.setOnClickListener(Onclick);
        txt_right_save.setVisibility(View.VISIBLE);

        btn_back.setOnClickListener(Onclick);
        btn_back.setVisibility(View.VISIBLE);

        monoff = (ToggleButton) RootView.findViewById(R.id.btn_onoff);
        monoff.setOnClickListener(Onclick);
    }

    /**
     * Rebuilds the rows from the last sync result: timeout holds the start and volume the end,
     * both in minutes after midnight, and vibrate the on flag.
     */
    private void As_InitNotiONOFF() {
        App_infomation.clear();
        App_infomation_tem.clear();
        
        int alartStrId[] = { R.string.sleep_time_start, R.string.sleep_time_end };
        String alartright[]=new String[alartStrId.length];
        
        int start=mps_presleep.getSyncResult().timeout;
        int end=mps_presleep.getSyncResult().volume;
        int sleepOn=mps_presleep.getSyncResult().vibrate ? 255 : 0;
        // The period counts as on only if the flag is set and the two times are not both zero; for
        // example start 0 and end 0 with the flag set still shows as off.
        boolean displayOnOff = !(((start==0 && end==0)  || sleepOn==0));

        // Negative values fall back to 22:00 (1320 minutes) and 06:00 (360 minutes); these
        // defaults, not the raw values, go into the rows' hour24.
        start=start>=0?start:22*60;
        end=end>=0?end:6*60;
        
        int st=start/60;
        int ed=end/60;
        String starttime;
        String endtime;
        

        starttime="";
        endtime="";
        if(TimeFormatUtil.getTimeFormat(getActivity())==1){
            starttime = "  am";
            endtime = "  am";
            // Hours from 12 on are pm, and hour 0 shows as 12, as on the wheel; for example 780
            // minutes gives st 13, shown as "01:00  pm".
            if (st >= 12) {
                st = st - 12;
                starttime = "  pm";
            }  
            if (ed >= 12) {
                ed = ed - 12;
                endtime = "  pm";
            }
            st = st == 0 ? 12 : st;
            ed = ed == 0 ? 12 : ed;
        }
        
        // Example in 12-hour mode: start 1320 gives st 22, then 10 with pm, shown as "10:00  pm";
        // in 24-hour mode the suffix is empty and 1320 shows as "22:00".
        alartright[0]=String.format("%02d", st)+":"+String.format("%02d", start%60)+starttime;
        alartright[1]=String.format("%02d", ed)+":"+String.format("%02d", end%60)+endtime;
            
        String itemy=null;
        // hour24 keeps the full minutes after midnight so the wheels can be set from it whatever
        // the display format.
        int hour24[]={start,end};

        for (int i = 0; i < alartStrId.length; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("ItemImage", 0);
            map.put("ItemText", getString(alartStrId[i]));
            map.put("right", alartright[i]);
            map.put("hour24", hour24[i]);
            map.put("Imagemore", 0);
            App_infomation.add(map);
        }
        // The time rows are saved before any clearing, so the toggle can restore them even when
        // the period starts off.
        App_infomation_tem.addAll(App_infomation);
        itemy = getString(R.string.str_alert_repeat);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("ItemText", itemy);
        // When off, the time rows are dropped and only the explanation row added below remains.
        if (displayOnOff == false) {
            monoff.setChecked(false);
            App_infomation.clear();
        } else {
            monoff.setChecked(true);
            mListView.setVisibility(View.VISIBLE);
            
        }

        // 增加说明文字
        HashMap<String, Object> exdatamap = new HashMap<String, Object>();
        exdatamap.put("ItemText", getString(R.string.sleep_explain));
        exdatamap.put("right", "");
        exdatamap.put("ItemImage", 0);
        exdatamap.put("Imagemore", 0);
        // The explanation row is appended last; the adapter knows it by its text in getTitleView
        // and gives it no content view.
        App_infomation.add(exdatamap);

    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The sync manager made in onCreateView is stopped when the fragment is destroyed.
        mps_presleep.stopSync();
    }

    /**
     * One listener serves the save text, the back button and the toggle, told apart by view id.
     */
    private View.OnClickListener Onclick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.title_right_txt) {
                Lhc_SyntoBle();
            } else if (v.getId() == R.id.btn_back) {
                btn_return_clicked(v);
            } else if (v.getId() == R.id.btn_onoff) {
                        // Checked puts the saved time rows back in front; unchecked removes rows
                        // from the front until only the explanation row is left.
                        if (((ToggleButton) v).isChecked()) {
                            App_infomation.addAll(0, App_infomation_tem);
                        } else {
                            while (App_infomation.size() > 1) {
                                App_infomation.remove(0);
                            }
                        }
                        // The adapter's items are replaced with the new rows so the list redraws
                        // in the new state.
                        if (mExpandableListItemAdapter.getItems() != null) {
                            mExpandableListItemAdapter.clear();
                            mExpandableListItemAdapter.addAll(App_infomation);
                        }
            }
        }
    };

    /**
     * Saves to the device: on is 255 or 0 from the toggle, and start and end are minutes after
     * midnight rebuilt from the wheel values the adapter holds, read even when the toggle is off.
     */
    public void Lhc_SyntoBle() {
        int start=0,end=0,on=0;
        mExpandableListItemAdapter.LhcGetWeekSetting();
        on=(monoff.isChecked() == false) ? 0 : 255;
        
        // Example: start wheel at hour 10, minute 0 and pm in 12-hour mode gives (10+12)*60+0 =
        // 1320.
        start = mExpandableListItemAdapter.LhcGetTime(0);
        end = mExpandableListItemAdapter.LhcGetTime(1);

        mps_presleep.startSync(on,start,end);

    }

    public void Lhc_GetBLESetting() {

    }

    /**
     * Called after settings come back: rebuilds the rows from the new sync result, refills the
     * adapter and resets the weekday data to all selected.
     */
    public void Lhc_GetSettingDone() {

        As_InitNotiONOFF();
        mExpandableListItemAdapter.clear();
        mExpandableListItemAdapter.addAll(App_infomation);
        mExpandableListItemAdapter.LhcReloadData();
    }

    // 扩展listviewitem的适配器
    class MyExpandableListItemAdapter extends
            ExpandableListItemAdapter<Map<String, Object>> {
        private ArrayList<Map<String, Object>> App_data = new ArrayList<Map<String, Object>>();
        private Context mContext;

        /**
         * Takes the row list as its items; each row gets a title view and an expandable content
         * view holding time wheels.
         */
        MyExpandableListItemAdapter(Activity activity, List items) {
            super(activity, R.layout.listviews_expandablelistitem_card_nobg,
                    R.id.activity_expandablelistitem_card_title,
                    R.id.activity_expandablelistitem_card_content, items);
            this.mContext = activity;
            initweekdata(255);
        }

        /**
         * Builds seven weekday entries; bit i of on selects day i, marked by the select drawable
         * in "right", else 0. For example on 5 selects days 0 and 2.
         */
        private void initweekdata(int on) {
            App_data.clear();
            for (int i = 0; i < 7; i++) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("left", 0);
                map.put("center", mContext.getString(DisplayHelper.weekdayNames[i]));
                int one = 1 << i;
                if ((one & on) > 0) {
                    map.put("right", R.drawable.select);
                } else {
                    map.put("right", 0);
                }

                App_data.add(map);
            }

        }

        /**
         * Adds bit i for each weekday whose "right" is non-zero; with all seven selected, as after
         * initweekdata(255), it returns 127.
         */
        public int LhcGetWeekSetting() {
            int sumweek = 0;

            for (int i = 0; i < App_data.size(); i++) {
                int one;
                if (((Integer) App_data.get(i).get("right")) > 0) {
                    one = 1 << i;
                    sumweek += one;
                }
            }
            return sumweek;
        }

        /**
         * Turns a row's wheel values back into minutes after midnight; index 0 is the start row
         * and any other index the end row. In 12-hour mode hour index 0 stands for 12, so 0 am
         * gives 0 and 0 pm gives 720; for example 1, pm, 30 gives (1+12)*60+30 = 810.
         */
        public int LhcGetTime(int index) {
            if (index == 0) {
                if(TimeFormatUtil.getTimeFormat(getActivity())==1){
                    return ((currentitemh[0]+currentitemmformat[0]*12)*60+currentitemm[0]);
                }else{
                    return (currentitemh[0]*60+currentitemm[0]);
                }
            } else {
                if(TimeFormatUtil.getTimeFormat(getActivity())==1){
                    return ((currentitemh[1]+currentitemmformat[1]*12)*60+currentitemm[1]);
                }else{
                    return (currentitemh[1]*60+currentitemm[1]);
                }   
            }
          
        }
        
        @Override
        public View getTitleView(final int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated on every call and convertView is not reused, so the layout
            // always matches the row kind.
            Zujian mItemViewHolder = new Zujian();
            View view;
            // The explanation row is told apart only by comparing its text with the explanation
            // string.
            if (getItem(position).get("ItemText")
                    .equals(getString(R.string.sleep_explain))) {
                view = LayoutInflater.from(mContext).inflate(
                        R.layout.listview_expandlistexplain_item, null);
            } else {
                view = LayoutInflater.from(mContext).inflate(
                        R.layout.listview_expandlistbase_item, null);
            }
            mItemViewHolder.itemtxtleft = (TextView) view
                    .findViewById(R.id.item_text_left);
            mItemViewHolder.itemtxtright = (TextView) view
                    .findViewById(R.id.item_text_right);
            mItemViewHolder.right_more = (ImageView) view
                    .findViewById(R.id.next);

            view.setTag(mItemViewHolder);

            // Lookups are null-checked because the explanation and base layouts need not hold all
            // three ids, and findViewById returns null for an id it does not find.
            if (mItemViewHolder.itemtxtleft != null) {
                mItemViewHolder.itemtxtleft.setText((String) getItem(position)
                        .get("ItemText"));
            }

            if (mItemViewHolder.itemtxtright != null) {
                mItemViewHolder.itemtxtright.setText((String) getItem(
                        position).get("right"));
            }

            if (mItemViewHolder.right_more != null) {
            }
            return view;
        }

        @Override
        public View getContentView(final int position, View convertView,
                ViewGroup parent) {
        	
            // The last row is the explanation row and gets no content; the rows before it are the
            // start and end rows, whose positions 0 and 1 index the wheel-value arrays.
            if(position==getItems().size()-1){
                return null;
            }else{
	            View view = null;
	            wheel_view lhcwheelview = new wheel_view();
	           
	            // A recycled view may have been set up for another row or for older values, so the
	            // wheels are set up for this row each time.
	            if (convertView == null) 
	            {
	                    view = LayoutInflater.from(mContext).inflate(
	                                    R.layout.wheel_view_control, null);
	
	                    lhcwheelview.wheel_hour = (WheelView) view
	                                            .findViewById(R.id.wheel_hour);
	                    lhcwheelview.wheel_mini = (WheelView) view
	                                            .findViewById(R.id.wheel_minute);
	                    lhcwheelview.wheel_format = (WheelView) view
	                                    .findViewById(R.id.wheel_format);
	                    
	                    view.setTag(lhcwheelview);
	                    // Listeners go on once, when the view is made; each bind sets the wheels.
	                    lhcwheelview.wheel_format.addScrollingListener(scrollListener);
	                    lhcwheelview.wheel_hour.addScrollingListener(scrollListener);
	                    lhcwheelview.wheel_mini.addScrollingListener(scrollListener);
	            }
	            else 
	            {
	                    view = convertView;
	                    lhcwheelview = (wheel_view) view.getTag();
	            }
	            initwheel_view(position, lhcwheelview);
	            
	            return view;
            }
        }

        class Zujian {
            public TextView itemtxtleft;
            public TextView itemtxtright;
            public ImageView right_more;
        }

        /**
         * Holds the three wheels of a content view; kept as the view's tag so a recycled view can
         * be bound without finding them again.
         */
        class wheel_view {
            public WheelView wheel_format;
            public WheelView wheel_hour;
            public WheelView wheel_mini;
        }

        private String[] Str_hour24;
        private int mCurrentHourItem = 0;
        private int mCurrentMinItem = 0;
        /**
         * Per-row wheel state, index 0 for start and 1 for end: hour index, minute, and am (0) or
         * pm (1). initwheel_view sets them from the row, the scroll listener from the wheels, and
         * LhcGetTime reads them.
         */
        int currentitemh[] = new int[2];
        int currentitemm[] = new int[2];
        int currentitemmformat[] = new int[2];

        /**
         * Sets up the three wheels of row position. Each wheel gets position as its tag and a
         * fixed id (1 hour, 2 minute, 3 am/pm) that the scroll listener uses to know which row and
         * which value changed.
         */
        private void initwheel_view(int position, wheel_view mlhcwheel_view) {
            boolean displayOnOff = false;

            WheelView lhcwheel_format = mlhcwheel_view.wheel_format;
            String[] Str_format={"am","pm"};
            ArrayWheelAdapter<String> formatAdapter = new ArrayWheelAdapter<String>(mContext,Str_format);
            formatAdapter
                            .setItemResource(R.layout.wheel_text_item_center);
            formatAdapter.setItemTextResource(R.id.wheeltext);
            formatAdapter.setTextColor(Color.BLACK);
            lhcwheel_format.setViewAdapter(formatAdapter);
            lhcwheel_format.setbgshow(0);
            lhcwheel_format.setcenterbgshow(2);
            lhcwheel_format.setId(3);
            lhcwheel_format.setVisibleItems(4);
            lhcwheel_format.setTag(position);
            lhcwheel_format.setCenterColor((mContext.getResources()
                    .getColor(R.color.list_divider_line_color)));
            
            

            WheelView lhcwheel_hour = mlhcwheel_view.wheel_hour;
            // 设置时
            if(TimeFormatUtil.getTimeFormat(getActivity())!=0){
                Str_hour24 = new String[12];
                Str_hour24[0]="12";
                for (int i = 1; i < Str_hour24.length; i++) 
                {
                        Str_hour24[i] = String.format("%02d",i);
                }
                displayOnOff = true;
                lhcwheel_format.setVisibility(View.VISIBLE);
            }else{
                Str_hour24 = new String[24];
                for (int i = 0; i < Str_hour24.length; i++) 
                {
                        Str_hour24[i] = String.format("%02d",i);
                }
                displayOnOff = false;
                lhcwheel_format.setVisibility(View.GONE);
            }
            
            ArrayWheelAdapter<String> hourAdapter = new ArrayWheelAdapter<String>(
                            mContext, Str_hour24);

            hourAdapter
                            .setItemResource(R.layout.wheel_text_item_center);
            hourAdapter.setItemTextResource(R.id.wheeltext);
            hourAdapter.setTextColor(Color.BLACK);
            lhcwheel_hour.setViewAdapter(hourAdapter);
            lhcwheel_hour.setbgshow(0);
            lhcwheel_hour.setcenterbgshow(2);
            lhcwheel_hour.setId(1);
            lhcwheel_hour.setTag(position);
            lhcwheel_hour.setCenterColor((mContext.getResources()
                    .getColor(R.color.list_divider_line_color)));

            WheelView lhcwheel_mini = mlhcwheel_view.wheel_mini;
            NumericWheelAdapter minAdapter = new NumericWheelAdapter(mContext, 0,
                            59, "%02d");
            minAdapter
                            .setItemResource(R.layout.wheel_text_item_center);
            minAdapter.setItemTextResource(R.id.wheeltext);
            minAdapter.setTextColor(Color.BLACK);
            lhcwheel_mini.setViewAdapter(minAdapter);
            lhcwheel_mini.setId(2);
            lhcwheel_mini.setbgshow(0);
            lhcwheel_mini.setcenterbgshow(2);
            // 设置可见的项目 
            
            
            lhcwheel_hour.setVisibleItems(4);
            lhcwheel_mini.setVisibleItems(4);
            // Example: hour24 1320 in 12-hour mode gives startH 22, then 10 with pm; the hour
            // wheel goes to index 10, showing "10", and the minute wheel to 0.
            int SetData = (Integer) getItem(position).get("hour24");
            int startH = SetData / 60;
            if(displayOnOff == true){
                if(startH>=12){
                    startH=startH-12;
                    //pm
                    currentitemmformat[position]=1;    
                }else{
                    //am
                    currentitemmformat[position]=0;   
                } 
                lhcwheel_format.setCurrentItem(currentitemmformat[position]);
            }
            
            lhcwheel_hour.setCurrentItem(startH);
            currentitemh[position] = startH;

            int startM = SetData % 60;
            lhcwheel_mini.setCurrentItem(startM);

            lhcwheel_mini.setTag(position);
            lhcwheel_mini.setCenterColor((mContext.getResources().getColor(
                    R.color.list_divider_line_color)));
            currentitemm[position] = startM;

        }

        OnWheelScrollListener scrollListener = new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            // After a wheel stops, its value goes into the arrays for the row in its tag, the
            // title text is rebuilt, and hour24 is refreshed.
            @Override
            public void onScrollingFinished(WheelView wheel) {
                int position = (Integer) wheel.getTag();
                if (wheel.getId() == 1) {
                    currentitemh[position] = (wheel.getCurrentItem());
                } else if (wheel.getId() == 2) {
                    currentitemm[position] = (wheel.getCurrentItem());
                } else if (wheel.getId() == 3) {
                    currentitemmformat[position] = (wheel.getCurrentItem());
                }

                HashMap<String, Object> map = (HashMap<String, Object>) getItem(position);
                String right=String.format("%02d",currentitemh[position])+":"+String.format("%02d",currentitemm[position]);
                if(TimeFormatUtil.getTimeFormat(getActivity())==1){
                    String format = " am";
                    if(currentitemmformat[position]==1){
                        format = " pm"; 
                    }
                    // Hour index 0 shows as 12 in 12-hour mode; for example index 0, minute 5 and
                    // pm give "12:05 pm".
                    if(currentitemh[position]==0){
                        right="12:"+String.format("%02d",currentitemm[position])+format;
                    }else{
                        right=String.format("%02d",currentitemh[position])+":"+String.format("%02d",currentitemm[position])+format;
                    }
                }
                
                // The list map is changed in place, then the adapter is told to redraw so the
                // title row shows the new time; "hour24" follows, as the wheels are set up from it.
                map.put("right", right);
                map.put("hour24", LhcGetTime(position));
                notifyDataSetChanged();

            }
        };

        /**
         * Resets the weekday data to all seven selected, as the constructor does.
         */
        public void LhcReloadData() {
            initweekdata(255);
        }

    }

}
