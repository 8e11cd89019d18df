/*
 * Sums the stored sleep totals for the current device over a time range on a background thread. It
 * hands the sums to the listener captured at construction, packed into a TimeStampRecord.
 * startTime carries summed time, flags carries awake, count carries deep sleep and type carries
 * light sleep, the same mapping SleepSaveThread uses when storing.
 */
package as.seltatia.model;

import android.util.Log;

import app.baselibray.util.AppConfig;
import as.seltatia.application.BindApp;
import as.seltatia.presentview.PS_GetFromSqlResult;
import app.seltatia.dao.dbentity.SleepEntity;
import app.seltatia.dao.dbentity.SleepTotalEntity;

import com.cyroren.model.TimeStampRecord;

import java.util.ArrayList;
import java.util.List;

class SleepQueryThread extends Thread {
	final SleepBindService owner;
	private long startTime;
	private long endTime;
	public SleepQueryThread(SleepBindService owner,long startTime,long endTime){
		this.owner = owner;
		this.startTime = startTime;
		this.endTime = endTime;
		// Reads the listener now, since queryRange overwrites owner.sqlResult on each call.
		this.sqlResult = owner.sqlResult;
		
	}
	// The listener of this query, kept so a later query does not take its result.
	private final PS_GetFromSqlResult sqlResult;
	
	public void run()  {
		super.run();
		
		// In strict mode both bounds move 28800 seconds (8 hours) earlier before the query.
		if (AppConfig.strictMode) {
			startTime = startTime - 60 * 60 * 8;
			endTime=endTime-60*60*8;
		}

		List<SleepTotalEntity> records = owner.sleepDao.findByRange(startTime, endTime, BindApp.getCurrentDevice().deviceName);
		List<SleepEntity> detailRecords = new ArrayList<SleepEntity>();
		TimeStampRecord record = new TimeStampRecord();
		// type, count and flags start at 0, so a range with no rows sends zeros for them.
		record.type = 0;
		record.count = 0;
		record.flags = 0;
		if(records!=null){
			
			Log.v("logdel", "睡眠数据："+records.size());
		}else{
			Log.v("logdel", "睡眠数据：空");
		}
		if (records != null && records.size() > 0) {
			
			
			
			for (SleepTotalEntity temp : records) {
				// Each field accumulates over all rows; for example, rows with awake 10 and 20
				// give flags 30.
				record.startTime += temp.getTime();
				record.flags += temp.getAwake();
				record.count += temp.getDeepSleep();
				record.type += temp.getLightSleep();
				Log.v("logdel", "time_stamp："+records.size()+" awake:"+temp.getAwake()+" lightsleep:"+temp.getDeepSleep()+" deepsleep:"+temp.getLightSleep());
			}
		}
		// The listener runs on this background thread, not on the UI thread.
		if(sqlResult!=null){
			sqlResult.getSucess(record);
		}
	}


	
	 


	}
