/*
 * Shows today's step, calorie, heart and sleep figures as rows in a pull-to-refresh list. On
 * resume, HealthDataManager reads each figure from storage and hands it to msqlresult, which
 * updates the matching row and posts 4097 so the adapter refreshes on mHandler's thread. Pulling
 * to refresh starts a chain of syncs from the band, each started from SynBleSucess: sport history,
 * then sleep, then heart. Each finished step re-reads its figure, and the last one posts 4096 to
 * end the refresh. Any sync failure posts 4098. Regsiter_ToActivityCb must be called before
 * GetBleService or a row tap is used.
 */
package as.seltatia.ui.frame;

import android.app.Fragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;

import as.baselibray.model.SumaryNote;
import app.baselibray.util.DisplayUtil;
import app.baselibray.util.Logger;
import as.baselibray.ui.DynamicListView;
import as.baselibray.ui.PullToRefreshView;
import as.baselibray.ui.SumaryListNotesAdapter;
import as.seltatia.application.BindApp;
import as.seltatia.cinterface.PresentGetBleService;
import as.seltatia.presenter.HealthDataManager;
import as.seltatia.presentview.PS_GetFromSqlResult;
import as.seltatia.presentview.PS_SynBleResult;
import as.seltatia.ui.FrameToActivityCb;
import as.golfithr.R;

