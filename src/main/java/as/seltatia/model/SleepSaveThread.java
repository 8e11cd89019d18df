/*
 * Stores one sleep payload from the band on a background thread, choosing a branch by the type of
 * the first list element. A TimedValue list becomes SleepEntity detail rows. A TimeStampRecord
 * list becomes SleepTotalEntity rows, reports success to the sync listener, and then adds light
 * and deep sleep to the monthly summary rows, walking back from the current month. That walk holds
 * the SummaryQuery class lock, which the sport and heart save threads also take.
 */
package as.seltatia.model;

import android.util.Log;

import app.baselibray.util.AppConfig;
import as.seltatia.application.BindApp;
import app.seltatia.dao.dbentity.SleepEntity;
import app.seltatia.dao.dbentity.SleepTotalEntity;
import app.seltatia.dao.dbentity.SumaryEntity;
import as.seltatia.dao.impl.SleepDao;
import as.seltatia.dao.impl.SleepStatsQuery;
import as.seltatia.dao.impl.SummaryQuery;
import as.seltatia.model.bean.PairInfo;

import com.cyroren.model.TimeStampRecord;
import com.cyroren.model.TimedValue;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

class SleepSaveThread extends Thread {
	final SleepBindService owner;
	private Object payload;
	
	public SleepSaveThread(SleepBindService owner, Object payload) {
		this.owner = owner;
		this.payload = payload;
	}

