/*
 * Lists the stored golf records for one selected year, with buttons to step that year back or
 * forward and a pull-down that starts a Bluetooth sync through `DataPresenter`. `mCalendar` holds
 * the selected year. Each load passes `msqlresult`, whose list result goes through
 * `UpdateShowData` to `mHandler`, so the rows shared with `GolfListNotesAdapter` change only on
 * the handler's thread. A successful sync reloads the year, and either outcome ends the refresh
 * animation through the same handler. Tapping a row, or its item button, opens
 * `FragmentGolfDetails` on the back stack; the delete button passes the record to the presenter
 * and drops its row.
 */
package as.seltatia.ui.frame;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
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
import android.widget.ScrollView;
import android.widget.TextView;

import app.baselibray.util.DisplayUtil;
import as.baselibray.ui.DynamicListView;
import as.baselibray.ui.PullToRefreshView;
import as.seltatia.cinterface.PresentGetBleService;
import as.seltatia.presenter.DataPresenter;
import as.seltatia.presentview.PS_GetFromSqlResult;
import as.seltatia.presentview.PS_SynBleResult;
import as.seltatia.ui.FrameToActivityCb;
import as.seltatia.ui.listadapter.GolfListNotesAdapter;
import as.seltatia.util.DisplayHelper;
import as.golfithr.R;

