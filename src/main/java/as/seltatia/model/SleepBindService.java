/*
 * Ties sleep work to a context. The constructor creates a SleepStatsQuery and registers a
 * SleepReceiver for "ble.81" and the GATT-timeout action. startSync keeps the sync listener and
 * asks the BLE service for sleep data, which the receiver passes to SleepSaveThread. queryRange
 * keeps the query listener and starts a SleepQueryThread that sums the stored totals.
 */
package as.seltatia.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import as.seltatia.cinterface.BaseBindService;
import as.seltatia.cinterface.PresentGetBleService;
import as.seltatia.dao.impl.SleepStatsQuery;
import as.seltatia.presentview.PS_GetFromSqlResult;
import as.seltatia.presentview.PS_SynBleResult;

public class SleepBindService implements BaseBindService{
	

	public SleepBindService(Context context, PresentGetBleService bleService) {
		this.context = context;
		this.bleService = bleService;
		
		sleepDao= new SleepStatsQuery();
		// The receiver field is initialized before this body runs, so it is not null here.
		this.registerReceivers();
		
	}
	private Context context;
	private PresentGetBleService bleService;
	 SleepStatsQuery sleepDao;
	
	/**
	 * Hold the most recent listeners; each startSync or queryRange call overwrites them.
	 */
	PS_SynBleResult syncResult;
	PS_GetFromSqlResult sqlResult;
	/**同步数据接收器*/
	private final BroadcastReceiver receiver=new SleepReceiver(this);


	public void registerReceivers() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ble.81");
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
		// unregisterReceiver throws if the receiver is not registered, so this must pair with one
		// registration.
		context.unregisterReceiver(receiver);
		
	}
	
	/***
	 * 同步睡眠数据
	 */
	@SuppressWarnings("static-access")
	public void startSync(PS_SynBleResult syncResult){
		this.syncResult = syncResult;
		bleService.GetBleService().requestSleepSync();
	}
	
	/***
	 * 
	 * 从数据库里面查睡眠数据
	 */
	public void queryRange(long startTime,long endTime,PS_GetFromSqlResult sqlResult){
		this.sqlResult = sqlResult;
		SleepQueryThread newThread= new SleepQueryThread(this,startTime,endTime);
		newThread.start();
	}



	
	
	
}
