/*
 * Builds the alarm editor. As_initWheel sets the hour, minute and AM/PM wheels from the current
 * time or from DisplayHelper.selectedRemind, and scrollListener records where each wheel stops.
 * As_initData fills the repeat row and the label row; tapping either asks the activity to open the
 * "week" or "type" screen, and the activity reports the choice back through
 * UpdatWhenExitOtherFragment. right_txt_save then turns the recorded positions into minuteOfDay
 * and copies repeat, label, on/off state and index into the caller's RemindData.
 * Regsiter_ToActivityCb must come before onResume, and onDestroy clears selectedRemind so the next
 * editor starts in add mode.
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

import com.cyroren.model.RemindData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

/**
 * Add/edit screen for one alarm: hour, minute and AM/PM wheels plus repeat and label rows. It
 * edits when DisplayHelper.selectedRemind is set and adds when it is null.
 */
public class FragmentAlertOp extends Fragment {

    private View RootView;
    FrameToActivityCb mToActivityCb;
    private ListView mListView;
    private ArrayList<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();
    private ListViewITTIaAdapter mSimpleAdapter;
    /**
     * Working copy, created fresh with each view. It collects repeat, label and on/off state until
     * right_txt_save copies them out.
     */
    private RemindData mRemindData;
    /**
     * Hour wheel labels: "00" to "23" in 24-hour mode, or "12" then "01" to "11" in 12-hour mode,
     * so index 0 is twelve o'clock.
     */
    private String[] Str_hour24;
    //闹钟选择
    int mCurrentHourItem;
    int mCurrentMinItem;
    /**
     * Stays -1 until a position is set from the clock or alarm or chosen on the wheel, and -1
     * makes right_txt_save ignore AM/PM. The int_* fields are the ones the save reads.
     */
    int mCurrentformatItem=-1;
    int int_format_item,int_hour_item,int_minute_item;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("logdel", "FragmentAlertOp onCreateView");
        RootView = inflater.inflate(R.layout.frame_layout_alertop, container, false);
        mRemindData = new RemindData();
        // The order matters: the adapter is created over listItem in As_initView, and As_initData
        // then fills that same list.
        As_initView();
        As_initWheel();
        As_initData();
        return RootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends "op_saveshow" to the activity each time this screen returns to the foreground;
        // this throws if no callback was registered.
        mToActivityCb.Cb_Activity(this,"op_saveshow");
        Log.v("logdel", "FragmentAlertOp onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v("logdel", "FragmentAlertOp onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v("logdel", "FragmentAlertOp onDestroy");
        // Clearing the shared selection means the next editor that opens sees null and starts in
        // add mode.
        DisplayHelper.selectedRemind = null;
    }

    public void Regsiter_ToActivityCb(FrameToActivityCb mca) {
        mToActivityCb = mca;
    }

