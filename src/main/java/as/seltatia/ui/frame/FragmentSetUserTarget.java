/*
 * Shows targets for steps, calories and distance as a three-row list whose values come from
 * PersonalSettings.getTargetSummaries. Tapping a row opens the presenter's matching target dialog.
 * The edited value returns through UpdateView, which updates that row and shows the save button.
 * Pressing save asks the presenter to sync the targets.
 */
package as.seltatia.ui.frame;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import as.seltatia.presenter.PersonalSettings;
import as.seltatia.presentview.PresentCbToView;
import as.golfithr.R;

import java.util.HashMap;
import java.util.Map;

public class FragmentSetUserTarget extends FragmentSetUserBase implements PresentCbToView{

	private View.OnClickListener title_click = new View.OnClickListener() {

		public void onClick(View v) {
			if (v.getId() == R.id.btn_back) {
				fragmentManager.popBackStack();
			}
			if (v.getId() == R.id.title_right_txt) {// 添加对右面按钮的监听事件
				mPS_BaseSetting.syncTargets();
			}
		}
	};

	/**
	 * Passed to getTargetSummaries, and the returned strings are read in this same order. Row
	 * position is also the index UpdateView receives.
	 */
	int[] usersett = { R.string.str_user_target_step,
			R.string.str_user_target_cal, R.string.str_user_target_dis };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RootView=inflater.inflate(R.layout.frame_layout_setuser, container, false);
		mPS_BaseSetting=new PersonalSettings(getActivity(), mGetBleService);
		mPS_BaseSetting.setCallback(this);
		As_initView();
		As_InitDate();
		if (txt_right != null)
			txt_right.setOnClickListener(title_click);
		return RootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.v("logdel", "FragmentSetUserTarget onResume");

	}

	@Override
	public void onPause() {
		super.onPause();
		Log.v("logdel", "FragmentSetUserTarget onPause");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.v("logdel", "FragmentSetUserTarget onDestroy");
	}

	@Override
	public void UpdateView(final int index,final String value) {
		// Runs on the UI thread so the row edit and the adapter notify happen there, whatever
		// thread calls back.
		getActivity().runOnUiThread(new Runnable() {
			public void run() {
				txt_right.setVisibility(View.VISIBLE);
				txt_right.setText(getActivity().getString(R.string.str_save));
				
				// Only ItemText changes and the row's label and arrow icon stay as built; for
				// example, index 1 replaces the calorie summary.
				Map<String, Object> map = listItem.get(index);
					map.put("ItemText",value);
					mSimpleAdapter.notifyDataSetChanged();
				}
			});
	}

	private void As_InitDate() {
		TextTitle.setText(R.string.str_user_target);
		// usersett_str[i] is read for each of the three rows, so the presenter must return at
		// least as many strings as there are ids.
		String[] usersett_str=mPS_BaseSetting.getTargetSummaries(usersett);
		for (int i = 0; i < usersett.length; ++i) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("left_icon", 0);
			map.put("leftText", getActivity().getString(usersett[i]));
			map.put("ItemText", usersett_str[i]);
			map.put("icon_more", R.drawable.more);
			listItem.add(map);
		}
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				switch (usersett[position]) {
				case R.string.str_user_target_step:
					mPS_BaseSetting.showStepTargetDialog();
					break;
				case R.string.str_user_target_cal:
					mPS_BaseSetting.showCalTargetDialog();
					break;
				case R.string.str_user_target_dis:
					mPS_BaseSetting.showDisTargetDialog();
					break;	
				default:
					break;
				}
			}
		});
	}

	
}
