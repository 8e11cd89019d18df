/*
 * Receives sport broadcasts for SportBindService. A GATT timeout reports failure to the sync
 * listener. On "ble.80", a single SleepRecord starts SportTodayThread. A non-empty list starts
 * SportSaveThread when its first element is a SleepRecord and then acknowledges the data to the
 * BLE service. An empty list reports success tagged "sport_history".
 */
package as.seltatia.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.baselibray.util.Logger;

import com.cyroren.model.SleepRecord;

import java.util.List;

class SportBindReceiver extends BroadcastReceiver {
	final SportBindService owner;
	SportBindReceiver(SportBindService owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();

		Logger.verbose("logdebug", "Model_Sport action:"+action);
		Object data = intent.getSerializableExtra("data");
		if (action.equals("com.watch.service.ACTION_GATT_TIMEOUT")) {
			if (owner.syncResult != null) {
				owner.syncResult.SynBleFail("");
			}
		}

		if (action.equals("ble.80")) {
			if (data instanceof SleepRecord) {
				SleepRecord record = (SleepRecord) data;
				new SportTodayThread(owner,record).start();
			}else if (data instanceof List) {
				if (((List<?>) data).size() > 0) {
					if (((List<?>) data).get(0) instanceof SleepRecord) {
						@SuppressWarnings("unchecked")
						List<SleepRecord> records = (List<SleepRecord>) data;
						Logger.verbose("logdebug", "Model_Sport size:"+records.size());
						new SportSaveThread(owner, records).start();
					}
					// The acknowledgement is sent for any non-empty list, whether or not its
					// elements were saved.
					owner.bleService.GetBleService().acknowledgeSportData();
				} else {
					Logger.verbose("logdebug", "Model_Sport 数据为空");
					if (owner.syncResult != null) {
						owner.syncResult.SynBleSucess("sport_history");
					}
				}
			}
		}
	}

}
