/*
 * Binds to BluetoothLeService for the activity's lifetime and exposes the bound instance, plus the
 * common header and tab views, to subclasses. onCreate sets activity_main_setting, binds with
 * BIND_AUTO_CREATE and fills the view fields. The connection callback stores the service and
 * passes it BindApp's status probe and calendar provider, and onDestroy unbinds. The service field
 * is null before the bind completes and after a disconnect.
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
import android.widget.ImageButton;
import android.widget.TextView;

import as.baselibray.ui.BaseFragmentActivity;
import as.seltatia.application.BindApp;
import as.golfithr.R;

import com.cyroren.service.BluetoothLeService;
import com.cyroren.service.LocalBinder;

public class BaseBleFragmentActivity extends BaseFragmentActivity{
	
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
			mBluetoothLeService = ((LocalBinder) service).getService();
			mBluetoothLeService.setBleStatusProbe(BindApp.bleStatusProbe);
            mBluetoothLeService.setCalendarProvider(BindApp.calendarProvider);
			
		}

		// Clearing the reference makes getBleService report null again, so callers' null checks
		// also cover a lost service.
		public void onServiceDisconnected(ComponentName componentName) {
			mBluetoothLeService = null;
		}
	};

	/**
	 * Besides the title and tabs, this also finds the right-hand title text, the back button and
	 * the alert tab, so the layout must contain all of them; only the four tab buttons are reset
	 * to unselected.
	 */
	private void InitBaseView(){
		title=(TextView) findViewById(R.id.title);
		title_right_txt=(TextView) findViewById(R.id.title_right_txt);
		mbtn_back=(ImageButton)findViewById(R.id.btn_back);
		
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
	public Button btn_alert;
	public TextView title;
	public TextView title_right_txt;
	public ImageButton mbtn_back;

}
