/*
 * Builds the picker screen behind the alarm editor's repeat and label rows, on a list base class
 * that supplies the root view, list, title, row data and adapter. setScreenType must be called
 * before the view is created. "week" lists weekdays and allows several ticks, while "type" lists
 * alert labels and allows one. Each row keeps its tick in its "icon_more" entry as
 * R.drawable.select or 0. The click listener flips those entries, and right_txt_save reads them
 * back into a RemindData for the activity.
 */
package as.seltatia.ui.frame;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import as.seltatia.util.DisplayHelper;
import as.seltatia.ui.FrameToActivityCb;
import as.golfithr.R;

import com.cyroren.model.RemindData;

import java.util.HashMap;
import java.util.Map;

public class FragmentAlertSett extends FragmentBaseList {

    private FrameToActivityCb mToActivityCb;
    /**
     * Any value other than "week" or "type" leaves the list empty.
     */
    String  screenType = "week";//"week" or "type"

    /*
    * activity里面调用这个类时，传递类型过来
    * */
    public void setScreenType(String type)
    {
        screenType = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("logdel", "FragmentAlertSett onCreateView");
        RootView = inflater.inflate(R.layout.frame_layout_listbase, container, false);
        fragmentManager = getFragmentManager();
        As_initView();
        As_initData();
        // The listener is attached only after the inherited As_initView has set up mListView.
        mListView.setOnItemClickListener(onItemClick);
        return RootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("logdel", "FragmentAlertSett onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v("logdel", "FragmentAlertSett onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v("logdel", "FragmentAlertSett onDestroy");
    }

    @Override
    public void Regsiter_ToActivityCb(FrameToActivityCb mca) {
        mToActivityCb = mca;
    }

    /*
    * 创建数据
    * */
    private void As_initData()
    {
        Map<String, Object> map ;
        if(screenType.equals("week")){
            msecondTitle.setText(getString(R.string.str_alert_repeat));
            for (int i = 0; i < DisplayHelper.weekdayNames.length; i++) {
                map = new HashMap<String, Object>();
                map.put("left_icon", 0);
                map.put("leftText", getActivity().getString(DisplayHelper.weekdayNames[i]));
                map.put("ItemText", "");
                // A new alarm takes its ticks from the fixed value 31 and an edited one from its
                // stored weekRepeat; DisplayHelper.isDaySet decides for each row i.
                if(DisplayHelper.selectedRemind == null){
                    if(DisplayHelper.isDaySet(getActivity(),31,i)){
                        map.put("icon_more", R.drawable.select);//增加界面programmaticly
                    }
                    else{
                        map.put("icon_more", 0);
                    }
                }
                else {
                    if(DisplayHelper.isDaySet(getActivity(),DisplayHelper.selectedRemind.weekRepeat,i)){
                        map.put("icon_more", R.drawable.select);//增加界面programmaticly
                    }
                    else{
                        map.put("icon_more", 0);
                    }
                }
                listItem.add(map);
            }
        }
        else if(screenType.equals("type"))
        {
            msecondTitle.setText(getString(R.string.str_alert_label));
            // Label 0 is ticked when adding, matching the editor's default for a new alarm.
            int selectedType = 0;
            if(DisplayHelper.selectedRemind != null) selectedType = DisplayHelper.selectedRemind.alertType;
            for(int i=0;i<DisplayHelper.alertNames.length;i++)
            {
                map = new HashMap<String, Object>();
                map.put("left_icon", 0);
                map.put("leftText", getActivity().getString(DisplayHelper.alertNames[i]));
                map.put("ItemText", "");//增加界面programmaticly
                if(i == selectedType)
                {
                    map.put("icon_more", R.drawable.select);//增加界面programmaticly
                }
                else{
                    map.put("icon_more", 0);//增加界面programmaticly
                }
                listItem.add(map);
            }
        }
    }

    /*
    *
    * week repeat
    * */
    private AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {


        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Map<String, Object> map;
            if (screenType.equals("week"))
            {
                map = listItem.get(position);
                Log.v("test11111111","111111111111:"+(int)map.get("icon_more"));
                // Resource ids are positive and 0 means no tick, so any positive value counts as
                // ticked.
                if ((int) map.get("icon_more") > 0) {
                    map.put("icon_more", 0);
                } else {
                    map.put("icon_more", R.drawable.select);
                }
                mSimpleAdapter.notifyDataSetChanged();
            }
            else {
                // Labels are a single choice: the clicked row is ticked and every other row is
                // cleared.
                for (int i = 0; i < listItem.size(); i++) {

                    map = listItem.get(i);
                    if (position == i) {

                        map.put("icon_more", R.drawable.select);//增加界面programmaticly
                    } else {
                        map.put("icon_more", 0);//增加界面programmaticly
                    }
                }
                mSimpleAdapter.notifyDataSetChanged();
            }
        }
    };


    /*
    * 把选中的重复日期或标签填入myalrt
    * 周重复一天都没选时返回null
    * */
    public String right_txt_save(RemindData myalrt)
    {
        // Starting from the edited alarm's bits keeps any bit that has no row. A new alarm starts
        // from 128, which is bit 7 alone.
        if(DisplayHelper.selectedRemind != null)//edit
        {
            myalrt.weekRepeat = DisplayHelper.selectedRemind.weekRepeat;
        }
        else
        {
            myalrt.weekRepeat = 128;
        }
        int selbase = 0;
        for(Map<String, Object> map : listItem){
            int retInt = (int)map.get("icon_more");
            if(screenType.equals("week"))
            {
                // Row n maps to bit n. For example, ticking rows 0 and 2 from 128 gives 128|1|4 =
                // 133.
                if(retInt == R.drawable.select){
                    myalrt.weekRepeat = myalrt.weekRepeat | (1 << selbase);
                }
                else{//未选中
                    // Clears bit n; the OR with 0x80 keeps bit 7 in the mask, so the on/off flag
                    // survives.
                    myalrt.weekRepeat = myalrt.weekRepeat & (~(1 << selbase) | 0x80);
                }
            }
            else
            {
                // The first ticked row's index becomes alertType; with no tick, alertType keeps
                // the value the caller set.
                if(retInt == R.drawable.select)
                {
                    myalrt.alertType = selbase;
                    break;//找到跳出
                }
            }
            selbase++;
        }
        // Bit 7 (on/off) is kept, so only the day bits 0 to 6 tell whether any day is chosen.
        if((myalrt.weekRepeat & 0x7F) == 0 && screenType.equals("week"))
        {
            return null;//未选中
        }
        // Returns the screen type so the caller can tell which field was filled.
        return  screenType;
    }

}
