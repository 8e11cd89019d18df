/*
 * Ties sport work to a context. The constructor creates a SportStatsQuery and registers a
 * SportBindReceiver for "ble.80" and the GATT-timeout action. startSync keeps the sync listener
 * and requests today's or historical sport data by type. The receiver then starts SportTodayThread
 * or SportSaveThread. queryRange keeps the query listener and starts a SportQueryThread that sums
 * the stored steps, calories and distance.
 */
package as.seltatia.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import as.seltatia.cinterface.BaseBindService;
import as.seltatia.cinterface.PresentGetBleService;
import as.seltatia.dao.impl.SportStatsQuery;
import as.seltatia.presentview.PS_GetFromSqlResult;
import as.seltatia.presentview.PS_SynBleResult;

public class SportBindService implements BaseBindService{
	Context context;
	PresentGetBleService bleService;
	SportStatsQuery sportDao;
	
	/**
	 * Hold the most recent listeners; each startSync or queryRange call overwrites them, and the
	 * receiver and threads read them from here.
	 */
	PS_SynBleResult syncResult;
	PS_GetFromSqlResult sqlResult;
	private int limit =100;
	
	public SportBindService(Context context, PresentGetBleService bleService) {
		this.context = context;
		this.bleService = bleService;
		
		sportDao = new SportStatsQuery();
		
		// The receiver field, although declared below, is initialized before this body runs.
		this.registerReceivers();
	}
	
	public void registerReceivers() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ble.80");
		intentFilter.addAction("com.watch.service.ACTION_GATT_TIMEOUT");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// From API 33 the receiver is registered as not exported, so only broadcasts from this
			// app reach it.
			context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(receiver, intentFilter);
		}
	}

	public void unregisterReceivers() {
		context.unregisterReceiver(receiver);
	}

	
	/***
	 * 
	 * 从数据库里面查运动数据
	 */
	public void queryRange(long startTime,long endTime,PS_GetFromSqlResult sqlResult){
		this.sqlResult = sqlResult;
		
		SportQueryThread newThread= new SportQueryThread(this,startTime,endTime);
		newThread.start();
	}
	/**
	 * 
	 * @param type sport_history 或者sport_today 
	 */
	public void startSync(String type,PS_SynBleResult syncResult){
		this.syncResult = syncResult;
		// type must not be null. Any type other than the two names only stores the listener and
		// sends no request.
		if(type.equals("sport_today")){
			bleService.GetBleService().requestSportToday();
		}else if(type.equals("sport_history")){
			bleService.GetBleService().requestSportHistory();
		}
	}
	/**同步数据接收器*/
	private final BroadcastReceiver receiver=new SportBindReceiver(this);
	
	

}
