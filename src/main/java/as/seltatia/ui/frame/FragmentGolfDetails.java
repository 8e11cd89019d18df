/*
 * Shows one golf record from an `ActivityData` passed in before display. `onCreateView` first
 * builds the header: a date line from `interval`, `offset` and `sampleCount`, the course label,
 * and three totals from `GetToal`. It then turns `rawData` into one list row per pair of entries.
 * The record and the activity callback must both be set by the caller before the fragment is
 * added, because nothing here guards against either being missing.
 */
package as.seltatia.ui.frame;

import android.app.Fragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import as.seltatia.util.DisplayHelper;
import as.seltatia.model.bean.DataPoint;
import as.seltatia.cinterface.PresentGetBleService;
import as.seltatia.ui.FrameToActivityCb;
import as.seltatia.ui.listadapter.GolfListDetailNotesAdapter;
import as.golfithr.R;

import com.cyroren.model.ActivityData;
import com.cyroren.service.BluetoothLeService;

import java.util.ArrayList;
import java.util.List;

public class FragmentGolfDetails extends Fragment implements PresentGetBleService {
    private View RootView;
    private FrameToActivityCb mToActivityCb;
    /**
     * Set only through `InitShowData`; it must be non-null before `onCreateView` runs, since both
     * init methods read it directly.
     */
    private ActivityData mcurrGolfData;
    //data
    private List<DataPoint> mlistsumary = new ArrayList();
    private GolfListDetailNotesAdapter mSumaryadapter;

    //UI
    private ListView mListView;
    private TextView detail_date, detail_score_total, detail_par_total, detail_points_total;
    private TextView source_name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RootView = inflater.inflate(R.layout.frame_layout_golfdetail, container, false);
        // The view is set up first, so the adapter already holds `mlistsumary` when `As_initData`
        // appends the rows, all before the view is returned.
        As_initView();
        As_initData();
        return RootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v("logdel", "FragmentCharMain onDestroy");

    }

    @Override
    public BluetoothLeService GetBleService() {
        return mToActivityCb.Cb_GetBleService();
    }

    public void InitShowData(ActivityData currGolfData) {
        mcurrGolfData = currGolfData;
    }

    public void Regsiter_ToActivityCb(FrameToActivityCb cb) {
        mToActivityCb = cb;
    }

    private void As_initData() {
        // Walks `rawData` in pairs; a trailing odd entry is skipped because `length / 2`
        // truncates, e.g. 5 entries give 2 rows.
        for (int i = 0; i < mcurrGolfData.rawData.length / 2; i++) {
            DataPoint dataIn = new DataPoint();
            dataIn.calories = mcurrGolfData.rawData[i * 2];
            dataIn.steps = mcurrGolfData.rawData[i * 2 + 1];
            // Each row's `distance` is the second entry minus the first, e.g. pair (4, 5) gives
            // calories 4, steps 5, distance 1.
            dataIn.distance = dataIn.steps - dataIn.calories;
            dataIn.date = " ";
            mlistsumary.add(dataIn);
        }

    }

    private void As_initView() {

        mListView = (ListView) RootView.findViewById(R.id.detail_list);
        mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mSumaryadapter = new GolfListDetailNotesAdapter(getActivity(), mlistsumary, R.layout.draglist_item_golfdetail);
        mListView.setAdapter(mSumaryadapter);
        mListView.setOnItemClickListener(onItemClick);

        detail_date = (TextView) RootView.findViewById(R.id.detail_date);
        // `interval` is used as a 1-based month index, so `interval` 1 reads `monthNames[0]`; a
        // value of 0 or above the array length would throw. `offset` and `sampleCount` follow,
        // separated by two spaces.
        String strFormat = getString(DisplayHelper.monthNames[mcurrGolfData.interval - 1]) + "  " + mcurrGolfData.offset + "  " + mcurrGolfData.sampleCount;
        detail_date.setText(strFormat);
        source_name = (TextView) RootView.findViewById(R.id.courcename);
        source_name.setText(mcurrGolfData.label);
        // Array order is score total, par total, points total, matching the three views filled
        // below.
        String tsr[] = GetToal();
        detail_score_total = (TextView) RootView.findViewById(R.id.detail_score_total);
        detail_score_total.setText(tsr[0]);
        detail_par_total = (TextView) RootView.findViewById(R.id.detail_par_total);
        detail_par_total.setText(tsr[1]);
        detail_points_total = (TextView) RootView.findViewById(R.id.detail_points_total);
        detail_points_total.setText(tsr[2]);
    }

    /**
     * Sums the same pairs that `As_initData` turns into rows, reading the even entry as par and
     * the odd entry as score.
     */
    private String[] GetToal() {
        String result[] = new String[3];
        int mPartotla;
        int mScoretotal;
        int length = mcurrGolfData.rawData.length;
        int mpointTotal = 0;
        mPartotla = 0;
        mScoretotal = 0;
        for (int i = 0; i < length / 2; i++) {
            int score = mcurrGolfData.rawData[i * 2 + 1];
            int par = mcurrGolfData.rawData[i * 2];
            mScoretotal += score;
            mPartotla += par;
            // Reassigned on every pass, so it ends as final score minus final par; for `rawData`
            // {4,5,3,3} that is 8 − 7 = 1. With fewer than two entries all three totals stay "0".
            mpointTotal = mScoretotal - mPartotla;
        }
        result[0] = "" + mScoretotal;
        result[1] = "" + mPartotla;
        result[2] = "" + mpointTotal;
        return result;
    }

    private AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

        }
    };
}
