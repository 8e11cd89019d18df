/*
 * Shows the push-notification settings as a ListView of toggle rows backed by the device's
 * UserInfo record. onCreateView loads the record, As_initListData builds the row maps from its
 * flags, and As_initView then hands those rows and the onClickTxt listener to
 * PushNotiSlideAdapter. The row data must exist before the adapter is created. The listener
 * handles every toggle the same way: the clicked toggle's checked state is written to all four
 * notification flags and the record is saved.
 */
package as.seltatia.ui.frame;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ToggleButton;

import as.seltatia.application.BindApp;
import as.seltatia.dao.impl.UserInfoService;
import app.seltatia.dao.dbentity.UserInfo;
import as.seltatia.ui.FrameToActivityCb;
import as.seltatia.ui.listadapter.PushNotiSlideAdapter;
import as.golfithr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FragmentPushNoticeSlide extends Fragment {
	private View RootView;
	UserInfoService mDaoUserInfo;
	UserInfo mUserInfo;
	private ListView mListView;
	private PushNotiSlideAdapter mSimpleAdapter;
	/**
	 * Row data for the adapter, one map per row in display order, each with the keys left_icon,
	 * center_txt and onoff.
	 */
	private ArrayList<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RootView = inflater.inflate(R.layout.frame_layout_pushnoticeslide, container, false);
		mDaoUserInfo = new UserInfoService();
		// Loaded before As_initListData because each row's onoff value is read from this record.
		mUserInfo = mDaoUserInfo.getOrCreateUser(BindApp.getCurrentDevice().deviceName);
		As_initListData();
		As_initView();
		return RootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.v("logdel", "FragmentMain onResume");
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.v("logdel", "FragmentMain onPause");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.v("logdel", "FragmentMain onDestroy");
	}
    private void As_initListData() {
        // The header row has a map of its own, so the call row's entries don't overwrite it.
        Map<String, Object> map = new HashMap<String, Object>();
        // The first row has no icon and empty text, and its onoff carries the call flag.
        map.put("left_icon", null);
		map.put("center_txt", "");
		map.put("onoff", mUserInfo.isNotiCall());
        listItem.add(map);
        map = new HashMap<String, Object>();
        map.put("left_icon", R.drawable.g_noti_call);
		// Labels are read through getActivity(), so this must run while the fragment is attached,
		// as it does from onCreateView.
		map.put("center_txt", getActivity().getString(R.string.str_noti_call));
		map.put("onoff", mUserInfo.isNotiCall());
        listItem.add(map);
        map = new HashMap<String, Object>();
        map.put("left_icon", R.drawable.g_noti_miss);
        map.put("center_txt", getActivity().getString(R.string.str_noti_misscall));
		map.put("onoff", mUserInfo.isNotiMissCall());
        listItem.add(map);
        map = new HashMap<String, Object>();
        map.put("left_icon", R.drawable.g_noti_sms);
        map.put("center_txt", getActivity().getString(R.string.str_noti_sms));
		map.put("onoff", mUserInfo.isNotiSms());
        listItem.add(map);
        map = new HashMap<String, Object>();
        map.put("left_icon", R.drawable.g_noti_email);
        map.put("center_txt", getActivity().getString(R.string.str_noti_email));
		map.put("onoff", mUserInfo.isNotiEmail());
        listItem.add(map);
    }
	public void Regsiter_ToActivityCb(FrameToActivityCb toActivityCb) {
	}

	private void As_initView() {
		ImageButton btn_back = (ImageButton) RootView.findViewById(R.id.btn_back);
		if (btn_back != null) {
			btn_back.setVisibility(View.VISIBLE);
			btn_back.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					getFragmentManager().popBackStack();
				}
			});
		}

		mListView = (ListView) RootView.findViewById(R.id.list_view);
		mSimpleAdapter = new PushNotiSlideAdapter(getActivity(), listItem,R.layout.listview_item_slide, onClickTxt);
		mListView.setAdapter(mSimpleAdapter);
	}
	private OnClickListener onClickTxt = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Any view passed here must be a ToggleButton, or the cast throws ClassCastException.
			ToggleButton toggleButton = (ToggleButton)v;
			boolean on = toggleButton.isChecked();
			// One switch drives every channel. Checking any toggle sets call, missed call, SMS and
			// email all to true, and unchecking sets all four to false.
			mUserInfo.setNotiCall(on);
			mUserInfo.setNotiMissCall(on);
			mUserInfo.setNotiSms(on);
			mUserInfo.setNotiEmail(on);

			// The record is saved once, after all four flags have been set.
			mDaoUserInfo.updateUser(mUserInfo);
		}
	};
}
