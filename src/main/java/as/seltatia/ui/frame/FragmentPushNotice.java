/*
 * Shows four notification switches (call, missed call, SMS and email) as selectable text views and
 * keeps them in step with the device's UserInfo record. onCreateView loads that record through
 * UserInfoService before As_initView, because the starting selected states are read from it. Each
 * tap goes through the shared onClickTxt listener. The listener flips the view, copies the new
 * state into the matching flag and saves the whole record.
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
import android.widget.TextView;

import as.seltatia.application.BindApp;
import as.seltatia.dao.impl.UserInfoService;
import app.seltatia.dao.dbentity.UserInfo;
import as.seltatia.ui.FrameToActivityCb;
import as.golfithr.R;

public class FragmentPushNotice extends Fragment {
	private View RootView;
	UserInfoService mDaoUserInfo;
	UserInfo mUserInfo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RootView = inflater.inflate(R.layout.frame_layout_pushnotice, container, false);
		mDaoUserInfo = new UserInfoService();
		// getOrCreateUser is keyed by the current device's name, so each device has its own
		// notification flags. This must run before As_initView, which reads them.
		mUserInfo = mDaoUserInfo.getOrCreateUser(BindApp.getCurrentDevice().deviceName);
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

	public void Regsiter_ToActivityCb(FrameToActivityCb toActivityCb) {
	}

	private void As_initView() {
		TextView txt_call = (TextView) RootView.findViewById(R.id.txt_call);
		txt_call.setOnClickListener(onClickTxt);
		// A selected view means that notification is on. All four views share one listener, which
		// tells them apart by view id.
		txt_call.setSelected(mUserInfo.isNotiCall());
		TextView txt_miscall = (TextView) RootView.findViewById(R.id.txt_missedcall);
		txt_miscall.setOnClickListener(onClickTxt);
		txt_miscall.setSelected(mUserInfo.isNotiMissCall());
		TextView txt_sms = (TextView) RootView.findViewById(R.id.txt_sms);
		txt_sms.setOnClickListener(onClickTxt);
		txt_sms.setSelected(mUserInfo.isNotiSms());
		TextView txt_email = (TextView) RootView.findViewById(R.id.txt_email);
		txt_email.setOnClickListener(onClickTxt);
		txt_email.setSelected(mUserInfo.isNotiEmail());


		ImageButton btn_back = (ImageButton) RootView.findViewById(R.id.btn_back);
		// The back button is null-checked, so a layout without it still works. When it is present,
		// it is made visible and pops the fragment back stack.
		if (btn_back != null) {
			btn_back.setVisibility(View.VISIBLE);
			btn_back.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					getFragmentManager().popBackStack();
				}
			});
		}
		TextView txtRight = (TextView) RootView.findViewById(R.id.title_right_txt);
		txtRight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
	}
	
	private OnClickListener onClickTxt = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Selection is toggled first so that the flag written below is the new state. For
			// example, an SMS view that was selected becomes unselected, and setNotiSms(false) is
			// stored.
			if(v.isSelected()){
				v.setSelected(false);
			}else{
				v.setSelected(true);
			}
			
			if(v.getId() == R.id.txt_call){
				mUserInfo.setNotiCall(v.isSelected());
			}else if(v.getId() == R.id.txt_missedcall){
				mUserInfo.setNotiMissCall(v.isSelected());
			}else if(v.getId() == R.id.txt_sms){
				mUserInfo.setNotiSms(v.isSelected());
			}else if(v.getId() == R.id.txt_email){
				mUserInfo.setNotiEmail(v.isSelected());
			}
			// The whole record is saved after every tap, whichever view was tapped.
			mDaoUserInfo.updateUser(mUserInfo);
		}
	};
}
