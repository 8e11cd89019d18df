/*
 * Runs the reminder tab of the band app. A list fragment stays at the base, an editor fragment is
 * stacked over it, and a week or type setting fragment is stacked over the editor. Fragments
 * report to the activity through Cb_Activity with string keys. The activity then pushes fragments
 * onto the back stack, mirrors each push in Fragmentlist and switches the title-bar buttons. Data
 * comes from AlertPresenter: while connected, onResume queries the band after a delay, and
 * otherwise it loads the stored reminders. Both paths report through msqlresult into the list
 * fragment, and SynBleSucess closes the editor and reloads the same way.
 */
package as.seltatia.ui;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.baselibray.util.Logger;
import as.baselibray.ui.dialog.MyProgressdialog;
import as.seltatia.util.DisplayHelper;
import as.seltatia.application.ConnectionState;
import as.seltatia.cinterface.PresentGetBleService;
import as.seltatia.presenter.AlertPresenter;
import as.seltatia.presentview.PS_GetFromSqlResult;
import as.seltatia.presentview.PS_SynBleResult;
import as.seltatia.ui.frame.FragmentAlertMain;
import as.seltatia.ui.frame.FragmentAlertOp;
import as.seltatia.ui.frame.FragmentAlertSett;
import as.golfithr.R;

import com.cyroren.model.RemindData;
import com.cyroren.service.BluetoothLeService;

import java.util.ArrayList;
import java.util.List;

public class MainAlertActivity extends BaseBleFragmentActivity implements PresentGetBleService, PS_SynBleResult,FrameToActivityCb{

	private ImageButton btn_add;
	private TextView Save_txt;
	private TextView edit_txt;
	private ImageButton mbtn_back;
	
	AlertPresenter mPS_Alert;
	MyProgressdialog mDialog;
	
	/**
	 * Mirrors the fragments on screen, with the top one last. Cb_Activity appends and
	 * btn_return_clicked removes the last element. The code reads the last element to decide what
	 * the back and save buttons act on.
	 */
	private List<Fragment> Fragmentlist=new ArrayList<Fragment>();
	FragmentAlertMain mFragmentAlertMain;
	private FragmentAlertOp mFragmentAlertOp;
	private FragmentAlertSett mFragmentAlertSett;
	/**
	 * One shared object is filled by both the editor's and the setting fragment's right_txt_save.
	 * Setting values reach the editor through UpdatWhenExitOtherFragment, and the editor's save
	 * hands the same object to saveData.
	 */
	private RemindData mRemindData=new RemindData();

