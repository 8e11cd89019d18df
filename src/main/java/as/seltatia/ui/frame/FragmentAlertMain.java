/*
 * Shows the alarm list screen: a ListView of RemindData rows, or a blank panel when there are
 * none. Results reach UpdateShowData, which posts them to mHandler. The handler swaps in the new
 * rows on the handler's thread, picks the list or the blank panel, and tells the activity to turn
 * its right-hand button on or off. Clicks go outward: the add button and edit-mode row clicks send
 * "openalertop" to the activity, while toggle and delete clicks hand the tagged row to the
 * presenter. Regsiter_ToActivityCb and regsiterPs must be called before the view is shown or
 * clicked, because these paths use both without null checks.
 */
package as.seltatia.ui.frame;

import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.baselibray.util.DisplayUtil;
import as.seltatia.util.DisplayHelper;
import as.seltatia.cinterface.PresentGetBleService;
import as.seltatia.presenter.AlertPresenter;
import as.seltatia.presentview.PS_GetFromSqlResult;
import as.seltatia.presentview.PS_SynBleResult;
import as.seltatia.ui.FrameToActivityCb;
import as.seltatia.ui.listadapter.AlertNotesAdapter;
import as.golfithr.R;

import com.cyroren.model.RemindData;
import com.cyroren.service.BluetoothLeService;

import java.util.ArrayList;
import java.util.List;

public class FragmentAlertMain extends Fragment implements PresentGetBleService,PS_SynBleResult {

    private View RootView;
    ListView mListView;
    LinearLayout mLinearLayout;
    private ImageButton btn_add;
    /**
     * Last row whose toggle or delete button was clicked, taken from the clicked view's tag just
     * before it goes to saveData.
     */
    public RemindData mtoogledData;
    FrameToActivityCb mToActivityCb;
    AlertNotesAdapter mSumaryadapter;
    List<RemindData> mlistsumary = new ArrayList<RemindData>();//存储闹钟数据
    /**
     * Set only by right_edit_txt_function; while it is 1, tapping a row opens the editor.
     */
    public int listitemstatus = 0;//0normal 1delstatus
    public FragmentManager fragmentManager;
    AlertPresenter mPS_Alert;
    /**
     * Bound to the looper of the thread that constructs the fragment. Code 4096 shows the blank
     * panel and turns the activity's right button off. Code 4097 shows the list, refreshes the
     * adapter and turns the button on. Any other code only replaces the rows.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A list sent with the message becomes the rows here, on the main thread the list
            // reads them on.
            if (msg.obj != null) {
                mlistsumary.clear();
                mlistsumary.addAll((List<RemindData>) msg.obj);
            }
            switch (msg.what)
            {
                case 4096:
                    mLinearLayout.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    mToActivityCb.Cb_Activity(FragmentAlertMain.this, "showrightbtnoff");
                    break;
                case 4097:
                    mLinearLayout.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    // The adapter was built over mlistsumary itself, so refreshing it is enough to
                    // show the rows copied in above.
                    mSumaryadapter.notifyDataSetChanged();
                    mToActivityCb.Cb_Activity(FragmentAlertMain.this, "showrightbtnon");
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("logdel","FragmentAlertMain onCreateView");
        // Inflated with attachToRoot false; the container adds the returned view itself.
        RootView = inflater.inflate(R.layout.frame_layout_alertmain,container,false);
        fragmentManager = getFragmentManager();
        // The views must be looked up before As_initData runs, and both steps depend on RootView,
        // which is set just above.
        As_initView();
        As_initData();
        return RootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Log.v("logdel","FragmentAlertMain onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v("logdel","FragmentAlertMain onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v("logdel", "FragmentAlertMain onDestroy");
    }

    @Override
    public BluetoothLeService GetBleService() {
        // Throws NullPointerException if no activity callback has been registered yet.
        return mToActivityCb.Cb_GetBleService();//get ble from activity
    }

    @Override
    public void SynBleSucess(String msg) {
        // Success and failure both post 4096 with no list. The blank panel shows, and the rows in
        // mlistsumary stay as they were.
        mHandler.sendEmptyMessage(4096);
    }

    @Override
    public void SynBleFail(String msg) {
        mHandler.sendEmptyMessage(4096);
    }


    /**
     * Sets the same two view states as the handler, but on the calling thread and without touching
     * the rows. Android views may only be changed on the main thread, so it must be called from
     * there.
     */
    public void UpdateShow(int sel)
    {
        switch (sel)
        {
            case 4096:
                mLinearLayout.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
                mToActivityCb.Cb_Activity(this,"showrightbtnoff");
                break;
            case 4097:
                mLinearLayout.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                mSumaryadapter.notifyDataSetChanged();
                mToActivityCb.Cb_Activity(this, "showrightbtnon");
                break;
        }
    }

