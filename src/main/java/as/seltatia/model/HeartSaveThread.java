package as.seltatia.model;

import android.util.Log;

import app.baselibray.util.AppConfig;
import as.seltatia.application.BindApp;
import app.seltatia.dao.dbentity.HeartEntity;
import app.seltatia.dao.dbentity.SumaryEntity;
import as.seltatia.dao.impl.HeartDao;
import as.seltatia.dao.impl.SummaryQuery;
import as.seltatia.model.bean.PairInfo;

import com.cyroren.model.StepData;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

class HeartSaveThread extends Thread {
	
	final HeartBindService owner;
	private List<StepData> records;
	public HeartSaveThread(HeartBindService owner,List<StepData> records){
		this.owner = owner;
		this.records = records;
	}
	
	
	public void run() {
		super.run();
		HeartDao heartDao = new HeartDao();
		List<HeartEntity> heartList = new LinkedList<HeartEntity>();
		PairInfo pairInfo = BindApp.getCurrentDevice();
		for (StepData record : records) {
			HeartEntity heart = new HeartEntity();
			heart.setDeviceName(pairInfo.labelText);//设备名
			if (AppConfig.strictMode) {
				// In strict mode the session id is the device time plus 8 hours, 28800 seconds.
				heart.setSessionId(Long.valueOf(record.timestamp + 60 * 60 * 8L));// 时间戳
			} else {
				heart.setSessionId(Long.valueOf(record.timestamp));
			}
			heart.setHeartRate(record.steps);;
			
			heartList.add(heart);
		}
		heartDao.saveHeartData(heartList);
		// Success is reported before the monthly summaries are written, so readers may still see
		// old totals.
		if(owner.syncResult!=null){
			owner.syncResult.SynBleSucess("heart");
		}
		// This check comes after the loop, which has already used records, so null would have
		// thrown before it.
		if(records==null||records.size()==0){
			return ;
		}
		
		boolean isNew = false;
		SummaryQuery sumaryService = new SummaryQuery();
		 SumaryEntity sumary;
		// 需要更新到12个月
		Calendar nowCalendar = Calendar.getInstance();// 这个校准
		// Walks back up to 12 months. nowCalendar is moved by -loop each pass, so the steps add up
		// to 0, 1, 3, 6 months and so on, not one month each.
		for (int loop = 0; loop < 12; loop++) {
			Calendar savetime = Calendar.getInstance();// 这个是数据的
			
			// Uses the unshifted time of the first record only; month numbers are compared without
			// the year.
			savetime.setTimeInMillis(records.get(0).timestamp * 1000L);
			
			int monthsave=savetime.get(Calendar.MONTH);
			nowCalendar.add(Calendar.MONTH, -loop);
			int monthcurr= nowCalendar.get(Calendar.MONTH);
			// Stops once the calendar month is lower than the data month, e.g. month 0 against
			// month 11 stops on the first pass.
			if (monthcurr < monthsave) {// 月汇总退出
				Log.v("heart", "月汇总退出:" + monthcurr+" monthsave:"+monthsave);
				return;
			}
			List<SumaryEntity> recor = sumaryService.getMonthRecords(
					nowCalendar, BindApp.getCurrentDevice().labelText);

			if (recor != null && recor.size() > 0) {
				sumary = recor.get(0);
			} else {
				sumary = new SumaryEntity();
				// isNew is never reset, so after one new row every later month is added rather
				// than stored.
				isNew = true;
			}

			for (StepData record : records) {
				Calendar caltemp = Calendar.getInstance();
				if (AppConfig.strictMode) {
					caltemp.setTimeInMillis(record.timestamp * 1000L + 28800
							* 1000L);
				} else {
					caltemp.setTimeInMillis(record.timestamp * 1000L);
				}
				if (caltemp.get(Calendar.YEAR) == nowCalendar
						.get(Calendar.YEAR)
						&& caltemp.get(Calendar.MONTH) == nowCalendar
								.get(Calendar.MONTH)) {
					int heart=sumary.getHeartAvg();
					// Keeps a running pair average: a stored 80 and a new 60 give 70, so older
					// values count for less.
					sumary.setHeartAvg((record.steps+heart)/2);
					if(record.steps>heart){
						
						sumary.setHeartMax(record.steps);//最高
					}
					if(record.steps<heart){
						
						sumary.setHeartMin(record.steps);//最低
					}
					sumary.setBlename(pairInfo.labelText);
					sumary.setYear(caltemp.get(Calendar.YEAR));
					sumary.setMonth(caltemp.get(Calendar.MONTH));

				}

			}

			if (isNew) {
				sumaryService.addSummary(sumary);
			} else {
				sumaryService.storeSummary(sumary);
			}

		}
		
		
	}
	
}
