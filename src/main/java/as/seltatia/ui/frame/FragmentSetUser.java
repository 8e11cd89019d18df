/*
 * Builds the user settings menu on top of FragmentSetUserBase and opens a sub-settings fragment
 * for the tapped row. The menu entries are the string ids in usersett. updateshow turns them, plus
 * summaries from PersonalSettings, into list rows, and a row's position is mapped back through
 * usersett to choose what to open. Each sub-fragment is added over this one in a back-stack
 * transaction, and a back-stack listener refreshes the summaries when the stack drops back to one
 * entry. PersonalSettings reports changes through UpdateView, which shows the Save text in the
 * title bar.
 */
package as.seltatia.ui.frame;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import as.seltatia.presenter.PersonalSettings;
import as.seltatia.presentview.PresentCbToView;
import as.golfithr.R;

import java.util.HashMap;
import java.util.Map;

public class FragmentSetUser extends FragmentSetUserBase implements
		PresentCbToView {
	FragmentSetUserData mFragmentSetUserData;
	FragmentSetUserTarget mFragmentSetUserTarget;
	FragmentSetUserTimeForm mFragmentSetUserTimeForm;
	FragmentSetUserDisUint mFragmentSetUserDisUint;
	FragmentSetUserScreenDir mFragmentSetUserScreenDir;
	FragmentSettPreSleep mFragmentSettPreSleep;
	/**
	 * This order sets both the row order and the position-to-action mapping in the click handler.
	 * A case in the switch below can only be reached if its id is listed here.
	 */
	int[] usersett = { R.string.str_user_personal, R.string.str_user_target,R.string.str_user_timeformat,R.string.adseting_presetsleep_item};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RootView = inflater.inflate(R.layout.frame_layout_setuser, container,
				false);
		mPS_BaseSetting = new PersonalSettings(getActivity(), mGetBleService);
		// Registers this fragment as the PresentCbToView that receives UpdateView calls.
		mPS_BaseSetting.setCallback(this);
		As_initView();
		As_InitDate();

		// fragmentManager is assigned inside As_initView, so the listener can only be registered
		// after that call. It is removed again in onDestroy.
		fragmentManager.addOnBackStackChangedListener(mchange);
		return RootView;
	}
	public void updateshow() {
		// The work is posted to the UI thread, so updateshow can be called from any thread before
		// it touches the list.
		getActivity().runOnUiThread(new Runnable() {
			public void run() {
				// Summaries are read by index alongside usersett, so the returned array must hold
				// at least one entry per setting id.
				String[] setSumes = mPS_BaseSetting.getSettingSummaries(usersett);
				// Rows are rebuilt from scratch on each call, so repeated calls do not duplicate
				// them.
				listItem.clear();
				for (int i = 0; i < usersett.length; i++) {
					Map<String, Object> map = new HashMap<String, Object>();
			        map.put("left_icon", 0);
					map.put("leftText", getActivity().getString(usersett[i]));
					
			        map.put("ItemText", setSumes[i]);
			        map.put("icon_more", R.drawable.more);
			        listItem.add(map);
				}
				mSimpleAdapter.notifyDataSetChanged();
			}
		});
	}
	// refresh the list when returning from a sub-settings fragment
	private FragmentManager.OnBackStackChangedListener mchange = 
			new FragmentManager.OnBackStackChangedListener() {
		@Override
		public void onBackStackChanged() {
			// Example: if this screen is one back-stack entry, opening a sub-screen raises the
			// count to 2 and does nothing here. Closing the sub-screen drops the count back to 1
			// and refreshes the summaries.
			if(fragmentManager.getBackStackEntryCount()==1){
				updateshow();
			}
		}
	};
	
	@Override
	public void onResume() {
		super.onResume();
		Log.v("logdel", "FragmentSetUser onResume");
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.v("logdel", "FragmentSetUser onPause");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistered so the FragmentManager stops calling updateshow, which needs getActivity(),
		// once this fragment is destroyed.
		fragmentManager.removeOnBackStackChangedListener(mchange);
		Log.v("logdel", "FragmentSetUser onDestroy:");
	}

	@Override
	public void UpdateView(int code, String text)  {
		// The code and text arguments are not used. Any update shows the Save text and redraws the
		// list.
		getActivity().runOnUiThread(new Runnable() {
			public void run()  {
				txt_right.setVisibility(View.VISIBLE);
				txt_right.setText(getActivity().getString(R.string.str_save));
				mSimpleAdapter.notifyDataSetChanged();
			}
		});
	}

	private void As_InitDate() {
		mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes usersett, which matches the row order that updateshow builds.
				switch (usersett[position]) {
				case R.string.str_user_personal:
					
					mFragmentSetUserData = new FragmentSetUserData();
					// Each sub-fragment receives the same activity callback, so it can reach the
					// Bluetooth service the same way this fragment does.
					mFragmentSetUserData.Regsiter_ToActivityCb(mToActivityCb);
					As_OpenFragment("personal", mFragmentSetUserData);
					break;
				case R.string.str_user_target:
					
					mFragmentSetUserTarget = new FragmentSetUserTarget();
					mFragmentSetUserTarget.Regsiter_ToActivityCb(mToActivityCb);
					As_OpenFragment("target", mFragmentSetUserTarget);
					break;
				case R.string.str_user_heart:
					mPS_BaseSetting.showHeartDialog();
					break;
				case R.string.str_user_timeformat:
					
					mFragmentSetUserTimeForm = new FragmentSetUserTimeForm();
					mFragmentSetUserTimeForm.Regsiter_ToActivityCb(mToActivityCb);
					As_OpenFragment("timeformat", mFragmentSetUserTimeForm);
					break;
				case R.string.str_user_disuint:
					
					mFragmentSetUserDisUint = new FragmentSetUserDisUint();
					mFragmentSetUserDisUint.Regsiter_ToActivityCb(mToActivityCb);
					As_OpenFragment("disuint", mFragmentSetUserDisUint);
					break;
				case R.string.str_user_screentime:
					mPS_BaseSetting.showScreenTimeDialog();
					break;
				case R.string.str_user_screendir:
					
					mFragmentSetUserScreenDir = new FragmentSetUserScreenDir();
					mFragmentSetUserScreenDir.Regsiter_ToActivityCb(mToActivityCb);
					As_OpenFragment("screendir", mFragmentSetUserScreenDir);
					break;
				case R.string.adseting_presetsleep_item:
					mFragmentSettPreSleep = new FragmentSettPreSleep();
					mFragmentSettPreSleep.Regsiter_ToActivityCb(mToActivityCb);
					As_OpenFragment("presleep", mFragmentSettPreSleep);
					break;
				default:
					break;
				}
			}
		});
	}
	final void As_OpenFragment(String tag, Fragment f){
		// This fragment is hidden and f is added in one back-stacked transaction, so popping it
		// both removes f and shows this fragment again.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction,this);
		transaction.add(R.id.content, f);
		transaction.show(f);
		transaction.addToBackStack(tag);
		transaction.commit();
	}
}
