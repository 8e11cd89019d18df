/*
 * Reports success tagged "sport_today" to SportBindService's current sync listener, if one is set,
 * from a background thread.
 */
package as.seltatia.model;

import com.cyroren.model.SleepRecord;

class SportTodayThread extends Thread {
	final SportBindService owner;
	private SleepRecord record;

	public SportTodayThread(SportBindService owner, SleepRecord record) {
		this.owner = owner;
		this.record = record;
	}

	@Override
	public void run() {
		super.run();
		if (owner.syncResult != null) {
			owner.syncResult.SynBleSucess("sport_today");
		}
	}
}
