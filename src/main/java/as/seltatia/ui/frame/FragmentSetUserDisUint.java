/*
 * Lets the user pick kilometres or miles as the distance unit from a two-row list, with a tick on
 * the chosen row. The unit read from PersonalSettings is kept in disuint. Each tap stores the
 * pending choice in temdisuint and redraws the ticks, and the save button appears only while the
 * two values differ. Saving writes the pending value through the presenter, makes it the new
 * baseline and hides the button.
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

public class FragmentSetUserDisUint extends FragmentSetUserBase {

	private View.OnClickListener title_click = new View.OnClickListener() {

		public void onClick(View v) {
			if (v.getId() == R.id.title_right_txt) {// 添加对右面按钮的监听事件
				mPS_BaseSetting.setDistanceUnit(temdisuint);
				disuint=temdisuint;
				txt_right.setVisibility(View.GONE);
			}
		}
	};
	
	/**
	 * Row position doubles as the stored unit value: 0 for km, 1 for mile.
	 */
	int[] usersett = {R.string.str_user_disuint_km,R.string.str_user_disuint_mile};
	private int disuint;
	int temdisuint;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RootView=inflater.inflate(R.layout.frame_layout_setuser, container, false);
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
		Log.v("logdel", "FragmentSetUserDisUint onResume");

	}

	@Override
	public void onPause() {
		super.onPause();
		Log.v("logdel", "FragmentSetUserDisUint onPause");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.v("logdel", "FragmentSetUserDisUint onDestroy");
	}

	/**
	 * Moves the tick to row index and rewrites the labels in place. For example, with disuint 0,
	 * tapping mile (index 1) shows save, and tapping km again hides it.
	 */
	final void UpdateListShow(int index)
	{

		for (int i = 0; i < usersett.length; ++i) {
			Map<String, Object> map=listItem.get(i);
			map.put("leftText", getActivity().getString(usersett[i]));
			if (i==index) {
				map.put("icon_more", R.drawable.select);
			}
			else {
				map.put("icon_more", 0);
			}
		}
		if (disuint!=index) {
			txt_right.setVisibility(View.VISIBLE);
			txt_right.setText(getActivity().getString(R.string.str_save));
		}
		else {
			txt_right.setVisibility(View.GONE);
		}
		mSimpleAdapter.notifyDataSetChanged();
	}
	private void As_InitDate() {
		TextTitle.setText(R.string.str_user_disuint);
		// The baseline and the pending value both start from the stored unit, so the save button
		// stays hidden until a different row is tapped.
		disuint=mPS_BaseSetting.getDistanceUnit();
		temdisuint=disuint;
		for (int i = 0; i < usersett.length; ++i) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("left_icon", 0);
			map.put("leftText", getActivity().getString(usersett[i]));
			// A stored value outside 0..1 leaves both rows unticked.
			if (i==disuint) {
				map.put("icon_more", R.drawable.select);
			}
			else {
				map.put("icon_more", 0);
			}
			listItem.add(map);
		}
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				switch (usersett[position]) {
				case R.string.str_user_disuint_km:
					UpdateListShow(0);
					temdisuint=0;
					break;
				case R.string.str_user_disuint_mile:
					UpdateListShow(1);
					temdisuint=1;
					break;
				default:
					break;
				}
			}
		});
	}
	
	
}
