package as.seltatia.model;

import android.util.Log;

import app.baselibray.util.AppConfig;
import as.baselibray.util.DateUtils;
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
			heart.setDeviceName(pairInfo.deviceName);//设备名
			if (AppConfig.strictMode) {
				// In strict mode the session id is the device time plus 8 hours, 28800 seconds.
				heart.setTime(Long.valueOf(record.timestamp + 60 * 60 * 8L));// 时间戳
			} else {
				heart.setTime(Long.valueOf(record.timestamp));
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
		// Walks back one month a pass, from this month to the first record's month, 12 months at most.
		synchronized (SummaryQuery.class) {// one save at a time reads and writes the month rows
		for (int loop = 0; loop < 12; loop++) {
			Calendar savetime = Calendar.getInstance();// 这个是数据的
			
			// Uses the unshifted time of the first record only; months count with their year.
			savetime.setTimeInMillis(records.get(0).timestamp * 1000L);
			
			int monthsave=savetime.get(Calendar.YEAR)*12+savetime.get(Calendar.MONTH);
			nowCalendar.add(Calendar.MONTH, loop == 0 ? 0 : -1);
			int monthcurr= nowCalendar.get(Calendar.YEAR)*12+nowCalendar.get(Calendar.MONTH);
			// Stops once the walk is before the data month.
			if (monthcurr < monthsave) {// 月汇总退出
				Log.v("heart", "月汇总退出:" + monthcurr+" monthsave:"+monthsave);
				return;
			}
			List<SumaryEntity> recor = sumaryService.getMonthRecords(
					nowCalendar, BindApp.getCurrentDevice().deviceName);

			if (recor != null && recor.size() > 0) {
				sumary = recor.get(0);
				isNew = false;
			} else {
				sumary = new SumaryEntity();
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
					if(record.steps>sumary.getHeartMax()){
						
						sumary.setHeartMax(record.steps);//最高
					}
					if(sumary.getHeartMin()==0||record.steps<sumary.getHeartMin()){
						
						sumary.setHeartMin(record.steps);//最低
					}
					sumary.setBlename(pairInfo.deviceName);
					sumary.setYear(caltemp.get(Calendar.YEAR));
					sumary.setMonth(caltemp.get(Calendar.MONTH));

				}

			}

			// A new row that no record of this month reached is not stored.
			if (isNew && sumary.getBlename() == null) {
				continue;
			}
			// The average is taken over all the month's stored samples, this sync's included.
			Calendar monthStart = (Calendar) nowCalendar.clone();
			monthStart.set(Calendar.DAY_OF_MONTH, 1);
			long from = DateUtils.getStartOfDay(monthStart);
			monthStart.add(Calendar.MONTH, 1);
			List<HeartEntity> samples = heartDao.queryHeartData(from, DateUtils.getStartOfDay(monthStart) - 1, pairInfo.deviceName);
			int total = 0;
			for (HeartEntity sample : samples) {
				total += sample.getHeartRate();
			}
			if (samples.size() > 0) {
				sumary.setHeartAvg(total / samples.size());
			}
			if (isNew) {
				sumaryService.addSummary(sumary);
			} else {
				sumaryService.storeSummary(sumary);
			}

		}
		}
		
		
	}
	
}
