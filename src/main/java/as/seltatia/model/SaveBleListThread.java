/*
 * Saves a list of activity records through owner.sportDao on a background thread, then reports
 * success with an empty tag to owner.syncCallback when one is set.
 */
package as.seltatia.model;

import com.cyroren.model.ActivityData;

import java.util.List;

class SaveBleListThread extends Thread {
	final SportModel owner;
	private List<ActivityData> records;
	
	public SaveBleListThread(SportModel owner, List<ActivityData> records){
		this.owner=owner;
		this.records=records;
	}

	@Override
	public void run() {
		super.run();
		owner.sportDao.saveGolfData(records);
		if(owner.syncCallback!=null)
    		owner.syncCallback.SynBleSucess("");
	}

	
	
}