    /*
    * init view
    * */
    private void As_initView()
    {
        mListView       = (ListView) RootView.findViewById(R.id.alert_listsett);
        mSimpleAdapter = new ListViewITTIaAdapter(getActivity(), listItem, R.layout.listview_item_itti);
        mListView.setAdapter(mSimpleAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the repeat row and row 1 the label row, in the order As_initData adds
                // them.
                if (position == 0) {
                    mToActivityCb.Cb_Activity(FragmentAlertOp.this, "week");
                }
                else {
                    mToActivityCb.Cb_Activity(FragmentAlertOp.this, "type");
                }
            }
        });
    }

    /*
    *wheel init
    * */
    private void As_initWheel()
    {
        WheelView hours = (WheelView) RootView.findViewById(R.id.wheelview_hour);
        if (TimeFormatUtil.getTimeFormat(getActivity()) == 0) {
            Str_hour24 = new String[24];
            for(int i=0;i<Str_hour24.length;i++)
            {
                Str_hour24[i] = String.format("%02d", i);
            }
        } else {
            // Twelve labels with "12" first, so index 0 stands for midnight with AM and for noon
            // with PM.
            Str_hour24 = new String[12];
            Str_hour24[0] = "12";
            for(int i=1;i<Str_hour24.length;i++)
            {
                Str_hour24[i] = String.format("%02d", i);
            }
        }
        hours.setViewAdapter(new ArrayWheelAdapter(
                getActivity(), Str_hour24));
        // Ids 1, 2 and 3 let the one shared scrollListener tell the wheels apart; they replace the
        // layout ids.
        hours.setId(1);

		WheelView mins = (WheelView) RootView.findViewById(R.id.wheelview_min);
        mins.setViewAdapter(new NumericWheelAdapter(
                getActivity(), 0, 59, "%02d"));
        mins.setId(2);

        WheelView timeformats = (WheelView) RootView.findViewById(R.id.wheelview_timeformat);
        timeformats.setViewAdapter(new ArrayWheelAdapter(getActivity(), new String[]{"AM", "PM"}));
        timeformats.setId(3);

        timeformats.setbgshow(0);
        hours.setbgshow(0);
        mins.setbgshow(0);

        // Only the minute wheel wraps from 59 back to 0.
        mins.setCyclic(true);

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);

        int format =  TimeFormatUtil.getTimeFormat(getActivity());/** 0 24H，1 12H*/
        if(format == 0)
        {
            timeformats.setVisibility(View.GONE);
        }
        if (DisplayHelper.selectedRemind == null) {
            // For a new alarm in 12-hour mode, an afternoon hour sets PM (1); in the morning the
            // AM/PM wheel is left at its default and mCurrentformatItem stays -1.
            if (format == 1 && hour >= 12) {
                hour = hour - 12;
                mCurrentformatItem = 1;
            }
            hours.setCurrentItem(hour);
            mins.setCurrentItem(min);
        } else {
            // In edit mode the stored minutes are split. For example, 870 gives hour 14 and minute
            // 30, which in 12-hour mode becomes PM with hour index 2.
            hour = DisplayHelper.selectedRemind.minuteOfDay/60;
            min = DisplayHelper.selectedRemind.minuteOfDay%60;
            if(format == 1)
            {
                if(hour >=12 )
                {
                    mCurrentformatItem = 1;
                }
                else
                {
                    mCurrentformatItem = 0;
                }
                if(hour >=12 )
                {
                    hour = hour-12;
                }
            }
            hours.setCurrentItem(hour);
            mins.setCurrentItem(min);
            // The on/off state is carried through unchanged, since the wheels do not edit it.
            mRemindData.remindSetOk = DisplayHelper.selectedRemind.remindSetOk;
        }
        // Both copies start from the shown value, so saving without scrolling keeps the time on
        // screen.
        mCurrentHourItem    = hour;
        int_hour_item = hour;
        mCurrentMinItem     = min;
        int_minute_item = min;
        // A provisional value that ignores AM/PM; right_txt_save computes it again from the int_*
        // fields.
        mRemindData.minuteOfDay = mCurrentHourItem*60+mCurrentMinItem;

        // At -1 the AM/PM wheel keeps its own default. In 24-hour mode it stays -1 and the wheel
        // is hidden.
        if(mCurrentformatItem != -1)
        {
            timeformats.setCurrentItem(mCurrentformatItem);
        }

        // From here on, each finished scroll on any of the three wheels updates the recorded
        // positions.
        hours.addScrollingListener(scrollListener);
        mins.addScrollingListener(scrollListener);
        timeformats.addScrollingListener(scrollListener);
    }


    /*
    * 创建数据
    * */
    private void As_initData()
    {
        // Row 0 is repeat. A new alarm starts with repeat value 159, an edited one keeps its own,
        // and the text comes from DisplayHelper.getRepeatText.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("left_icon", 0);
        map.put("leftText", getActivity().getString(R.string.str_alert_repeat));
        if(DisplayHelper.selectedRemind == null)
        {
            map.put("ItemText", DisplayHelper.getRepeatText(getActivity(),159));//增加界面programmaticly
            mRemindData.weekRepeat = 159;
        }
        else {
            map.put("ItemText", DisplayHelper.getRepeatText(getActivity(),DisplayHelper.selectedRemind.weekRepeat));//增加界面programmaticly
            mRemindData.weekRepeat = DisplayHelper.selectedRemind.weekRepeat;
        }
        map.put("icon_more", R.drawable.more);
        listItem.add(map);
        // Row 1 is the label. A new alarm takes label type 0; an edited one shows the name at its
        // alertType index in DisplayHelper.alertNames.
        map = new HashMap<String, Object>();
        map.put("left_icon", 0);
        map.put("leftText",  getActivity().getString(R.string.str_alert_label));
        if(DisplayHelper.selectedRemind == null)
        {
            map.put("ItemText",getActivity().getString(R.string.str_alert_sport));
            mRemindData.alertType = 0;
        }
        else {
            map.put("ItemText", getActivity().getString(DisplayHelper.alertNames[DisplayHelper.selectedRemind.alertType]));//增加界面programmaticly
            mRemindData.alertType = DisplayHelper.selectedRemind.alertType;
        }
        map.put("icon_more", R.drawable.more);
        listItem.add(map);
    }

    /*
    * 把选中的时间、重复和标签填入myalrt
    * 返回1表示编辑，0表示新增
    * */
    public int right_txt_save(RemindData myalrt)
    {
        int ior = 0;

        // For example, hour index 2 with PM (1) and minute 30 gives (2+12)*60+30 = 870. Index 0
        // gives 0 with AM and 720 (noon) with PM. At -1 the hour index is read as a 24-hour hour.
        if(mCurrentformatItem>=0)
        {
            myalrt.minuteOfDay = mRemindData.minuteOfDay = (int_hour_item+mCurrentformatItem*12)*60+int_minute_item;
        }
        else {
            myalrt.minuteOfDay = mRemindData.minuteOfDay = (int_hour_item)*60+int_minute_item;
        }
        myalrt.alertType = mRemindData.alertType;
        myalrt.weekRepeat     = mRemindData.weekRepeat;
        myalrt.remindSetOk = mRemindData.remindSetOk;
        // Edit mode keeps the alarm's stored index in both copies; add mode writes -1.
        if(DisplayHelper.selectedRemind != null)//edit
        {
            ior = 1;
            myalrt.remindIndex = mRemindData.remindIndex = DisplayHelper.selectedRemind.remindIndex;
        }
        else {//add
		    mRemindData.remindIndex = -1;
            myalrt.remindIndex = -1;
        }
        return ior;
    }

    /*
    /* 进入具体界面后退出更新
    * */
    public void UpdatWhenExitOtherFragment(RemindData myalt1,String op)
    {
        // Any op other than "week" is treated as the label screen, so myalt1 must carry alertType
        // in that case.
        if(op.equals("week"))
        {
            listItem.get(0).put("ItemText", DisplayHelper.getRepeatText(getActivity(), myalt1.weekRepeat));//增加界面programmaticly
            mRemindData.weekRepeat = myalt1.weekRepeat;
        }
        else {
            listItem.get(1).put("ItemText", getActivity().getString(DisplayHelper.alertNames[myalt1.alertType]));//增加界面programmaticly
            mRemindData.alertType = myalt1.alertType;
        }
        // The row maps were changed in place, so one refresh redraws both rows.
        mSimpleAdapter.notifyDataSetChanged();
    }

    /*
    * 时间点更新
    * */
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Only the stopped position is recorded. For the AM/PM wheel, both fields get 0 for AM
            // or 1 for PM.
            if (wheel.getId() == 1) {

                int_hour_item = wheel.getCurrentItem();
                mCurrentHourItem = wheel.getCurrentItem();
            } else if (wheel.getId() == 2) {
                int_minute_item = wheel.getCurrentItem();
                mCurrentMinItem = wheel.getCurrentItem();
            } else if (wheel.getId() == 3) {

                int_format_item = wheel.getCurrentItem();
                mCurrentformatItem = wheel.getCurrentItem();
            }
        }
    };

}
