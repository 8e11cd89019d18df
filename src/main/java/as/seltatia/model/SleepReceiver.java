/*
 * Receives sleep broadcasts for SleepBindService. A GATT timeout reports failure to the sync
 * listener. A non-empty "ble.81" list is handed to SleepSaveThread, and an empty list reports sync
 * success tagged "sleep". A "ble.81" payload that is not a List is ignored.
 */
package as.seltatia.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyroren.model.TimeStampRecord;

import java.util.List;

class SleepReceiver extends BroadcastReceiver {
	final SleepBindService owner;
	SleepReceiver(SleepBindService owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive( Context context, Intent intent) {
		final String action = intent.getAction();
		
		Object data = intent.getSerializableExtra("data");
		
		if (action.equals("com.watch.service.ACTION_GATT_TIMEOUT")) {
			if (owner.syncResult != null) {
				owner.syncResult.SynBleFail("");
			}
		}
		
		if (action.equals("ble.81")) {
			if (data instanceof List) {
				if (((List<?>) data).size() > 0) {
					@SuppressWarnings("unchecked")
					List<TimeStampRecord> list = (List<TimeStampRecord>) data;

					// The list is passed unchecked; SleepSaveThread chooses what to do by the type
					// of its first element.
					new SleepSaveThread(owner, list).start();
				} else {
				
					if (owner.syncResult != null) {
						owner.syncResult.SynBleSucess("sleep");
					}
				}
			}
		}
		
	}

	

}
