/*
 * Runs the chart tab, with FragmentCharMain as a fixed base and one detail fragment at a time
 * pushed over it on the back stack. Fragments call Cb_Activity: "back" pops, "heart" opens
 * FragmentCharViewHeart, and any other key opens FragmentCharView with that key as its show type.
 * The tab buttons swap to the other main activities without animation.
 */
package as.seltatia.ui;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import as.seltatia.ui.frame.FragmentCharMain;
import as.seltatia.ui.frame.FragmentCharView;
import as.seltatia.ui.frame.FragmentCharViewHeart;
import as.golfithr.R;

import com.cyroren.service.BluetoothLeService;

public class MainChartActivity extends BaseBleFragmentActivity implements FrameToActivityCb{

	private FragmentCharMain mFragmentCharMain;
	private FragmentCharView mFragmentCharView;
	
	private FragmentCharViewHeart mFragmentCharViewHeart;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cr_InitView();
		Cr_InitData();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private void Cr_InitView() {
		
		((TextView)findViewById(R.id.title)).setText(getString(R.string.app_name));
		mbtn_back=(ImageButton) findViewById(R.id.btn_back);
		mbtn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btn_return_clicked(null);
			}
		});
		// The chart tab is only marked selected and gets no listener, so tapping it does nothing.
		btn_mainset.setOnClickListener(btn_clock);
		btn_map.setOnClickListener(btn_clock);
		btn_alert.setOnClickListener(btn_clock);
		btn_chart.setSelected(true);
		Fragment_init(0);
	}
	
	private void Cr_InitData(){
	}
	
	private View.OnClickListener  btn_clock = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.btn_map) {
				Intent intent = new Intent(MainChartActivity.this, MainGolfActivity.class);
				MainChartActivity.this.startActivity(intent);
				MainChartActivity.this.finish();
				overridePendingTransition(0, 0);
			}else if (v.getId() == R.id.btn_setting) {
				Intent intent = new Intent(MainChartActivity.this, MainSettingActivity.class);
				MainChartActivity.this.startActivity(intent);
				MainChartActivity.this.finish();
				overridePendingTransition(0, 0);
			}else if (v.getId() == R.id.btn_alert) {
				Intent intent = new Intent(MainChartActivity.this, MainAlertActivity.class);
				MainChartActivity.this.startActivity(intent);
				MainChartActivity.this.finish();
				overridePendingTransition(0, 0);
			}
		}
	};
	
	/**
	 * Hides every fragment created so far, so only the newly added detail stays visible.
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (mFragmentCharMain != null) {
			transaction.hide(mFragmentCharMain);
		}
		if (mFragmentCharView != null) {
			transaction.hide(mFragmentCharView);
		}
		if (mFragmentCharViewHeart != null) {
			transaction.hide(mFragmentCharViewHeart);
		}
	}
	
	
	private void Fragment_init(int index) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// The base is added without a back stack entry, so popping returns to it and never removes
		// it.
		if (mFragmentCharMain == null) {
			mFragmentCharMain=new FragmentCharMain();
			transaction.add(R.id.content, mFragmentCharMain);
			//注册
			mFragmentCharMain.Regsiter_ToActivityCb(this);
		}
		transaction.show(mFragmentCharMain);
		transaction.commit();
	}
	
	@Override
	public void Cb_Activity(Fragment fragment, String type) {
		// The "back" callback closes the detail as the back button does: popping its back stack
		// entry removes it and shows FragmentCharMain again, and leaves no stale entry behind.
		if(type.equals("back")){
			btn_return_clicked(null);
		}else{  //判断是否点击heart
			if(type.equals("heart")){  //heart
				mbtn_back.setVisibility(View.VISIBLE);
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				hideFragments(transaction);
				// A previous heart view is removed in the same transaction and replaced by a new
				// one, so each open starts from fresh state.
				if(mFragmentCharViewHeart!=null){
					transaction.remove(mFragmentCharViewHeart);
				}
				mFragmentCharViewHeart=null;
				if (mFragmentCharViewHeart == null) {
					mFragmentCharViewHeart=new FragmentCharViewHeart();
					transaction.add(R.id.content, mFragmentCharViewHeart);
					mFragmentCharViewHeart.Regsiter_ToActivityCb(this);
					transaction.addToBackStack("charviewheart");
				}
				transaction.show(mFragmentCharViewHeart);
				transaction.commit();
			}else{
				mbtn_back.setVisibility(View.VISIBLE);
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				hideFragments(transaction);
				// The same replacement applies to the general chart view, so only one
				// FragmentCharView instance exists at a time.
				if(mFragmentCharView!=null){
					transaction.remove(mFragmentCharView);
				}
				mFragmentCharView=null;
				if (mFragmentCharView == null) {
					mFragmentCharView=new FragmentCharView();
					transaction.add(R.id.content, mFragmentCharView);
					mFragmentCharView.Regsiter_ToActivityCb(this);
					// The key is passed before commit, so the fragment knows what to chart before
					// it is shown.
					mFragmentCharView.Init_ShowType(type);
					transaction.addToBackStack("charview");
				}
				transaction.show(mFragmentCharView);
				transaction.commit();
			}
		}
	}

	
	final void btn_return_clicked(View v){
		// The pop is only scheduled, so a count of 1 read here means the detail being popped was
		// the last entry, and back is hidden.
		fragmentManager.popBackStack();
		int num = fragmentManager.getBackStackEntryCount();
		if(num==1){
			mbtn_back.setVisibility(View.GONE);
		}
	}

	@Override
	public BluetoothLeService Cb_GetBleService() {
		return getBleService();
	}
}