	public void run()  {
		super.run();
		if (payload instanceof List){
			// get(0) needs a non-empty list; SleepReceiver only starts this thread when size is
			// greater than 0.
			if(((List<?>) payload).get(0) instanceof TimedValue )
			{
				@SuppressWarnings("unchecked")
				List<TimedValue> records=(List<TimedValue>) payload;
				//睡眠详情
				SleepDao sleepDao = new SleepDao();
				List<SleepEntity> recordList = new LinkedList<SleepEntity>();
	    		PairInfo pairInfo=BindApp.getCurrentDevice();
	    		for(TimedValue record : records){
	    			SleepEntity sleep = new SleepEntity();
	    			sleep.setBandName(pairInfo.deviceName);//设备名
	    			//时间戳
	    			if(AppConfig.strictMode)
	    			{
	    				// Strict mode stores the time 28800 seconds later; for example, 1000
	    				// becomes 29800.
	    				sleep.setTime(Long.valueOf(record.timestamp+60*60*8L));
	    			}else{
	    				sleep.setTime(Long.valueOf(record.timestamp));
	    			}
	    			sleep.setValue(record.value);
	    			recordList.add(sleep);
	    		}
	    		
	    		// Only the TimeStampRecord branch reports success, so a detail-only payload leaves
	    		// the sync listener uncalled.
	    		sleepDao.saveSleepData(recordList);
	    		
			}else if(((List<?>) payload).get(0) instanceof TimeStampRecord)
			{
				@SuppressWarnings("unchecked")
				List<TimeStampRecord> records=( List<TimeStampRecord>) payload;;
				//睡眠汇总
				SleepStatsQuery sleepStatsQuery = new SleepStatsQuery();
				List<SleepTotalEntity> recordList = new LinkedList<SleepTotalEntity>();
	    		PairInfo pairInfo=BindApp.getCurrentDevice();
	    		for(TimeStampRecord record : records){
	    			SleepTotalEntity sleepTotal = new SleepTotalEntity();
	    			sleepTotal.setBandName(pairInfo.deviceName);//设备名
	    			// Totals keep the device time unshifted in both modes, unlike the detail rows.
	    			sleepTotal.setTime(record.startTime);
	    			// flags goes to awake, type to light sleep and count to deep sleep;
	    			// SleepQueryThread reads them back with the same mapping.
	    			sleepTotal.setAwake(record.flags);
	    			sleepTotal.setLightSleep(record.type);
	    			sleepTotal.setDeepSleep(record.count);
	    			recordList.add(sleepTotal);
	    		}
	    		
	    		sleepStatsQuery.saveAll(recordList);
				if(owner.syncResult!=null){
					owner.syncResult.SynBleSucess("sleep");
				}
				
				if(records==null||records.size()==0){
					return ;
				}

				boolean isNew = false;
				SummaryQuery sumaryService = new SummaryQuery();
				 SumaryEntity sumary;
				// 需要更新到12个月
				Calendar nowCalendar = Calendar.getInstance();// 这个校准
				
				// Same walk-back as the heart save: one month a pass, months counted with their year.
				synchronized (SummaryQuery.class) {// one save at a time reads and writes the month rows
				// Months are counted as year*12+month, so year 10 month 11 is 131 and year 11
				// month 0 is 132. If the first record is two months old, passes 0 to 2 handle this
				// month and the two before, and pass 3 returns.
				for (int loop = 0; loop < 12; loop++) {
					Calendar savetime = Calendar.getInstance();// 这个是数据的
					
					// Only the first record's month, taken without the strict-mode shift, bounds
					// the walk, which also ends after 12 passes.
					savetime.setTimeInMillis(records.get(0).startTime * 1000L);
					
					int monthsave=savetime.get(Calendar.YEAR)*12+savetime.get(Calendar.MONTH);
					// Pass 0 keeps the current month; each later pass moves nowCalendar back one
					// month, so the calendar carries over between passes.
					nowCalendar.add(Calendar.MONTH, loop == 0 ? 0 : -1);
					int monthcurr= nowCalendar.get(Calendar.YEAR)*12+nowCalendar.get(Calendar.MONTH);
					if (monthcurr < monthsave) {// 月汇总退出
						Log.v("sleep", "月汇总退出:" + monthcurr+" monthsave:"+monthsave);
						return;
					}
					// Only the first row returned for this device and month is updated.
					List<SumaryEntity> recor = sumaryService.getMonthRecords(
							nowCalendar, BindApp.getCurrentDevice().deviceName);

					if (recor != null && recor.size() > 0) {
						sumary = recor.get(0);
						isNew = false;
					} else {
						sumary = new SumaryEntity();
						isNew = true;
					}
					Log.v("sleep", "histrysleep:" + (sumary.getSleepLight()+sumary.getSleepDeep())+" isinsert:"+isNew);
					
					for (TimeStampRecord record : records) {
						Calendar caltemp = Calendar.getInstance();
						if (AppConfig.strictMode) {
							caltemp.setTimeInMillis(record.startTime * 1000L + 28800
									* 1000L);
						} else {
							caltemp.setTimeInMillis(record.startTime * 1000L);
						}
						if (caltemp.get(Calendar.YEAR) == nowCalendar
								.get(Calendar.YEAR)
								&& caltemp.get(Calendar.MONTH) == nowCalendar
										.get(Calendar.MONTH)) {
							// Values are added to what the row already holds, so saving the same
							// records twice counts them twice.
							int sleepeweak=sumary.getSleepLight();
							sumary.setSleepLight(sleepeweak+record.type);
							int recoutcount=sumary.getSleepDeep();
							sumary.setSleepDeep(record.count+recoutcount);
							sumary.setBlename(pairInfo.deviceName);
							sumary.setYear(caltemp.get(Calendar.YEAR));
							// Calendar.MONTH is zero-based, so January is stored as 0.
							sumary.setMonth(caltemp.get(Calendar.MONTH));

						}

					}
					Log.v("sleep", "setSleepdeep:" + (sumary.getSleepLight()+sumary.getSleepDeep())+" isinsert:"+isNew);
					// A new row that no record of this month reached is not stored.
					if (isNew && sumary.getBlename() == null) {
						continue;
					}
					// addSummary inserts the new row, and storeSummary writes back the row read
					// above.
					if (isNew) {
						sumaryService.addSummary(sumary);
					} else {
						sumaryService.storeSummary(sumary);
					}

				}
				}
			}
		}
	}

}
