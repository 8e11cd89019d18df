/*
 * Shows the user's personal profile as a four-row list (gender, unit, height, weight) whose texts
 * come from a PersonalSettings presenter. Tapping a row asks the presenter to open the matching
 * edit dialog. The presenter reports an edited value back through UpdateView, which rewrites that
 * row and reveals the save button in the title bar. Pressing save hands the profile to the
 * presenter through saveProfile. The presenter is built and given this fragment as its callback
 * before the list is filled, because the rows read their texts from it.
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

public class FragmentSetUserData extends FragmentSetUserBase implements PresentCbToView {

	/**
	 * Dispatches on the view id, so one listener can serve both the back button and the right-hand
	 * title text; here it is attached only to txt_right.
	 */
	private View.OnClickListener title_click = new View.OnClickListener() {

		public void onClick(View v) {
			if (v.getId() == R.id.btn_back) {
				fragmentManager.popBackStack();

			}
			if (v.getId() == R.id.title_right_txt) {// 添加对右面按钮的监听事件
				mPS_BaseSetting.saveProfile();
			}
		}
	};

	/**
	 * Row order of the list. A row's position here is also the index UpdateView and the click
	 * handler use, so reordering this array changes which row a presenter update lands on.
	 */
	int[] usersett = { R.string.str_user_personal_gender, R.string.str_unit,
			R.string.str_user_personal_height,
			R.string.str_user_personal_weight };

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
		Log.v("logdel", "FragmentSetUserData onResume");
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.v("logdel", "FragmentSetUserData onPause");

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.v("logdel", "FragmentSetUserData onDestroy");
	}

	@Override
	public void UpdateView(final int index,final String value) {
		// Posted to the UI thread so the views and the adapter are touched there, whatever thread
		// the presenter calls back on.
		getActivity().runOnUiThread(new Runnable() {
			public void run() {
				txt_right.setVisibility(View.VISIBLE);
				txt_right.setText(getActivity().getString(R.string.str_save));
				// index is a row position in usersett order, for example 2 updates the height row.
				listItem.get(index).put("ItemText",value);
				mSimpleAdapter.notifyDataSetChanged();
			}
		});
	}
	
	private void As_UpdateListData() {
		listItem.clear();
		mPS_BaseSetting.getUnitSystem();
		for (int i = 0; i < usersett.length; ++i) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("left_icon", 0);
			map.put("leftText", getActivity().getString(usersett[i]));
			// Each label id picks its getter; a row with none of these ids would get no ItemText
			// entry.
			if (usersett[i] == R.string.str_user_personal_gender) {
				map.put("ItemText", mPS_BaseSetting.getGenderText());	
			} else if (usersett[i] == R.string.str_user_personal_height) {
				map.put("ItemText", mPS_BaseSetting.getHeightText());
			}else if (usersett[i] == R.string.str_user_personal_weight) {
				map.put("ItemText", mPS_BaseSetting.getWeightText());	
			}else if (usersett[i] == R.string.str_unit) {
				map.put("ItemText", mPS_BaseSetting.getUnitSystem());
			}
			
			map.put("icon_more", R.drawable.more);
			listItem.add(map);
		}
	}
	private void As_InitDate() {
		TextTitle.setText(R.string.str_user_personal);
		As_UpdateListData();
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				switch (usersett[position]) {
				case R.string.str_user_personal_gender:
					mPS_BaseSetting.showGenderDialog();
					break;
				case R.string.str_user_personal_height:
					mPS_BaseSetting.showHeightDialog();					
					break;
				case R.string.str_unit:
					mPS_BaseSetting.showHeightUnitDialog();					
					break;
				case R.string.str_user_personal_weight:
					mPS_BaseSetting.showWeightDialog();	
					break;	
				default:
					break;
				}
				
			}
		});
	}

	
}