import com.cyroren.model.SleepRecord;
import com.cyroren.model.StepData;
import com.cyroren.model.TimeStampRecord;
import com.cyroren.service.BluetoothLeService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class FragmentCharMain extends Fragment  implements PresentGetBleService ,PS_SynBleResult {
    private View RootView;
    private DynamicListView mListView;
    private List<SumaryNote> mlistsumary = new ArrayList<SumaryNote>();
    SumaryListNotesAdapter mSumaryadapter;
    HealthDataManager mPS_Sport;
    PullToRefreshView mPullToRefreshView;
    FrameToActivityCb mToActivityCb;

    /**
     * Views and the adapter are updated only through this handler, so callbacks from other threads
     * post a code instead of touching the UI directly.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what){
                // 4098 and 4096 both end the refresh animation and differ only in the label shown:
                // failure or success.
                case 4098:
                    mPullToRefreshView.onSetResultLabel(getActivity().getString(R.string.setting_failed));
                    mPullToRefreshView.onRefreshComplete();
                    break;
                case 4096:
                    mPullToRefreshView.onSetResultLabel(getActivity().getString(R.string.setting_success));
                    mPullToRefreshView.onRefreshComplete();
                    break;
                case 4097:
                    mSumaryadapter.notifyDataSetChanged();
                    break;
            }
        }
    };
    private PS_GetFromSqlResult msqlresult=new PS_GetFromSqlResult() {
        @Override
        public void getSucess(Object obj) {
            // A null result is ignored, and getFail does nothing, so on failure the rows keep
            // their previous values.
            if(obj!=null){
                UpdateShowData(obj);
                mHandler.sendEmptyMessage(4097);
            }
        }

        public void getFail(String errmsg) {

        }
    };

    /**
     * imageleft, type, uint, readdata and typeshow are parallel arrays. Index i describes one row,
     * so all five must keep the same length and order.
     */
    private int imageleft[] = {
            R.drawable.g_char_step,
            R.drawable.g_char_cal,
            R.drawable.g_char_heart,
            R.drawable.g_char_sleep,
    };
    private int type[] = {
            R.string.str_steps,
            R.string.str_cal,
            R.string.str_heart,
            R.string.str_sleep
    };
    private int uint[] = {
            R.string.str_steps_uint,
            R.string.str_cal_uint,
            R.string.str_heart_uint,
            R.string.str_sleep_uint
    };
    /**
     * Each row shows "0" until its query returns.
     */
    private String readdata[] = {"0", "0", "0", "0"};

    String typeshow[] = {"step", "cal", "heart", "sleep"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RootView = inflater.inflate(R.layout.frame_layout_chatmain, container, false);
        As_initView();
        As_initData();
        mPS_Sport = new HealthDataManager(getActivity(), this);
        return RootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("logdel","FragmentCharMain onResume");
        // Each query answers through msqlresult, which tells the results apart by their runtime
        // type in UpdateShowData.
        mPS_Sport.querySportToday(msqlresult);
        mPS_Sport.querySleepToday(msqlresult);
        mPS_Sport.queryHeartToday(msqlresult);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v("logdel","FragmentCharMain onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPS_Sport is only created in onCreateView, so it can be null if the view was never
        // built.
        if(mPS_Sport!=null){
            mPS_Sport.stopAll();
        }
        Log.v("logdel","FragmentCharMain onDestroy");
    }

    @Override
    public BluetoothLeService GetBleService() {
        return mToActivityCb.Cb_GetBleService();
    }

    @Override
    public void SynBleSucess(String mtype) {
        // Each sync result starts the next step: sport_history leads to sleep, sleep leads to
        // heart, and heart ends the chain with 4096. A sport_today result leads into the
        // sport_history sync.
        if (mtype.equals("sport_history")) {
            mPS_Sport.querySportToday(msqlresult);
            mPS_Sport.syncSleep(this);
        } else if (mtype.equals("sport_today")) {
            mPS_Sport.syncByType("sport_history", this);
        } else if (mtype.equals("sleep")) {
            mPS_Sport.querySleepToday(msqlresult);
            mPS_Sport.syncHeart(this);
        } else if (mtype.equals("heart")) {
            mPS_Sport.queryHeartToday(msqlresult);
            mHandler.sendEmptyMessage(4096);
        }
    }

    @Override
    public void SynBleFail(String errmsg) {
        mHandler.sendEmptyMessage(4098);
    }

    /**
     * Rows are found by icon rather than position, so a row that was never added, such as heart on
     * a G02 device, is simply not updated.
     */
    final void UpdateShowData(Object dataobj) {
        if (dataobj instanceof SleepRecord) {
            for (SumaryNote item : mlistsumary) {
                if (item.iconRes == R.drawable.g_char_step) {
                    item.data = "" + ((SleepRecord) dataobj).kind;
                } else if (item.iconRes == R.drawable.g_char_cal) {
                    item.data = "" + ((SleepRecord) dataobj).size / 1000;
                }
            }
        } else if (dataobj instanceof TimeStampRecord) {
            for (SumaryNote item : mlistsumary) {
                if (item.iconRes == R.drawable.g_char_sleep) {
                    // The two fields are summed and divided by 60, then shown to two decimals. For
                    // example, 90 + 30 gives 120 / 60 = "2.00".
                    float showdata = (((TimeStampRecord) dataobj).type + ((TimeStampRecord) dataobj).count) / 60f;
                    item.data = String.format("%.2f", showdata);
                }
            }
        } else if (dataobj instanceof StepData) {
            for (SumaryNote item : mlistsumary) {
                if (item.iconRes == R.drawable.g_char_heart) {
                    item.data = "" + ((StepData) dataobj).steps;
                }
            }
        } else if (dataobj instanceof Integer) {
            // An Integer result is written as the heart row's value.
            Logger.verbose("logdel", "heart !!!!!");
            for (SumaryNote item : mlistsumary) {
                if (item.iconRes == R.drawable.g_char_heart) {
                    item.data = "" + ((Integer) dataobj).intValue();
                }
            }
        }
    }

    public void Regsiter_ToActivityCb(FrameToActivityCb tocb) {
        mToActivityCb = tocb;
    }

    /**
     * 初始数据
     */
    private void As_initData() {
        for (int i = 0; i < imageleft.length; i++) {
            // The heart row is left out when the current device name starts with "G02". The name
            // must have at least three characters, or substring throws. A G02 device therefore
            // gets three rows: step, cal and sleep.
            if(imageleft[i]==R.drawable.g_char_heart&& BindApp.getCurrentDevice().deviceName.substring(0,3).equals("G02")){
                continue;
            }
            SumaryNote itemnote = new SumaryNote(imageleft[i],getActivity().getString(type[i]), getActivity().getString(uint[i]), readdata[i]);
            mlistsumary.add(itemnote);
        }
    }

    /**
     * UI控件初始化
     */
    private void As_initView() {
        mPullToRefreshView = (PullToRefreshView) RootView.findViewById(R.id.pull_refresh_scrollview);
        // Only pulling from the top triggers a refresh.
        mPullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        mListView = (DynamicListView) RootView.findViewById(R.id.sumary_list_view);
        // A transparent selector removes the pressed highlight from rows.
        mListView.setSelector(new ColorDrawable(0x00000000));
        mListView.setDividerHeight(DisplayUtil.dip2px(getActivity(), 10.0F));
        mListView.setDivider(new ColorDrawable(this.getResources().getColor(R.color.list_divider_line_color)));
        mListView.setDividerHeight(DisplayUtil.dip2px(getActivity(), 1.0F));//分割线
        mSumaryadapter = new SumaryListNotesAdapter(getActivity(), mlistsumary, false, R.layout.draglist_sumary_item);
        mListView.setAdapter(mSumaryadapter);
        mListView.setOnItemClickListener(onItemClick);

        mPullToRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
                                                    @Override
                                                    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                                                        // A pull starts the sync chain at sport history, and
                                                        // SynBleSucess carries it on from there.
                                                        mPS_Sport.syncByType("sport_history", FragmentCharMain.this);
                                                    }
                                                }
        );
    }

    private AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {

        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row's icon picks its type, since a skipped row (heart on G02) shifts the
            // positions after it.
            for (int i = 0; i < imageleft.length; i++) {
                if (imageleft[i] == mlistsumary.get(position).iconRes) {
                    // typeshow[i] is sent to the activity as the action, with no fragment
                    // attached.
                    mToActivityCb.Cb_Activity(null, typeshow[i]);
                }
            }

        }
    };
}
