/*
 * Ties heart-rate work to a context. Building it creates a HeartDao and registers a HeartReceiver
 * for the BleActions filter plus "ble.82" and the GATT-timeout action. startSync keeps the sync
 * listener and asks the BLE service for heart data, which arrives by broadcast and is saved by
 * HeartSaveThread. queryRange keeps the query listener and starts a HeartAverageThread. The
 * registration lasts until unregisterReceivers is called.
 */
package as.seltatia.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import as.seltatia.cinterface.BaseBindService;
import as.seltatia.cinterface.PresentGetBleService;
import as.seltatia.dao.impl.HeartDao;
import as.seltatia.presentview.PS_GetFromSqlResult;
import as.seltatia.presentview.PS_SynBleResult;

/**
 * 心跳bind service
 * 
 *
 */
public class HeartBindService implements BaseBindService{

	public HeartBindService(Context c, PresentGetBleService bleService) {
		this.context = c;
		this.bleService = bleService;
		
		heartDao= new HeartDao();
		// Instance field initializers, receiver included, run before this body, so receiver is
		// already set when it is registered.
		this.registerReceivers();
	}

	Context context;
	private PresentGetBleService bleService;
	 HeartDao heartDao;
	
	/**
	 * Hold the most recent listeners; each startSync or queryRange call replaces them, and the
	 * receiver and worker threads read them from here.
	 */
	PS_SynBleResult syncResult;
	PS_GetFromSqlResult sqlResult;
	
	public void registerReceivers() {
		IntentFilter intentFilter = BleActions.gattIntentFilter();
		intentFilter.addAction("ble.82");
		intentFilter.addAction("com.watch.service.ACTION_GATT_TIMEOUT");
		// From API 33 the receiver is registered as not exported, so only broadcasts from this app
		// reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(receiver, intentFilter);
		}
		
	}

	public void unregisterReceivers() {
		// unregisterReceiver throws if the receiver is not registered, so this call is meant to
		// pair with one registration.
		context.unregisterReceiver(receiver);
	}
	
	/***
	 * 同步心跳数据
	 */
	@SuppressWarnings("static-access")
	public void startSync(PS_SynBleResult syncResult){
		this.syncResult = syncResult;
		bleService.GetBleService().requestHeartSync();
	}
	
	/***
	 * 
	 * 从数据库里面查心跳数据
	 */
	public void queryRange(long startTime,long endTime,PS_GetFromSqlResult sqlResult){
		this.sqlResult = sqlResult;
		HeartAverageThread newThread= new HeartAverageThread(this,startTime,endTime);
		newThread.start();
	}
	
	/**
	 * 心跳数据广播接收器
	 */
	private final BroadcastReceiver receiver=new HeartReceiver (this);

	
	
}
