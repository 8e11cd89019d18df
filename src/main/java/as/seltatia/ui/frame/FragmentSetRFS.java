/*
 * Shows a settings screen with one config button that asks PersonalSettings to reset its data. The
 * PersonalSettings presenter is created in onCreateView and released in onDestroy. It reaches the
 * Bluetooth LE service through mGetBleService, which forwards to the activity callback stored by
 * Regsiter_ToActivityCb.
 */
package as.seltatia.ui.frame;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import as.seltatia.cinterface.PresentGetBleService;
import as.seltatia.presenter.PersonalSettings;
import as.seltatia.ui.FrameToActivityCb;
import as.golfithr.R;

import com.cyroren.service.BluetoothLeService;

public class FragmentSetRFS extends Fragment {
	private View RootView;
	public FrameToActivityCb mToActivityCb;
	PersonalSettings mPS_BaseSetting;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RootView = inflater.inflate(R.layout.frame_layout_settrfs,
				container, false);
		// mGetBleService is already set as a field initializer, so the presenter can be built
		// here. The callback behind it is read only when the service is requested.
		mPS_BaseSetting = new PersonalSettings(getActivity(), mGetBleService);
		As_initView();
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
		// Guarded because onCreateView may not have run, which leaves the presenter null.
		if(mPS_BaseSetting!=null){
			mPS_BaseSetting.release();
		}
	}

	public void Regsiter_ToActivityCb(FrameToActivityCb toActivityCb) {
		this.mToActivityCb = toActivityCb;
	}

	private void As_initView() {
		ImageButton btn_back = (ImageButton) RootView
				.findViewById(R.id.btn_back);
		if (btn_back != null) {
			btn_back.setVisibility(View.VISIBLE);
			btn_back.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					getFragmentManager().popBackStack();
				}
			});
		}
		Button mBtn = (Button)RootView.findViewById(R.id.btn_config);
		mBtn.setOnClickListener(onClickTxt);
	}
	private OnClickListener onClickTxt = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.btn_config) {
				mPS_BaseSetting.resetData();
			}
		}
	};
	public PresentGetBleService mGetBleService=new PresentGetBleService() {
		
		@Override
		public BluetoothLeService GetBleService() {
			// Regsiter_ToActivityCb must have been called first; without a callback this throws
			// NullPointerException.
			return mToActivityCb.Cb_GetBleService();
		}
	};
}
