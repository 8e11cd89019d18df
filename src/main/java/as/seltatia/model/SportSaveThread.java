/*
 * Stores a list of sport records from the band on a background thread, then adds them into the
 * monthly summary rows. Each record becomes a SportEntity with steps from kind, calories from size
 * and a distance computed from the user's height. Success is reported only when saveAll returns
 * true. The monthly walk matches the sleep save and holds the SummaryQuery class lock while it
 * reads and writes rows.
 */
package as.seltatia.model;

import android.util.Log;

import app.baselibray.util.AppConfig;
import app.baselibray.util.Logger;
import as.seltatia.application.BindApp;
import app.seltatia.dao.dbentity.SportEntity;
import app.seltatia.dao.dbentity.SumaryEntity;
import as.seltatia.dao.impl.SummaryQuery;
import as.seltatia.dao.impl.UserInfoService;
import as.seltatia.model.bean.PairInfo;

import com.cyroren.model.SleepRecord;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

class SportSaveThread extends Thread {
	final SportBindService owner;
	
	private List<SleepRecord> records;
	public SportSaveThread(SportBindService owner,List<SleepRecord> records) {
		this.owner = owner;
		this.records = records;
	}

	@Override
	public void run() {
		super.run();
		//运动详情
		List<SportEntity> recordList = new LinkedList<SportEntity>();
		PairInfo pairInfo=BindApp.getCurrentDevice();//获取当前配对的设备名字
		
		// The height is looked up once per batch, for the paired device.
		int height = new UserInfoService().getHeight(pairInfo.deviceName);
		
		for(SleepRecord record : records){
			SportEntity sport = new SportEntity();
			sport.setBandName(pairInfo.deviceName);//设备名
			sport.setStep(record.kind);//步数
			sport.setCal(record.size);//卡路里
			//时间戳
			if(AppConfig.strictMode)
			{
				// Strict mode stores the time 28800 seconds later; for example, 1000 becomes
				// 29800.
				sport.setTime(Long.valueOf(record.timestamp+60*60*8L));
			}else{
				sport.setTime(Long.valueOf(record.timestamp));
			}
			// Distance is the step length from height times kind.
			sport.setDis(BleActions.stepLength(owner.context, height)*record.kind);//步行距离
			recordList.add(sport);
			Logger.verbose("logdebug", " time:"+record.timestamp+" savestep:"+sport.getStep()+" cal:"+sport.getCal()+" dis:"+sport.getDis());
		}
		// When saveAll returns false, no result is reported, yet the summary update below still
		// runs.
		boolean bool=owner.sportDao.saveAll(recordList);
		if(bool){
			if(owner.syncResult!=null){
				owner.syncResult.SynBleSucess("sport_history");
			}
		}
		
		
		if(records==null||records.size()==0){
			return ;
		}
		
		boolean isNew = false;
		SummaryQuery sumaryService = new SummaryQuery();
		 SumaryEntity sumary;
		// 需要更新到12个月
		Calendar nowCalendar = Calendar.getInstance();// 这个校准
		// As in the other save threads: one month a pass, months counted with their year.
		synchronized (SummaryQuery.class) {// one save at a time reads and writes the month rows
		// Pass 0 keeps the current month and each later pass goes back one. The walk returns once
		// year*12+month falls below the first record's value, or after 12 passes.
		for (int loop = 0; loop < 12; loop++) {
			Calendar savetime = Calendar.getInstance();// 这个是数据的
			
			// Only the first record's unshifted time bounds the walk.
			savetime.setTimeInMillis(records.get(0).timestamp * 1000L);
			
			int monthsave=savetime.get(Calendar.YEAR)*12+savetime.get(Calendar.MONTH);
			nowCalendar.add(Calendar.MONTH, loop == 0 ? 0 : -1);
			int monthcurr= nowCalendar.get(Calendar.YEAR)*12+nowCalendar.get(Calendar.MONTH);
			if (monthcurr < monthsave) {// 月汇总退出
				Log.v("logdel", "月汇总退出:" + monthcurr+" monthsave:"+monthsave);
				return;
			}
			Log.v("logdel", "monthcurr:"+monthcurr);
			List<SumaryEntity> recor = sumaryService.getMonthRecords(
					nowCalendar, BindApp.getCurrentDevice().deviceName);

			if (recor != null && recor.size() > 0) {
				sumary = recor.get(0);
				isNew = false;
			} else {
				sumary = new SumaryEntity();
				isNew = true;
			}
			for (SleepRecord record : records) {
				Calendar caltemp = Calendar.getInstance();
				if (AppConfig.strictMode) {
					caltemp.setTimeInMillis(record.timestamp * 1000L + 28800
							* 1000L);
				} else {
					caltemp.setTimeInMillis(record.timestamp * 1000L);
				}
				Log.v("logdel", "tem HOUR_OF_DAY:"+caltemp.get(Calendar.HOUR_OF_DAY)+" HOUR_OF_DAY:"+nowCalendar.get(Calendar.HOUR_OF_DAY));
				Log.v("logdel", "tem MONTH:"+caltemp.get(Calendar.MONTH)+" calen MONTH:"+nowCalendar.get(Calendar.MONTH));
				if (caltemp.get(Calendar.YEAR) == nowCalendar
						.get(Calendar.YEAR)
						&& caltemp.get(Calendar.MONTH) == nowCalendar
								.get(Calendar.MONTH)) {
					// Summaries add the band's own values: steps from kind, calories from size and
					// distance from ratio, not the height-based distance stored in the detail
					// rows. Values add to what the row already holds.
					sumary.setSportStep(sumary.getSportStep()+record.kind);//月运动时间
					sumary.setSportCal(sumary.getSportCal()+record.size);
					float tempstep=sumary.getSportDis();
					sumary.setSportDis(record.ratio+tempstep);//距离
					sumary.setBlename(pairInfo.deviceName);
					sumary.setYear(caltemp.get(Calendar.YEAR));
					// Calendar.MONTH is zero-based, so January is stored as 0.
					sumary.setMonth(caltemp.get(Calendar.MONTH));//总共的月
			

				}

			}
			

			Log.v("logdel", "month:step:" + (sumary.getSportStep())+" isinsert:"+isNew);
			// A new row that no record of this month reached is not stored.
			if (isNew && sumary.getBlename() == null) {
				continue;
			}
			// addSummary inserts the new row, and storeSummary writes back the row read above.
			if (isNew) {
				sumaryService.addSummary(sumary);
			} else {
				sumaryService.storeSummary(sumary);
			}

		}
		}
	}

	

}