import com.cyroren.model.ActivityData;
import com.cyroren.service.BluetoothLeService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class FragmentGolfMain extends Fragment implements PresentGetBleService {
    public FragmentManager fragmentManager;
    private View RootView;
    //data
    FrameToActivityCb mToActivityCb;
    /**
     * Row data owned by `mSumaryadapter`; outside the click handlers it is replaced only in the
     * handler's 4097 case.
     */
    List<ActivityData> mlistsumary = new ArrayList();
    GolfListNotesAdapter mSumaryadapter;

    /**
     * Holds the selected year; it starts at the current year and only its `YEAR` field is read.
     */
    Calendar mCalendar;

    private ImageButton btn_day_left;
    ImageButton btn_day_right;
    //class
    FragmentGolfDetails mFragmentGolfDetails;
    DataPresenter mPS_Golf;

    //UI
    private DynamicListView mListView;
    PullToRefreshView mPullToRefreshView;

    TextView text_date;


    /**
     * Sync outcome callback passed to `startSync` on pull-to-refresh.
     */
    PS_SynBleResult ps_synBleResult = new PS_SynBleResult() {
        @Override
        public void SynBleSucess(String syncDATA) {
            // After a successful sync the selected year is reloaded so the new records reach the
            // list through `msqlresult`.
            mPS_Golf.loadData(mCalendar.get(Calendar.YEAR), msqlresult);
            // sync finished
            mHandler.sendEmptyMessage(4096);

        }

        @Override
        public void SynBleFail(String strFailData) {
            // A failed sync leaves the rows as they are and only stops the refresh spinner.
            mHandler.sendEmptyMessage(4096);
        }
    };

    /**
     * Built with no `Looper` argument, so it delivers on the thread that created the fragment.
     * Both `what` values are sent from presenter callbacks.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 4097: // list data changed
                    // A list sent with the message becomes the rows here, on the main thread the
                    // list reads them on.
                    if (msg.obj != null) {
                        mlistsumary.clear();
                        mlistsumary.addAll((List<ActivityData>) msg.obj);
                    }
                    mSumaryadapter.notifyDataSetChanged();
                    break;
                case 4096: // sync finished
                    // Called through the handler because the sync callbacks may not arrive on the
                    // thread that owns the view.
                    mPullToRefreshView.onRefreshComplete();
                    break;
                default:
                    break;
            }
        }
    };

    PS_GetFromSqlResult msqlresult = new PS_GetFromSqlResult() {
        @Override
        public void getSucess(Object obj) {
            // A null result leaves the current rows unchanged; failures are ignored here as well.
            if (obj != null) {
                UpdateShowData(obj);
            }
        }

        public void getFail(String str) {
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RootView = inflater.inflate(R.layout.frame_layout_golfmain, container, false);
        fragmentManager = getFragmentManager();
        mCalendar = Calendar.getInstance();
        As_initView();
        // Created after `As_initView`; the refresh listener set there reads `mPS_Golf` only when a
        // pull happens, so it is already assigned by then.
        mPS_Golf = new DataPresenter(getActivity(), this);
        return RootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("logdel", "FragmentGolfMain onResume");
        // Every resume reloads the selected year, so the list reflects the current store each time
        // the screen comes back into view.
        mPS_Golf.loadData(mCalendar.get(Calendar.YEAR), msqlresult);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v("logdel", "FragmentGolfMain onPause");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded, since `onDestroy` can run without `onCreateView` having created the presenter.
        if (mPS_Golf != null) {
            mPS_Golf.disconnect();
        }
        Log.v("logdel", "FragmentGolfMain onDestroy");
    }

    @Override
    public BluetoothLeService GetBleService() {
        // Delegates to the activity callback, which must be registered before this is used.
        return mToActivityCb.Cb_GetBleService();
    }

    /**
     * Only a List result is applied. An empty list clears the rows, and anything else is ignored.
     * The handler changes the rows and notifies the adapter, as results come on a query thread.
     */
    final void UpdateShowData(Object obj) {
        if (obj instanceof List<?>) {
            mHandler.obtainMessage(4097, obj).sendToTarget();
        }
    }

    public void Regsiter_ToActivityCb(FrameToActivityCb cb) {
        mToActivityCb = cb;
    }

    private void As_initData() {
        byte[][] map = new byte[3][36];
        Random randNum = new Random();
        for (int i = 0; i < map.length; i++) {
            for (int j = 0; j < map[i].length; j++) {
                map[i][j] = (byte) randNum.nextInt(10);
            }
        }
        for (int i = 0; i < 3; i++) {
            ActivityData dataIn = new ActivityData();
            dataIn.total=i;
            dataIn.sampleCount = 2017;
            dataIn.interval = 3;
            dataIn.offset = 9;
            dataIn.label = "testttt";
            System.arraycopy(map[i], 0, dataIn.rawData, 0, 36);
            mlistsumary.add(dataIn);
        }
    }

    private void As_initView() {
        mPullToRefreshView = (PullToRefreshView) RootView.findViewById(R.id.pull_refresh_scrollview);
        // Only a pull down from the top of the scroll view starts a refresh.
        mPullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        mListView = (DynamicListView) RootView.findViewById(R.id.sumary_list_view);
        mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The 8 dp gap between rows is converted to pixels for the current screen density.
        mListView.setDividerHeight(DisplayUtil.dip2px(getActivity(), 8.0F));
        mSumaryadapter = new GolfListNotesAdapter(getActivity(), mlistsumary, R.layout.draglist_item_golfmain);
        mListView.setAdapter(mSumaryadapter);
        // The adapter wires `btn_del` and `btn_itemonclick` onto each row's buttons; both handlers
        // read the row position from the clicked view's tag.
        mSumaryadapter.setBtn_onclick(btn_del, btn_itemonclick);
        mListView.setOnItemClickListener(onItemClick);

        mPullToRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                mPS_Golf.startSync(ps_synBleResult);
            }
        });
        btn_day_left = (ImageButton) RootView.findViewById(R.id.btn_day_left);
        btn_day_right = (ImageButton) RootView.findViewById(R.id.btn_day_right);
        btn_day_right.setEnabled(false); // the screen opens at this year, the last one shown
        btn_day_left.setOnClickListener(btn_onclick);
        btn_day_right.setOnClickListener(btn_onclick);

        text_date = (TextView) RootView.findViewById(R.id.day_txt);
        // The label shows the year held in `mCalendar`, which is the current year at creation.
        text_date.setText("" + mCalendar.get(Calendar.YEAR));
    }

    /**
     * Opens the details screen for the tapped row: the new fragment gets its record and callback
     * before the transaction commits, because its `onCreateView` reads both. This fragment is
     * hidden rather than removed, and the transaction goes on the back stack as "personal" so Back
     * returns here. The activity is then told with code "0".
     */
    private AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
            if (mFragmentGolfDetails != null) {
                mFragmentGolfDetails = null;
            }
            mFragmentGolfDetails = new FragmentGolfDetails();
            mFragmentGolfDetails.InitShowData(mlistsumary.get(position));
            mFragmentGolfDetails.Regsiter_ToActivityCb(mToActivityCb);

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            DisplayHelper.hideFragment(fragmentTransaction,FragmentGolfMain.this);
            fragmentTransaction.add(R.id.content, mFragmentGolfDetails);
            fragmentTransaction.show(mFragmentGolfDetails);
            fragmentTransaction.addToBackStack("personal");
            fragmentTransaction.commit();
            mToActivityCb.Cb_Activity(FragmentGolfMain.this,"0");
        }
    };

    private View.OnClickListener btn_del = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag must be an `Integer`; a missing tag would fail when unboxed.
            int position = (int) (v.getTag());
            // The record is passed to the presenter before removal, because `remove` shifts later
            // rows down, e.g. removing 1 of 0..2 moves old row 2 to position 1.
            mPS_Golf.handleResult(mlistsumary.get(position));
            mlistsumary.remove(position);
            mSumaryadapter.notifyDataSetChanged();

        }
    };
    /**
     * Same steps as the row click, but the position comes from the button's tag rather than the
     * list callback.
     */
    private View.OnClickListener btn_itemonclick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int position = (int) (v.getTag());
            if (mFragmentGolfDetails != null) {
                mFragmentGolfDetails = null;
            }
            mFragmentGolfDetails = new FragmentGolfDetails();
            mFragmentGolfDetails.InitShowData(mlistsumary.get(position));
            mFragmentGolfDetails.Regsiter_ToActivityCb(mToActivityCb);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            DisplayHelper.hideFragment(fragmentTransaction,FragmentGolfMain.this);
            fragmentTransaction.add(R.id.content, mFragmentGolfDetails);
            fragmentTransaction.show(mFragmentGolfDetails);
            fragmentTransaction.addToBackStack("personal");
            fragmentTransaction.commit();
            mToActivityCb.Cb_Activity(FragmentGolfMain.this,"0");
        }
    };
    private View.OnClickListener btn_onclick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.btn_day_left) {
                // Stepping back has no lower limit; it reloads that year and re-enables the
                // forward button, since a later year now exists.
                mCalendar.add(Calendar.YEAR, -1);
                int thisyear = mCalendar.get(Calendar.YEAR);
                mPS_Golf.loadData(thisyear, msqlresult);
                btn_day_right.setEnabled(true);
                text_date.setText("" + mCalendar.get(Calendar.YEAR));
            } else if (v.getId() == R.id.btn_day_right) {
                mCalendar.add(Calendar.YEAR, 1);
                int thisyear = mCalendar.get(Calendar.YEAR);
                Calendar calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                // The forward button is disabled once the shown year reaches the current year,
                // e.g. with current year Y, going from Y−1 to Y disables it. The comparison uses a
                // fresh `Calendar` each time.
                if (thisyear >= currentYear) {
                    btn_day_right.setEnabled(false);
                }
                mPS_Golf.loadData(thisyear, msqlresult);
                text_date.setText("" + mCalendar.get(Calendar.YEAR));
            }
        }
    };
}
