/*
 * Binds to BluetoothLeService while the activity lives and exposes the bound instance, plus the
 * title and four tab buttons of activity_main_setting_ex. onCreate sets that layout, binds with
 * BIND_AUTO_CREATE and looks up the views; onDestroy unbinds with the same connection object.
 * Unlike the two BLE base activities, the connection callback only stores the service and passes
 * it no status probe or calendar provider.
 */
package as.seltatia.ui;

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
import as.golfithr.R;

import com.cyroren.service.BluetoothLeService;
import com.cyroren.service.LocalBinder;

public class BaseSettingActivity extends BaseFragmentActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_setting_ex);
		if(fragmentManager==null)
		fragmentManager = getFragmentManager();

		Ble_BindeService();
		InitBaseView();
	}
	
	/**
	 * Null until onServiceConnected runs, which happens after onCreate returns, and null again
	 * after onServiceDisconnected.
	 */
	public BluetoothLeService getBleService(){
		return  mBluetoothLeService;
	}

	private final ServiceConnection mServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName componentName, IBinder service) {
			mBluetoothLeService = ((LocalBinder) service).getService();
		}

		public void onServiceDisconnected(ComponentName componentName) {
			mBluetoothLeService = null;
		}
	};

	private void InitBaseView(){
		title=(TextView) findViewById(R.id.title);

		btn_map=(Button) findViewById(R.id.btn_map);
		btn_map.setSelected(false);
		btn_chart=(Button) findViewById(R.id.btn_chart);
		btn_chart.setSelected(false);
		btn_mainset=(Button) findViewById(R.id.btn_setting);
		btn_mainset.setSelected(false);
		btn_alert=(Button) findViewById(R.id.btn_alert);
		btn_alert.setSelected(false);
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
		Intent gattServiceIntent = new Intent(this,
				BluetoothLeService.class);
		bindService(gattServiceIntent, mServiceConnection, BIND_AUTO_CREATE);
	}

	/**
	 * unbindService needs the same ServiceConnection instance that was passed to bindService,
	 * which is why it is held in a final field.
	 */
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
	public Button btn_alert;
	public TextView title;
}
