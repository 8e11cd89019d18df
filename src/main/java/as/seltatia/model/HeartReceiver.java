package as.seltatia.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyroren.model.StepData;

import java.util.List;

class HeartReceiver extends BroadcastReceiver {
	final HeartBindService owner;

	HeartReceiver(HeartBindService owner) {
		this.owner = owner;
	}

	/***
	 * 收到心跳数据
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();

		// getAction may return null, which would throw here.
		if (action.equals("com.watch.service.ACTION_GATT_TIMEOUT")) {
			if (owner.syncResult != null) {
				owner.syncResult.SynBleFail("");
			}
		} else if (action.equals("ble.82")) {
			Object data = intent.getSerializableExtra("data");
			// Only the first element is checked; an empty list or a non-list payload is treated
			// as the end of the sync.
			if (data instanceof List && !((List<?>) data).isEmpty()) {
				if (((List<?>) data).get(0) instanceof StepData) {
					@SuppressWarnings("unchecked")
					List<StepData> records = (List<StepData>) data;
					// Saving happens on a worker thread because the receiver runs on the main
					// thread.
					new HeartSaveThread(owner, records).start();
				}
			} else {
				if (owner.syncResult != null) {
					owner.syncResult.SynBleSucess("heart");
				}
			}
		}
	}

}