	/**
	 * Also carries the delayed queries posted by onResume and SynBleSucess, which is why onDestroy
	 * clears all its callbacks.
	 */
	private Handler mHandler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Both message codes force the list fragment to redraw, and the code itself is passed
			// on to UpdateShow.
			case 4096:
				//强制更新一次数据
				mFragmentAlertMain.UpdateShow(msg.what);
				break;
			case 4097:
				//强制更新一次数据
				mFragmentAlertMain.UpdateShow(msg.what);
				break;
			}
		}
	};
	
	PS_GetFromSqlResult msqlresult=new PS_GetFromSqlResult() {
		@Override
		public void getSucess(Object object) {
			mDialog.closeProgressDiag();
			Logger.verbose("test1234", "getSucess data:"+object);
			// A null result closes the progress but leaves the list as it was.
			if(object!=null){
				mFragmentAlertMain.UpdateShowData(object);
			}
		}
		
		public void getFail(String message) {
			// The band did not answer: the progress closes and the stored reminders are shown.
			mDialog.closeProgressDiag();
			// Reusing msqlresult means the stored data reaches the list through getSucess, like a
			// band result.
			mPS_Alert.loadData(0, 0, msqlresult);
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The presenter must exist before Cr_InitView, because Fragment_init hands mPS_Alert to
		// the list fragment through regsiterPs.
		mPS_Alert=new AlertPresenter(this,this, this);
		Cr_InitView();
		mDialog=new MyProgressdialog(this);
		// Gives the list an empty state until the load started in onResume returns.
		ArrayList<RemindData> list=new ArrayList<RemindData>();
		if(null!=mFragmentAlertMain){
			mFragmentAlertMain.UpdateShowData(list);
		}
		
	}
	
	private View.OnClickListener btn_clock = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Each tab button starts the other main activity and finishes this one.
			// overridePendingTransition(0, 0) makes the swap show no animation.
			if (v.getId() == R.id.btn_setting) {
				Intent intent = new Intent(MainAlertActivity.this, MainSettingActivity.class);
				MainAlertActivity.this.startActivity(intent);
				MainAlertActivity.this.finish();
				overridePendingTransition(0, 0);
			}else if (v.getId() == R.id.btn_chart) {
				Intent intent = new Intent(MainAlertActivity.this, MainChartActivity.class);
				MainAlertActivity.this.startActivity(intent);
				MainAlertActivity.this.finish();
				overridePendingTransition(0, 0);
			}else if (v.getId() == R.id.btn_map) {
				Intent intent = new Intent(MainAlertActivity.this, MainGolfActivity.class);
				MainAlertActivity.this.startActivity(intent);
				MainAlertActivity.this.finish();
				overridePendingTransition(0, 0);
			}else if (v.getId() == R.id.title_right_txt) {
				right_txt_function(v);
			}else if (v.getId() == R.id.title_right_secondtxt) {
				right_edit_txt_function(v);
			}else if (v.getId() == R.id.btn_add) {
				As_EntryAddNewAlarm();
			}
		}
	};
	
	@Override
	public void Cb_Activity(Fragment fragment, String type) {
		 Logger.verbose("test1234", "Cb_Activity index:"+type);
		if(type.equals("openalertop")){
			//打开新的界面
			mbtn_back.setVisibility(View.VISIBLE);
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			DisplayHelper.hideFragment(transaction, mFragmentAlertMain);
			if(null!=mFragmentAlertOp){
				// With the reference cleared, the null check below always holds, so each call
				// builds a fresh editor on top of the hidden list.
				mFragmentAlertOp=null;
			}
			if (mFragmentAlertOp == null) {
				mFragmentAlertOp=new FragmentAlertOp();
				transaction.add(R.id.content, mFragmentAlertOp);
				transaction.addToBackStack(type);
				
				// When selectedRemind is null, FragmentAlertOp gets no arguments, which is the add-new
				// case. As_EntryAddNewAlarm clears selectedRemind before it gets here.
				if(DisplayHelper.selectedRemind!=null){
					Bundle bundle=new Bundle();
					bundle.putSerializable("reminddata", DisplayHelper.selectedRemind);
					mFragmentAlertOp.setArguments(bundle);
				}
				//注册
				mFragmentAlertOp.Regsiter_ToActivityCb(this);
			}
			transaction.show(mFragmentAlertOp);
			transaction.commit();
			Fragmentlist.add(mFragmentAlertOp);
		}else if(type.equals("week")||type.equals("type")){
			if(null!=mFragmentAlertSett){
				mFragmentAlertSett=null;
			}
			//设置写一份新的到list里面
			mbtn_back.setVisibility(View.VISIBLE);
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			DisplayHelper.hideFragment(transaction, mFragmentAlertOp);
			if (mFragmentAlertSett == null) {
				mFragmentAlertSett=new FragmentAlertSett();
				//传递
				mFragmentAlertSett.setScreenType(type);
				transaction.add(R.id.content, mFragmentAlertSett);
				transaction.addToBackStack(type);
				//注册
				mFragmentAlertSett.Regsiter_ToActivityCb(this);
			}
           transaction.show(mFragmentAlertSett);
           transaction.commit();
           Fragmentlist.add(mFragmentAlertSett);
		}else if(type.equals("showrightbtnon")){
			// Add and edit reappear only when the list is on top. For example, with Fragmentlist
			// [main, op] the top is op, so the buttons stay as they are.
			if(Fragmentlist.size()==0||Fragmentlist.get(Fragmentlist.size()-1)==mFragmentAlertMain){
				btn_add.setVisibility(View.VISIBLE);
				edit_txt.setVisibility(View.VISIBLE);
				Save_txt.setVisibility(View.GONE);
			}
			 
		}else if(type.equals("showrightbtnoff")){
			btn_add.setVisibility(View.GONE);
			edit_txt.setVisibility(View.GONE);
		}else if(type.equals("op_saveshow")){
			Save_txt.setVisibility(View.VISIBLE);
			btn_add.setVisibility(View.GONE);
			edit_txt.setVisibility(View.GONE);
		}else if(type.equals("op_savehide")){
			Save_txt.setVisibility(View.GONE);
			edit_txt.setVisibility(View.GONE);
		}
		
	}
	
	@Override
	protected void onResume() {
		 super.onResume();
		 
		 Logger.verbose("test123", "alert onResume onResume");
		 
		if(ConnectionState.getInstance().isConnected()){
			// Waits 300 ms before showing the progress and querying the band through the
			// presenter.
			mHandler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					mDialog.ShowProgressDiag(getString(R.string.str_syndata));
					mPS_Alert.queryAll(msqlresult);
				}
			}, 300);
		}else{
			mPS_Alert.loadData(0, 0, msqlresult);
		}
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A delayed query must not run once the presenter is gone.
		mHandler.removeCallbacksAndMessages(null);
		if(mPS_Alert!=null){
			mPS_Alert.disconnect();
			mPS_Alert=null;
		}
	}
	
	@Override
	public BluetoothLeService Cb_GetBleService() {
		return getBleService();
	}
	
	@Override
	public void SynBleSucess(String object) {
		// The band accepted the save, so the editor is popped first. The list then reloads after
		// 600 ms, from the band or from storage, depending on the connection.
		btn_return_clicked(null);
		if(ConnectionState.getInstance().isConnected()){
			mHandler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					mDialog.ShowProgressDiag(getString(R.string.str_syndata));
					mPS_Alert.queryAll(msqlresult);
				}
			}, 600);
		}else{
			mPS_Alert.loadData(0, 0, msqlresult);
		}
	}

	@Override
	public void SynBleFail(String object) {
	}
	
	private void Cr_InitView(){
		mbtn_back=(ImageButton) findViewById(R.id.btn_back);
		mbtn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btn_return_clicked(null);
			}
		});
		// These views come from the base class. btn_alert is marked selected as the current tab
		// and gets no listener.
		title.setText(getString(R.string.app_name));
		btn_alert.setSelected(true);
		btn_mainset.setOnClickListener(btn_clock);
		btn_chart.setOnClickListener(btn_clock);
		btn_map.setOnClickListener(btn_clock);
		//初始化右边的布局
		Save_txt=(TextView) findViewById(R.id.title_right_txt);
		Save_txt.setOnClickListener(btn_clock);
		btn_add=(ImageButton) findViewById(R.id.btn_add);
		btn_add.setOnClickListener(btn_clock);
		edit_txt=(TextView) findViewById(R.id.title_right_secondtxt);
		edit_txt.setOnClickListener(btn_clock);
		Fragment_init();
	}
	
	private void Fragment_init() {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Only the first call creates the list fragment. It is added without addToBackStack, so
		// popping the back stack never removes it.
		if (mFragmentAlertMain == null) {
			mFragmentAlertMain=new FragmentAlertMain();
			transaction.add(R.id.content, mFragmentAlertMain);
			//注册
			mFragmentAlertMain.Regsiter_ToActivityCb(this);
			mFragmentAlertMain.regsiterPs(mPS_Alert);
			Fragmentlist.add(mFragmentAlertMain);
		}
		
		transaction.show(mFragmentAlertMain);
		transaction.commit();
	}
	
	final void As_EntryAddNewAlarm(){
		// Clearing the selection makes the editor open empty for a new reminder.
		DisplayHelper.selectedRemind=null;
		// Ten reminders is the limit: at 10 items the presenter shows its maximum alert, and at 9
		// the editor opens.
		if(mFragmentAlertMain.GetListItemNum()>=10){
			mPS_Alert.showMaxAlert();
		}else{
			Cb_Activity(null,"openalertop");
		}
	}
	
	final void btn_return_clicked(View v){
		// When leaving the editor, Save is hidden. Add and edit come back only if the list has at
		// least one item.
		if(Fragmentlist.size()>0&&Fragmentlist.get(Fragmentlist.size()-1) instanceof FragmentAlertOp){
			Logger.verbose("test123", "btn_return_clicked 123");
			Save_txt.setVisibility(View.GONE);
			if(mFragmentAlertMain.GetListItemNum()>0){
				btn_add.setVisibility(View.VISIBLE);
				edit_txt.setVisibility(View.VISIBLE);
			}else{
				edit_txt.setVisibility(View.GONE);
				btn_add.setVisibility(View.GONE);
			}
		}
		fragmentManager.popBackStack();
		// popBackStack only schedules the pop, so the count read right after still includes the
		// popped entry. For example, with only the editor pushed the count is 1 and back is
		// hidden, while with setting over editor it is 2 and back stays.
		int num = fragmentManager.getBackStackEntryCount();
		if(Fragmentlist.size()>0){
			// Fragmentlist shrinks in step with each back press, so its last element keeps
			// matching the visible fragment.
			Fragmentlist.remove(Fragmentlist.size()-1);
		}
      
		if(num==1){
			mbtn_back.setVisibility(View.GONE);
		}
	}
	
	public void right_txt_function(View v){
		//区分两种情况
		if(Fragmentlist.size()>0){
			Fragment fragment=Fragmentlist.get(Fragmentlist.size()-1);
			if(fragment instanceof FragmentAlertOp){
				int num=((FragmentAlertOp) fragment).right_txt_save(mRemindData);
				//保存
				mPS_Alert.saveData(num, mRemindData);
			}else if(fragment instanceof FragmentAlertSett){
				String checkstr=((FragmentAlertSett) fragment).right_txt_save(mRemindData);
				Logger.verbose("test1234", "repeat:"+mRemindData.weekRepeat);
				Logger.verbose("test1234", "remind_type:"+mRemindData.alertType);
				//在这里保存一下数据 设置的数据
				if(checkstr==null){
					mFragmentAlertMain.WeekError();
				}else{
					mFragmentAlertOp.UpdatWhenExitOtherFragment(mRemindData,checkstr);
					btn_return_clicked(null);
				}
			}
		}
	}
	
	public void right_edit_txt_function(View v){
		// The button toggles by comparing its current label with str_save. The list fragment gets
		// true to enter edit mode and false to leave it.
		if(edit_txt.getText().toString().equals(getString(R.string.str_save))){
			//点击保存数据
			edit_txt.setText(getString(R.string.str_edit));
			mFragmentAlertMain.right_edit_txt_function(false);
		}else{
			//出现编辑按钮
			edit_txt.setText(getString(R.string.str_save));
			mFragmentAlertMain.right_edit_txt_function(true);
		}
	}

	@Override
	public BluetoothLeService GetBleService() {
		return getBleService();
	}
}
