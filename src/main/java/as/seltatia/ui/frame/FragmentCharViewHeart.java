/*
 * Shows a heart-rate line chart for one day, with left and right arrows to change the day.
 * calen_day holds the shown day, and UpdateDayShow moves it, refuses days after the reference day,
 * relabels, and asks ChartPresenter to load that day. The presenter reports back through
 * mPresentCbToView, which is posted to the main thread. Cmd 0 fills the max text and Cmd 1 fills
 * the average text.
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
import as.baselibray.ui.LineChartViewPublic;
import as.seltatia.presenter.ChartPresenter;
import as.seltatia.presentview.PresentCbToView;
import as.seltatia.ui.FrameToActivityCb;
import as.golfithr.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FragmentCharViewHeart  extends Fragment 
{
	private View 					RootView; 
	private LineChartViewPublic				mLineChart;
	private ChartPresenter				mPS_Heart;
	    
    
    private FrameToActivityCb	mToActivityCb;
    
    private ImageButton btn_day_left,
	btn_day_right;

    
	TextView Txt_day,Txt_data_avg,Txt_data_max;
    
    
    Calendar calen_day;
	    @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                             Bundle savedInstanceState) 
	    {   
		     super.onCreate( savedInstanceState ) ;
		     RootView=inflater.inflate(R.layout.frame_layout_chatviewheart, container, false) ;      
		     // The calendar must exist before As_initView, whose first UpdateDayShow moves it and
		     // reads it.
		     calen_day=Calendar.getInstance();    
		     As_initView();  
		     
		     
		     return RootView ;
	    }
	    

		@Override
		public void onResume() {
			super.onResume(); 
			Log.v("logdel", "FragmentCharViewHeart onResume");
		}

		
	    @Override
		public void onPause() {
	    	super.onPause();
		}

		@Override
		public void onDestroy() 
	    {
			super.onDestroy();    
		}

    
	    

	    public void Regsiter_ToActivityCb(FrameToActivityCb c)
		{
			mToActivityCb=c;
		}
	    
	    private View.OnClickListener onClick=new View.OnClickListener() { 
			@Override
			public void onClick(View v) { 
				// The ids differ, so at most one branch runs. Left moves back one day and right
				// moves forward one day.
				if(v.getId()==R.id.btn_day_left)
					UpdateDayShow(-1, Txt_day, calen_day);
				else if(v.getId()==R.id.btn_day_right)
					UpdateDayShow(1, Txt_day, calen_day);  
			}
		}; 
		
		private void  As_initView()
		{
			// Views and buttons are looked up before UpdateDayShow, which sets btn_day_right and
			// writes Txt_day.
			Txt_data_max=(TextView) RootView.findViewById(R.id.data_max);
	    	Txt_data_avg=(TextView) RootView.findViewById(R.id.data_avg); 
	    	
	    	btn_day_left=(ImageButton) RootView.findViewById(R.id.btn_day_left);
			btn_day_right=(ImageButton) RootView.findViewById(R.id.btn_day_right);
			Txt_day=(TextView) RootView.findViewById(R.id.day_txt);
			
			
			btn_day_left.setOnClickListener(onClick);
			btn_day_right.setOnClickListener(onClick);
			
			mLineChart=(LineChartViewPublic)RootView.findViewById(R.id.linechart);  //图表控件
			mLineChart.ShowXcontrollerShowSpec();
			
			/*
			 * 心率视图控制器
			 * */
			mPS_Heart=new ChartPresenter(getActivity(), mPresentCbToView,mLineChart);
			
			// This runs after the presenter is built, because it calls mPS_Heart.loadChart. An
			// offset of 0 shows and loads the current day.
			UpdateDayShow(0, Txt_day, calen_day);   
		} 
		
		/*
		 *  nDate =1  add one day   nDate=-1 sub one day  0
		 */
		final void UpdateDayShow(int nDate,TextView txt,Calendar mcalendar)
		{ 
			// The calendar moves first and is checked afterwards. A move past the reference day is
			// undone below, with no relabel and no load.
			mcalendar.add(Calendar.DATE, nDate);  
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
			Calendar mcNow =Calendar.getInstance();  
			if(nDate!=0)
				CalendarUtil.adjustDay(mcNow); 
			 
			int oldyear=mcNow.get(Calendar.YEAR);
			int nowear=mcalendar.get(Calendar.YEAR);
			
			int oldday=mcNow.get(Calendar.DAY_OF_YEAR);//当前日
			int nowday=mcalendar.get(Calendar.DAY_OF_YEAR);//调整日   年DAY_OF_YEAR
			
			
			// The year is compared first, so a move into a later year is rejected even when its
			// day of year is smaller.
			if((nowear==oldyear&&nowday>oldday)||nowear>oldyear)
			{
				mcalendar.add(Calendar.DATE, -1); //返回上一天
			}
			else
			{			
				txt.setText(sdf.format(mcalendar.getTimeInMillis()));
				// Reaching the reference day disables the right arrow, so the user cannot step
				// into the future.
				if((nowear==oldyear&&nowday>=oldday)||nowear>oldyear)
					btn_day_right.setEnabled(false);
				else
					btn_day_right.setEnabled(true);
						
				// The chart query is reached only for an accepted day.
				mPS_Heart.loadChart("day", mcalendar);
			}  
		}; 
		
		/*
		 * 心率视图控制器回调
		 * */
		private  PresentCbToView  mPresentCbToView =new PresentCbToView()
		{ 
			
			// Every key returns null; this view offers no data to the presenter.
			public Object GetParentData(String Key) {  
				return null;
			} 
			@Override
			public void UpdateView(final int Cmd, final String result) 
			{ 
				// Presenter results may come off the UI thread, so the text is set through the main
				// looper, which runs it every time; after the screen is left it sets detached views.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {  
                    	// Any Cmd other than 0 or 1 is ignored.
                    	if(Cmd==0)
    						Txt_data_max.setText(result);
    					else if(Cmd==1)
    						Txt_data_avg.setText(result);
                    }
                });
				
			}
		};  


}
