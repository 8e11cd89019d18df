/*
 * Sums the stored steps, calories and distance for the current device over a time range on a
 * background thread. The totals go to the listener captured at construction, inside a SleepRecord:
 * kind holds steps, size holds calories, ratio holds distance and timestamp holds the start bound.
 */
package as.seltatia.model;

import app.baselibray.util.AppConfig;
import app.baselibray.util.Logger;
import as.seltatia.application.BindApp;
import as.seltatia.presentview.PS_GetFromSqlResult;
import app.seltatia.dao.dbentity.SportEntity;

import com.cyroren.model.SleepRecord;

import java.util.List;

class SportQueryThread extends Thread {
	final SportBindService owner;
	private long startTime;
	private long endTime;
	
	public SportQueryThread(SportBindService owner,long startTime,long endTime){
		this.owner = owner;
		this.startTime = startTime;
		this.endTime = endTime;
		// Reads the listener now, since queryRange overwrites owner.sqlResult on each call.
		this.sqlResult = owner.sqlResult;
	}
	// The listener of this query, kept so a later query does not take its result.
	private final PS_GetFromSqlResult sqlResult;
	
	@Override
	public void run() {
		super.run();
		Logger.verbose("logdebug", "GetDataFromSqlThread:"+startTime+" end:"+endTime);
		// In strict mode both bounds move 28800 seconds (8 hours) earlier before the query.
		if (AppConfig.strictMode) {
			startTime = startTime - 60 * 60 * 8;
			endTime=endTime-60*60*8;
		}

		List<SportEntity> records = owner.sportDao.findByRange(startTime, endTime, BindApp.getCurrentDevice().deviceName);
		// With no rows this record is sent without any of its fields set.
		SleepRecord record = new SleepRecord();
		if (records != null && records.size() > 0) {
			int step = 0, cal = 0;
			float dis = 0;
			for (SportEntity temp : records) {
				step += temp.getStep();
				cal += temp.getCal();
				dis += temp.getDis();
				Logger.verbose("logdebug", "step:"+temp.getStep()+" cal:"+temp.getCal()+" dis:"+temp.getDis()+" time:"+temp.getTime());
			}
			record.kind = step;
			record.size = cal;
			record.ratio = dis;
			// In strict mode this is the shifted bound, 28800 less than the value passed in.
			record.timestamp=startTime;
		}
		if(sqlResult!=null){
			// The listener runs on this background thread, not on the UI thread.
			sqlResult.getSucess(record);
		}
	}
}
