/*
 * Lets the user pick a 24-hour or 12-hour time format from a two-row list, with a tick on the
 * current format. timeform is the value read from PersonalSettings, and temtimeform is the pending
 * pick. A tap redraws the ticks and shows save only when the pick differs from timeform. Save
 * writes the pick through the presenter, adopts it as timeform and hides the button.
 */
package as.seltatia.ui.frame;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import as.seltatia.presenter.PersonalSettings;
import as.golfithr.R;

import java.util.HashMap;
import java.util.Map;

public class FragmentSetUserTimeForm extends FragmentSetUserBase {

	private View.OnClickListener title_click = new View.OnClickListener() {
		public void onClick(View v) {
			if (v.getId() == R.id.title_right_txt) {
				mPS_BaseSetting.setTimeFormat(temtimeform);
				timeform=temtimeform;
				txt_right.setVisibility(View.GONE);
			}
		}
	};
	
	/**
	 * Row position is the stored format value: 0 for 24-hour, 1 for 12-hour.
	 */
	int[] usersett = {R.string.str_user_timeformat_24,R.string.str_user_timeformat_12};
	int timeform;
	int temtimeform;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RootView = inflater.inflate(R.layout.frame_layout_setuser, container,false);
		mPS_BaseSetting=new PersonalSettings(getActivity(), mGetBleService);
		As_initView();
		As_InitDate();
		if (txt_right != null)
			txt_right.setOnClickListener(title_click);
		return RootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.v("logdel", "FragmentSetUserTimeForm onResume ");
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.v("logdel", "FragmentSetUserTimeForm onPause ");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.v("logdel", "FragmentSetUserTimeForm onDestroy:");
	}

	/**
	 * The parameter shadows the temtimeform field, so the comparison below uses the tapped index;
	 * the caller assigns the field afterwards.
	 */
	final void UpdateListShow(int temtimeform) {

		for (int i = 0; i < usersett.length; ++i) {
			Map<String, Object> map = listItem.get(i);
			map.put("leftText", getActivity().getString(usersett[i]));
			if (i == temtimeform) {
				map.put("icon_more", R.drawable.select);
			} else {
				map.put("icon_more", 0);
			}
		}
		// For example, with stored 0, tapping 12-hour gives 1 != 0 and shows save, and tapping
		// 24-hour again hides it.
		if (timeform != temtimeform) {
			txt_right.setVisibility(View.VISIBLE);
			txt_right.setText(getActivity().getString(R.string.str_save));
		} else {
			txt_right.setVisibility(View.GONE);
		}
		mSimpleAdapter.notifyDataSetChanged();
	}

	private void As_InitDate() {
		TextTitle.setText(R.string.str_user_timeformat);
		// The baseline and the pending value start equal, so no save button shows until a
		// different row is tapped.
		temtimeform=timeform=mPS_BaseSetting.getTimeFormat();
		for (int i = 0; i < usersett.length; ++i) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("left_icon", 0);
			map.put("leftText", getActivity().getString(usersett[i]));
			if (i == timeform) {
				map.put("icon_more", R.drawable.select);
			} else {
				map.put("icon_more", 0);
			}
			listItem.add(map);
		}
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				switch (usersett[position]) {
				case R.string.str_user_timeformat_24:
					UpdateListShow(0);
					temtimeform = 0;
					break;
				case R.string.str_user_timeformat_12:
					UpdateListShow(1);
					temtimeform = 1;
					break;
				default:
					break;
				}
			}
		});
	}
	
	
}
