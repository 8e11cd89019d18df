/*
 * Loads golf records for key and count from owner.sportDao on a background thread, then passes the
 * list to owner.queryCallback on that same thread, not the UI thread.
 */
package as.seltatia.model;

import com.cyroren.model.ActivityData;

import java.util.List;

class QueryListThread extends Thread {
	final SportModel owner;
	private String key;
	private int count;
	
	public QueryListThread(SportModel owner,String key,int count) {
		this.owner=owner;
		this.count=count;
		this.key=key;
	}
	
	@Override
	public void run() {
		super.run();
		List<ActivityData> list=owner.sportDao.loadGolfData(key,count);
		owner.queryCallback.getSucess(list);
	}
	
	
	
}
