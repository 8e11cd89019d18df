/*
 * Shows the connected device's firmware version and starts firmware or map update checks. A tap on
 * either text row creates FirmwareUpdatePresenter or MapUpdater on first use, with the BLE service
 * fetched through the host activity's callback, then runs its check. Both presenters report
 * through mfirmUpdatecb, which re-reads the version on the UI thread when given code 0. onDestroy
 * unregisters the firmware presenter's receiver and drops both presenters, and
 * Regsiter_ToActivityCb must be called before either row is tapped.
 */
package as.seltatia.ui.frame;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import as.seltatia.application.BindApp;
import as.seltatia.presenter.FirmwareUpdatePresenter;
import as.seltatia.presenter.MapUpdater;
import as.seltatia.presentview.PresentCbToView;
import as.seltatia.ui.FrameToActivityCb;
import as.golfithr.R;

public class FragmentUpdate extends Fragment {
	private View RootView;
    private TextView firm_version;

	FrameToActivityCb mToActivityCb;

	FirmwareUpdatePresenter mPS_FirmUpdate;
	MapUpdater mPS_MapUpdate;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The keep-screen-on flag is set on the host activity's window, so it covers the whole
		// activity, not just this page.
		getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		RootView = inflater.inflate(R.layout.frame_layout_settupdate, container, false);
		As_initView();
		return RootView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Log.v("logdel", "FragmentUpdate onResume"); 
	}
	
	@Override
	public void onPause() {
		super.onPause();
		Log.v("logdel", "FragmentUpdate onPause");
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(mPS_MapUpdate != null){
			mPS_MapUpdate = null;
		}
		if(mPS_FirmUpdate != null){
			// Only the firmware presenter has a receiver to unregister; the map updater is just
			// released.
			mPS_FirmUpdate.unregisterReceiver();
			mPS_FirmUpdate = null;
		}
		Log.v("logdel", "FragmentUpdate onDestroy");
	}
	
	public void Regsiter_ToActivityCb(FrameToActivityCb toActivityCb){
		mToActivityCb = toActivityCb;
	}
	private void As_initView(){
		RootView.findViewById(R.id.txt_firmupdate).setOnClickListener(onClickTxt);
		RootView.findViewById(R.id.txt_mapupdate).setOnClickListener(onClickTxt);

		((TextView) RootView.findViewById(R.id.title)).setText(getString(R.string.app_name));
		ImageButton BackBtn = (ImageButton) RootView.findViewById(R.id.btn_back);
    	BackBtn.setVisibility(View.VISIBLE);
    	BackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getFragmentManager().popBackStack();
			}
		});
    	
    	firm_version = ((TextView) RootView.findViewById(R.id.firm_version));
    	UpdateFirmVersionShow();
	}

    /**
     * Reads firmwareVersion from BindApp.getCurrentDevice on every call, so it shows the latest
     * value; version 12 is shown as " 12".
     */
    final void UpdateFirmVersionShow(){
    	int version = BindApp.getCurrentDevice().firmwareVersion;
    	firm_version.setText(" " + version);
    }
	private View.OnClickListener onClickTxt = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.txt_firmupdate){
				// Each presenter is created once and reused, so repeated taps rerun the check on
				// the same instance.
				if (mPS_FirmUpdate == null) {
					mPS_FirmUpdate = new FirmwareUpdatePresenter(getActivity(), mToActivityCb.Cb_GetBleService(), mfirmUpdatecb);
				}

				mPS_FirmUpdate.checkFirmware();
			}
			else if(v.getId() == R.id.txt_mapupdate){

				if (mPS_MapUpdate == null) {
					mPS_MapUpdate = new MapUpdater(getActivity(), mToActivityCb.Cb_GetBleService(), mfirmUpdatecb);
				}

				mPS_MapUpdate.checkForUpdate();
			}
		}
	};
	/**
	 * Shared by both presenters. Code 0 refreshes the version text through runOnUiThread so the
	 * TextView is touched on the UI thread whatever thread calls in, and every other code is
	 * ignored; GetParentData returns null for any tag.
	 */
	PresentCbToView mfirmUpdatecb = new PresentCbToView() {
		@Override
		public void UpdateView(int i, String s) {
			switch (i) {
				case 0:
					getActivity().runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							UpdateFirmVersionShow();
						}
					});
					break;
	
				default:
					break;
			}
		}
		public Object GetParentData(String tag) {
			return null;
		}
	};

}
