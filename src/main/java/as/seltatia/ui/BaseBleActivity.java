/*
 * Base activity that binds to BluetoothLeService for its lifetime and exposes the bound instance
 * to subclasses. onCreate sets the shared settings layout, binds with BIND_AUTO_CREATE and looks
 * up the title and three tab buttons. The connection callback stores the service and hands it
 * BindApp's status probe and calendar provider, and onDestroy unbinds. getBleService stays null
 * until the asynchronous bind completes and again after a disconnect, so callers must check it.
 */
package as.seltatia.ui;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.TextView;

import as.baselibray.ui.BaseFragmentActivity;
import as.seltatia.application.BindApp;
import as.golfithr.R;

import com.cyroren.service.BluetoothLeService;
import com.cyroren.service.LocalBinder;

@SuppressLint("Registered") public class BaseBleActivity extends BaseFragmentActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_setting);
		if(fragmentManager==null)
		fragmentManager = getFragmentManager();

		Ble_BindeService();
		InitBaseView();
	}

    public BluetoothLeService getBleService(){
        return  mBluetoothLeService;
    }

	private final ServiceConnection mServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName componentName, IBinder service) {
			// Casting to LocalBinder assumes the bound binder is of that type; any other type
			// throws ClassCastException.
			mBluetoothLeService = ((LocalBinder) service).getService();
			mBluetoothLeService.setBleStatusProbe(BindApp.bleStatusProbe);
            mBluetoothLeService.setCalendarProvider(BindApp.calendarProvider);
		}

		public void onServiceDisconnected(ComponentName componentName) {
			mBluetoothLeService = null;
		}
	};

	/**
	 * Runs right after setContentView, so the lookups resolve in activity_main_setting; each tab
	 * button starts unselected, and a missing id would make setSelected throw.
	 */
	private void InitBaseView(){
		title=(TextView) findViewById(R.id.title);
		btn_map=(Button) findViewById(R.id.btn_map);
		btn_map.setSelected(false);
		btn_chart=(Button) findViewById(R.id.btn_chart);
		btn_chart.setSelected(false);
		btn_mainset=(Button) findViewById(R.id.btn_setting);
		btn_mainset.setSelected(false);
	}
	
	@Override
	protected void onResume() {
		super.onResume();

	}
	@Override
	protected void onPause() {
		super.onPause();
	}

	private void Ble_BindeService() {
		Intent gattServiceIntent = new Intent(this,BluetoothLeService.class);
		bindService(gattServiceIntent, mServiceConnection, BIND_AUTO_CREATE);
	}

	private void Ble_unBindservice() {
		unbindService(mServiceConnection);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Ble_unBindservice();
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}
	
    BluetoothLeService  mBluetoothLeService;
	public FragmentManager fragmentManager;
	public Button btn_mainset;
	public Button btn_map;
	public Button btn_chart;
	public TextView title;
}
