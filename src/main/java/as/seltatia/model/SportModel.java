/*
 * Fetches golf round records from the band and reads stored ones for the UI. syncSport sends the
 * request and keeps syncCallback, and SportReceiver handles the "ble.84" reply and timeouts.
 * querySportAsync keeps queryCallback and starts a QueryListThread with the given email and
 * offset. The constructor registers the receiver, and unregisterReceiver releases it.
 */
package as.seltatia.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import as.seltatia.application.BindApp;
import as.seltatia.cinterface.BaseBindService;
import as.seltatia.cinterface.PresentGetBleService;
import as.seltatia.dao.impl.GolfDataDao;
import as.seltatia.presentview.PS_GetFromSqlResult;
import as.seltatia.presentview.PS_SynBleResult;

import com.cyroren.model.ActivityData;

public class SportModel implements BaseBindService {


	private final BroadcastReceiver gattReceiver = new SportReceiver(this);
	private PresentGetBleService mView;
	GolfDataDao sportDao;		
	private Context context;
	/**
	 * Replaced by each syncSport call; SportReceiver reports the band's answer or a timeout here.
	 */
	PS_SynBleResult syncCallback;
	PS_GetFromSqlResult queryCallback;
	
	
	public SportModel(Context context, PresentGetBleService view) {
		this.context = context;
		mView = view;
		sportDao = new GolfDataDao();
		registerReceiver();
	}

	public void registerReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ble.84");
		intentFilter.addAction("com.watch.service.ACTION_GATT_TIMEOUT");
		context.registerReceiver(gattReceiver, intentFilter);
	}
	
	public void unregisterReceiver() {
		context.unregisterReceiver(gattReceiver);
	}

	public void querySportAsync(final String email, int offset,
			PS_GetFromSqlResult presentResult) {
		queryCallback = presentResult;
		QueryListThread thread = new QueryListThread(this, email, offset);
		thread.start();
	}
	
	public void syncSport(PS_SynBleResult presentResult) {
		syncCallback = presentResult;
		mView.GetBleService().requestGolfRounds();
	}
	
	/**
	 * Passes the record to deleteGolfData for the current band, so a current device must be set.
	 */
	public void saveSport(ActivityData sportData) {
		sportDao.deleteGolfData(BindApp.getCurrentDevice().deviceName, sportData);
	}

}
