/*
 * Computes, on a background thread, the average heart rate stored for the current device over a
 * time range. It then posts the average to the UI thread through HeartAverageCallback, which
 * passes it to the listener taken from the owner when this thread was built.
 */
package as.seltatia.model;

import android.app.Activity;

import app.baselibray.util.AppConfig;
import as.seltatia.application.BindApp;
import as.seltatia.presentview.PS_GetFromSqlResult;
import app.seltatia.dao.dbentity.HeartEntity;

import java.util.List;

class HeartAverageThread extends Thread {

	public HeartAverageThread(HeartBindService owner,long startTime,long endTime) {
		this.owner = owner;
		this.startTime = startTime;
		this.endTime = endTime;
		this.sqlResult = owner.sqlResult;
	}

	final HeartBindService owner;
	// The listener of this query, kept so a later query does not take its result.
	final PS_GetFromSqlResult sqlResult;
	private long startTime;
	private long endTime;
	/**
	 * Stays 0 when the summed rate is 0.
	 */
	int averageValue = 0;

	public void run() {
		super.run();
		super.run();

		// In strict mode both bounds move 28800 seconds (8 hours) earlier before the query.
		if (AppConfig.strictMode) {
			startTime = startTime - 60 * 60 * 8;
			endTime = endTime - 60 * 60 * 8;
		}

		List<HeartEntity> records = owner.heartDao.queryHeartData(startTime,
				endTime, BindApp.getCurrentDevice().deviceName);
		// 求平均值
		if (records.size() > 0) {
			int index = 0;
			int valueTemp = 0;
			int maxValue = 0;
			for (HeartEntity record : records) {

				int currentValue = record.getHeartRate();
				if (currentValue > maxValue) {
					maxValue = currentValue;
				}
				valueTemp += currentValue;
				index++;
			}
			if (valueTemp > 0) {
				// Integer division truncates: samples 70, 71 and 73 sum to 214, and 214 / 3 gives
				// 71.
				averageValue = valueTemp / records.size();
			}
			// 在主线程中回调方法
			Activity activity = (Activity) owner.context;
			// The cast requires owner.context to be an Activity. The listener is only called when
			// at least one record was found, so an empty range gets no answer.
			activity.runOnUiThread(new HeartAverageCallback(this));

		}
	}
}
