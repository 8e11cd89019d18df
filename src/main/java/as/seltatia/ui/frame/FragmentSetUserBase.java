/*
 * Holds the state and wiring shared by the user-settings fragments: the root view, list and
 * adapter, title bar views, FragmentManager, PersonalSettings presenter and activity callback.
 * Subclasses inflate RootView and create the presenter, then call As_initView to bind the list and
 * title bar. The presenter reaches the Bluetooth LE service through mGetBleService, which forwards
 * to the callback set by Regsiter_ToActivityCb. onDestroy releases the presenter.
 */
package as.seltatia.ui.frame;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import as.baselibray.ui.ListViewITTIaAdapter;
import as.seltatia.cinterface.PresentGetBleService;
import as.seltatia.presenter.PersonalSettings;
import as.seltatia.presentview.PresentViewCb;
import as.seltatia.ui.FrameToActivityCb;
import as.golfithr.R;

import com.cyroren.service.BluetoothLeService;

import java.util.ArrayList;
import java.util.Map;

public class FragmentSetUserBase extends Fragment implements PresentViewCb {
	public View RootView;
	public FrameToActivityCb mToActivityCb;
	public PersonalSettings mPS_BaseSetting;
	public TextView TextTitle;
	public ListView mListView;
	public ImageButton mbtn_back;
	public TextView txt_right;
	public FragmentManager fragmentManager;

	public ListViewITTIaAdapter mSimpleAdapter;
	/**
	 * Backing rows for mSimpleAdapter. Subclasses refill this list in place and then call
	 * notifyDataSetChanged on the adapter.
	 */
	public ArrayList<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();

	@Override
	public void onResume() {
		super.onResume();
		Log.v("logdel", "FragmentSetUserBase onResume");
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.v("logdel", "FragmentSetUserBase onPause");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(mPS_BaseSetting!=null){
			mPS_BaseSetting.release();
			// Set to null after release, so a later null check sees the presenter as gone.
			mPS_BaseSetting = null;
		}
		Log.v("logdel", "FragmentSetUserBase onDestroy");
	}

	@Override
	public void View_Exit() {
		// Reports exit to the activity through the callback, passing the fixed argument "0". A
		// callback must have been registered first.
		mToActivityCb.Cb_Activity(this, "0");
	}

	public void Regsiter_ToActivityCb(FrameToActivityCb toActivityCb) {
		this.mToActivityCb = toActivityCb;
	}

	public void As_initView() {
		// The subclass must already have inflated RootView, since every view below is looked up in
		// it. fragmentManager is stored here for later transactions and back-stack listeners.
		fragmentManager = getFragmentManager();
		TextTitle = (TextView) RootView.findViewById(R.id.usersetttitle);
		mListView = (ListView) RootView.findViewById(R.id.listView);
		mSimpleAdapter = new ListViewITTIaAdapter(getActivity(), listItem,
				R.layout.listview_item_itti);
		mListView.setAdapter(mSimpleAdapter);

		mbtn_back = (ImageButton) RootView.findViewById(R.id.btn_back);
		txt_right = (TextView) RootView.findViewById(R.id.title_right_txt);
		if (mbtn_back != null) {
			mbtn_back.setVisibility(View.VISIBLE);
			mbtn_back.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// Back pops the most recent back-stack transaction.
					fragmentManager.popBackStack();
					Fragment fragment = fragmentManager.findFragmentById(R.id.content);
					if(fragment instanceof FragmentSetUser){
						Log.v("logdel", "111111111111");
					}
				}
			});
		}
	}

	public void hideFragments(FragmentTransaction transaction, Fragment f){
		// A null fragment is skipped, so callers can pass one that may not exist yet.
		if(f!=null){
			transaction.hide(f);
		}
	}
	
	public PresentGetBleService mGetBleService = new PresentGetBleService() {
		@Override
		public BluetoothLeService GetBleService() {
			// The service is looked up through the callback on each call rather than cached.
			// Without a registered callback this throws NullPointerException.
			return mToActivityCb.Cb_GetBleService();
		}
	};

	@Override
	public Object GetParentData(String key) {
		
		// No parent data is offered: every key returns null.
		return null;
	}
}
