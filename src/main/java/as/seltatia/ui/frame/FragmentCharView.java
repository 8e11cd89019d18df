/*
 * Shows one health statistic as a number beside day, week and year navigators and two bar charts.
 * Each navigator keeps its own Calendar field, which the arrow buttons move. Every move relabels
 * the period, enables the right arrow only before the current period, and asks ReportChartLoader
 * to query that period. Results come back through getSucess and are posted to the main thread,
 * where ShowType picks which record field is shown. ShowType must be set through Init_ShowType
 * before the view is created, because the charts take it only once, in As_initView.
 */
package as.seltatia.ui.frame;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import as.baselibray.util.CalendarUtil;
import as.baselibray.ui.PullToRefreshView;
import as.seltatia.presenter.ReportChartLoader;
import as.seltatia.presentview.PS_GetFromSqlResult;
import as.seltatia.ui.FrameToActivityCb;
import as.golfithr.R;

import com.cyroren.model.SleepRecord;
import com.cyroren.model.TimeStampRecord;
import com.db.chart.view.BarChartView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FragmentCharView extends Fragment  implements PS_GetFromSqlResult
{
	private View 										RootView; 
	private PullToRefreshView							mPullToRefreshView;
	private ReportChartLoader							mPS_ChartView;
	private FrameToActivityCb							mToActivityCb;
	private TextView Txt_Uint;	//计量单位 千卡 步数 等
	TextView Txt_day , 						//日期显示
	Txt_month ,						//
	Txt_week,
	Txt_data;						//统计数值
	private ImageButton btn_day_left,
	btn_day_right,
	btn_week_left,
	btn_week_right,
	btn_month_left,
	btn_month_right;
	
	Calendar calen_day ,
	calen_month,calen_week;
	
	
	String 						ShowType="step"; //显示类型 step步数 cal卡路里 dis距离 sleep睡眠
	
	@Override
	 public View onCreateView(LayoutInflater inflater,  ViewGroup container,
			 Bundle savedInstanceState) 
	{
	     super.onCreate( savedInstanceState ) ;
	     RootView=inflater.inflate(R.layout.frame_layout_chatview, container, false) ; 
	     
	     // Three separate calendars let the day, week and year navigators move on their own. Each
	     // starts at the current time.
	     calen_day=Calendar.getInstance(); 
	     calen_week=Calendar.getInstance(); 
	     // A Sunday week start makes the later set(DAY_OF_WEEK, SUNDAY) land on the start of the
	     // same week.
	     calen_week.setFirstDayOfWeek(Calendar.SUNDAY);
	     calen_month=Calendar.getInstance();  
	     
	     // The loader must exist before As_initView, which hands it the charts and fires the first
	     // day, week and year loads through it.
	     mPS_ChartView=new ReportChartLoader(getActivity(), this); 
	     As_initView(); 
	    
	   
	     return RootView ;
	}

	@Override
	public void onResume() 
	{
		super.onResume(); 
		// The unit label is refreshed on each resume, so a ShowType changed after creation shows
		// here even though the charts keep the type they were given.
		UpdateShowType(); 
		Log.v("logdel", "FragmentCharMain onResume"); 
	}

	@Override
	public void onPause() 
	{
		super.onPause();  
		Log.v("logdel", "FragmentCharMain onPause"); 
	}

	@Override
	public void onDestroy() 
	{
		super.onDestroy(); 
		Log.v("logdel", "FragmentCharMain onDestroy"); 
	}
	 
	
///查询数据库回调
	 @Override
	public void getSucess(final Object result)
	{  
		// Only List results are handled; anything else is dropped without any update. The main
		// looper runs the update every time; after the screen is left it only sets detached views.
		if(result instanceof List<?>)
		{ 
				new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() { 
            			if(result instanceof List<?>)
            			{  
            				// Only the first element is read. A SleepRecord serves step, cal and
            				// dis, and a TimeStampRecord serves sleep. A SleepRecord that arrives
            				// while ShowType is "sleep" leaves the number unchanged.
            				if(((List<?>) result).get(0) instanceof SleepRecord)
            				{
            					SleepRecord  p=(SleepRecord) ((List<?>) result).get(0); 
            					if(ShowType.equals("step"))  
            					{  
            						 Txt_data.setText(p.kind+""); 
            					}
            					else if(ShowType.equals("cal"))
            					{ 
            						 // The cal value is size divided by 1000 before display.
            						 Txt_data.setText(p.size/1000+""); 	
            					}
            					else if(ShowType.equals("dis"))
            					{ 
            						 Txt_data.setText(p.ratio+"");  
            					}
            				} 
            				else if(((List<?>) result).get(0) instanceof TimeStampRecord)
            				{
            					TimeStampRecord  p=(TimeStampRecord) ((List<?>) result).get(0); 
            					// Sleep is shown in hours with two decimals. For example, type 300
            					// plus count 150 gives 450/60 = 7.50. String.format uses the
            					// default locale, so the decimal separator follows the device.
            					String h=String.format("%.2f",(p.type+p.count)/60f);
         					  	Txt_data.setText(h);   //睡眠 
            				} 
            			} 
                    }
                });
		} 
			
 			 
			
	}
	 

	/**
	 * Failures change nothing, so the last shown value stays.
	 */
	public void getFail(String msg) {
		
	}
	
	/*
	 * p 显示计量单位 
	 * */
	public void  Init_ShowType(String p)
	{
		// This only stores the type. The unit label follows on the next onResume, and the charts
		// use it only if it is set before onCreateView.
		ShowType=p;
	}
	
	private  void UpdateShowType()
	{
		// "sleep" uses a string resource and "cal" shows "kcal". Any other type, such as step or
		// dis, is shown as its raw type string.
		if(ShowType.equals("sleep"))  
				Txt_Uint.setText(R.string.str_sleep_uint);  //睡眠 	
		else if(ShowType.equals("cal"))
			Txt_Uint.setText("kcal");  //卡路里 
		else 
			Txt_Uint.setText(ShowType); 
	}
	
		
	public void Regsiter_ToActivityCb(FrameToActivityCb c)
	{
		mToActivityCb=c; 
	} 
	
	    /**
	     * One listener serves all six arrows and dispatches by view id. Day arrows move one day,
	     * week arrows seven days, and the btn_moth arrows a whole year.
	     */
	    private View.OnClickListener onClick=new View.OnClickListener() {
			
			@Override
			public void onClick(View v) { 
				if(v.getId()==R.id.btn_day_left) 
					UpdateDayShow(-1, Txt_day, calen_day); 
				if(v.getId()==R.id.btn_day_right) 
					UpdateDayShow(1, Txt_day, calen_day);  
				
				if(v.getId()==R.id.btn_week_left) 
					UpdateWeekShow(-7, Txt_week, calen_week);
				if(v.getId()==R.id.btn_week_right) 
					UpdateWeekShow(7, Txt_week,calen_week);  
				
				if(v.getId()==R.id.btn_moth_left) 
					UpdateYearShow(-1, Txt_month,calen_month);   
				if(v.getId()==R.id.btn_moth_right) 
					UpdateYearShow(1, Txt_month, calen_month);   
			}
		}; 
	    
	    
	    /**
	     * Views must be found and buttons assigned before the three Update calls, because those
	     * calls enable or disable btn_day_right, btn_week_right and btn_month_right.
	     */
	    private void As_initView()
		{ 
	    	mPullToRefreshView=(PullToRefreshView)RootView.findViewById(R.id.pull_refresh_scrollview);
	    	// Pull-to-refresh is turned off, so the container only scrolls.
	    	mPullToRefreshView.setMode(Mode.DISABLED);
	    	BarChartView weekchart=(BarChartView)RootView.findViewById(R.id.bar_weelview); 
	    	BarChartView monthchart=(BarChartView)RootView.findViewById(R.id.bar_monthview); 
			 
	    	// ShowType is read here, at view creation, and is not passed to the charts again.
	    	mPS_ChartView.initCharts(weekchart, monthchart, ShowType);
	    	
	    	Txt_Uint=(TextView) RootView.findViewById(R.id.data_uint);
	    	Txt_data=(TextView) RootView.findViewById(R.id.data);
	    	
	    	
			btn_day_left=(ImageButton) RootView.findViewById(R.id.btn_day_left);
			btn_day_right=(ImageButton) RootView.findViewById(R.id.btn_day_right);
			
			btn_week_left=(ImageButton) RootView.findViewById(R.id.btn_week_left);
			btn_week_right=(ImageButton) RootView.findViewById(R.id.btn_week_right);
			
			btn_month_left=(ImageButton) RootView.findViewById(R.id.btn_moth_left);
			btn_month_right=(ImageButton) RootView.findViewById(R.id.btn_moth_right);
			
			Txt_day=(TextView) RootView.findViewById(R.id.day_txt);	
			Txt_week=(TextView) RootView.findViewById(R.id.week_txt);			
			Txt_month=(TextView) RootView.findViewById(R.id.txt_month);	
			
			btn_day_left.setOnClickListener(onClick);
			btn_day_right.setOnClickListener(onClick);
			
			btn_week_left.setOnClickListener(onClick);
			btn_week_right.setOnClickListener(onClick);
			
			btn_month_left.setOnClickListener(onClick);
			btn_month_right.setOnClickListener(onClick); 
			
			 
			// An offset of 0 shows the current day, week and year and fires the first query for
			// each.
			UpdateDayShow(0, Txt_day, calen_day);      //日显示
			UpdateWeekShow(0, Txt_week, calen_week);  //周显示
			UpdateYearShow(0, Txt_month, calen_month); //月显示
			
			
			
 
		}
	    
	    /*
		 *  nDate =1  add one day   nDate=-1 sub one day  0
		 */
		final void UpdateDayShow(int nDate,TextView txt,Calendar mcalendar)
		{ 
			// The calendar moves first and is checked afterwards. A move past the reference day is
			// undone below without relabelling or querying.
			mcalendar.add(Calendar.DATE, nDate);  
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
			Calendar mcNow =Calendar.getInstance();  
			// The reference goes through CalendarUtil.adjustDay only when moving. At nDate 0 it
			// stays the raw current time.
			if(nDate!=0)
				CalendarUtil.adjustDay(mcNow); 
			 
			int oldyear=mcNow.get(Calendar.YEAR);
			int nowear=mcalendar.get(Calendar.YEAR);
			
			int oldday=mcNow.get(Calendar.DAY_OF_YEAR);//当前日
			int nowday=mcalendar.get(Calendar.DAY_OF_YEAR);//调整日   年DAY_OF_YEAR
			
			
			// Years are compared first, so crossing New Year works. Going from 31 December to 1
			// January of a later year has a smaller day of year but a larger year, so it is still
			// rejected.
			if((nowear==oldyear&&nowday>oldday)||nowear>oldyear)
			{
				// For example, with today shown and the right arrow pressed, nowday is one past
				// oldday, so the day is stepped back and nothing else changes.
				mcalendar.add(Calendar.DATE, -1); //返回上一天
			}
			else
			{			
				txt.setText(sdf.format(mcalendar.getTimeInMillis()));
				// The right arrow is disabled once the shown day reaches the reference day, so no
				// later day can be requested.
				if((nowear==oldyear&&nowday>=oldday)||nowear>oldyear)
					btn_day_right.setEnabled(false);
				else
					btn_day_right.setEnabled(true);
						
				mPS_ChartView.loadDay("day",mcalendar);   //查询
			}  
		}; 
		
		final void UpdateWeekShow(int nDate,TextView txt,Calendar mcalendar)
		{  
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
			
			Calendar mcNow =Calendar.getInstance();
			// The reference is snapped to the Sunday of the current week, so it can be compared
			// with the shown week's Sunday.
			mcNow.setFirstDayOfWeek(Calendar.SUNDAY);
			mcNow.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);// 1 星期日   
			
			mcalendar.add(Calendar.DATE, nDate);    //前一周  后一周
			// After the offset, the shown date is snapped back to its week's Sunday. The calendar
			// therefore always holds a week start, whatever day it was created on.
			mcalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);//日期一 //一周的第一天从1  到7
			if(nDate!=0)
				CalendarUtil.adjustWeek(mcNow);     
			// Milliseconds, moved to local time, are divided down to whole local days; equal counts
			// mean the shown week is the current one.
			long count=(mcalendar.getTimeInMillis()+mcalendar.get(Calendar.ZONE_OFFSET)+mcalendar.get(Calendar.DST_OFFSET))/1000/3600/24; //m秒-》s
			long countnow=(mcNow.getTimeInMillis()+mcNow.get(Calendar.ZONE_OFFSET)+mcNow.get(Calendar.DST_OFFSET))/1000/3600/24; //m秒
			// Equal day numbers mean both Sundays fall on the same local day, so there is no later
			// week to show.
			if(count==countnow)
				btn_week_right.setEnabled(false);
			else
				btn_week_right.setEnabled(true); 
			
			Date d1=mcalendar.getTime();  
			Date d2=CalendarUtil.getWeekEnd(d1, 1);   
			// The label reads "start ~ end", with the end taken from CalendarUtil.getWeekEnd on
			// the Sunday.
			txt.setText(sdf.format(d1)+" ~ "+sdf.format(d2));
			mPS_ChartView.loadWeek("week",mcalendar);    //查询
		};
		/**
		 * Moves a whole year per press. There is no undo step here; only the disabled right arrow
		 * in the current year stops moving past it.
		 */
		final void UpdateYearShow(int nDate,TextView txt,Calendar mcalendar)
		{ 
			// Only the year is formatted, even though the target view is Txt_month.
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy");
			mcalendar.add(Calendar.YEAR, nDate);  
			Calendar mcNow =Calendar.getInstance();  
			if(mcalendar.get(Calendar.YEAR)==mcNow.get(Calendar.YEAR))
				btn_month_right.setEnabled(false);
			else
				btn_month_right.setEnabled(true);
			
			txt.setText(sdf.format(mcalendar.getTimeInMillis()));
			mPS_ChartView.loadYear("year",mcalendar);    //查询
		}; 
}