    /**
     * Anything that is not a List is ignored, and so is a non-empty list whose first item is not
     * a RemindData. The rows are replaced by the handler, as results may come on other threads.
     */
    public void UpdateShowData(Object obj)
    {
        if(obj instanceof List)
        {
            if(((List) obj).size() == 0)
            {
                // The empty list still travels with the message, so the handler clears the rows
                // before it shows the blank panel.
                mHandler.obtainMessage(4096, obj).sendToTarget();
            }
            else {
                // Only the first item is checked; the handler then casts the whole list to
                // List<RemindData>.
                if(((List) obj).get(0) instanceof RemindData)
                {
                    mHandler.obtainMessage(4097, obj).sendToTarget();
                }
            }
        }
    }

    public void Regsiter_ToActivityCb(FrameToActivityCb summainframe)
    {
        // Must be set before any click, handler message or GetBleService call, since all of them
        // use mToActivityCb.
        mToActivityCb = summainframe;
    }

    public void regsiterPs(AlertPresenter ams)
    {
       // The saveData and showWeekNullAlert calls go through this presenter, so it must be set
       // before the buttons or WeekError are used.
       mPS_Alert = ams;
    }

    private void As_initData()
    {
    }

    private void As_initView()
    {
        mLinearLayout = (LinearLayout)RootView.findViewById(R.id.alarm_blank);
        mListView = (ListView)RootView.findViewById(R.id.alert_list_view);
        // A transparent selector, so a pressed row shows no highlight.
        mListView.setSelector(new ColorDrawable(0));
        // Leaves an 8 dp gap between rows, converted to pixels for the device.
        mListView.setDividerHeight(DisplayUtil.dip2px(getActivity(), 8.0F));
        // The adapter shares mlistsumary, so the handler's clear and addAll change what it shows.
        // The two listeners read the row's RemindData from the clicked view's tag.
        mSumaryadapter = new AlertNotesAdapter(getActivity(),mlistsumary,R.layout.listview_item_alert,
                delItemClicked,itemToggleButtonClicked,false);
        mListView.setAdapter(mSumaryadapter);
        mListView.setOnItemClickListener(onItemClick);
        btn_add = (ImageButton) RootView.findViewById(R.id.btn_add);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mToActivityCb.Cb_Activity(FragmentAlertMain.this,"openalertop");
            }
        });
    }


    /**
     * Returns the number of rows shown; a result still in the handler's queue is not counted yet.
     */
    public int GetListItemNum()
    {
        return mlistsumary.size();
    }

    public void right_edit_txt_function(boolean isChecked)
    {
        if(isChecked)
        {
            listitemstatus = 1;
        }
        else {
            listitemstatus = 0;
        }
        // Passes the same flag on to the adapter's delete-button switch, then redraws every row.
        mSumaryadapter.setAdapterDelButton(isChecked);
        mSumaryadapter.notifyDataSetChanged();
    }


    /**
     * Delete clicks call saveData with code 3 and toggle clicks call it with code 2; the presenter
     * decides what each code does.
     */
    private View.OnClickListener delItemClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mtoogledData = (RemindData) v.getTag();
            mPS_Alert.saveData(3,mtoogledData);
        }
    };


    private View.OnClickListener itemToggleButtonClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mtoogledData = (RemindData) v.getTag();
            mPS_Alert.saveData(2,mtoogledData);
        }
    };

    private AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tapped row is always stored as the selected alarm, and FragmentAlertOp reads it
            // to choose edit over add. Only in delete mode (status 1) does the tap also open the
            // editor.
            DisplayHelper.selectedRemind = mlistsumary.get(position);//事实记录
            if(listitemstatus==1){
                mToActivityCb.Cb_Activity(FragmentAlertMain.this, "openalertop");
            }
        }
    };

    /**
     * Non-null query results go through UpdateShowData; a failure leaves the screen as it is.
     */
    private PS_GetFromSqlResult msqlresult = new PS_GetFromSqlResult() {
        @Override
        public void getSucess(Object obj) {
            if(obj!=null){
                UpdateShowData(obj);
            }
        }

        @Override
        public void getFail(String msg) {

        }
    };

    public void WeekError()
    {
        mPS_Alert.showWeekNullAlert();//提示周没选择
    }


}
