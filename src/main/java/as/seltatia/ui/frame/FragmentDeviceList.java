/*
 * Lists nearby Bluetooth LE devices and connects to the one the user taps. Scan results arrive on
 * mHandle as message 1000, with the device in obj and the RSSI in arg1. As_UpdateBleList filters
 * them, merges them by address, sorts them by signal strength, and refreshes the SimpleAdapter
 * over listItem. A tap stores the name and address, which GetParentData exposes, stops scanning,
 * and hands the address to BlePairManager to connect. The pair manager is initialised on resume
 * and released on pause, where scanning also stops. Regsiter_ToActivityCb must be called before
 * pause or any tap, since both use mToActivityCb.
 */
package as.seltatia.ui.frame;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import as.seltatia.presenter.BlePairManager;
import as.seltatia.presentview.PresentViewCb;
import as.seltatia.ui.FrameToActivityCb;
import as.golfithr.R;

import com.cyroren.service.BluetoothLeService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class FragmentDeviceList extends Fragment  implements PresentViewCb  
{
	private View 							RootView;
	private ListView 						mListView ;
	private SimpleAdapter					mSimpleAdapter;
	ArrayList	<Map<String , Object>>		listItem =new ArrayList<Map<String,Object>>();  
	BlePairManager							mPS_BlePair;
	
	FrameToActivityCb						mToActivityCb;
	String 									mblename,mbleadre;
	
	/**
	 * Built with no Looper argument, so the handler binds to the looper of the thread that
	 * constructs the fragment. Scan messages are handled on that thread.
	 */
	@SuppressLint("HandlerLeak") 
	private Handler mHandle =new Handler() 
	{ 
			
		@Override
		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg); 
			switch(msg.what )
			{
				// Only what 1000 is handled; other message codes are ignored.
				case 1000:  // 扫描到蓝牙设备
					BluetoothDevice  device =(BluetoothDevice) msg.obj ; 
					int rssi = msg.arg1; 
					Log.v("BLE", "device:"+device.getName()) ; 
					As_UpdateBleList(device, rssi);  
					break; 
			}  
		}	 
	};
	
	@Override
	public View  onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
	    super.onCreate( savedInstanceState ) ;
	    RootView=inflater.inflate(R.layout.frame_layout_blepair, container, false) ; 
	    As_initView();
	    // Created in onCreateView, so it exists before onResume calls init.
	    mPS_BlePair=new BlePairManager(getActivity(), this);
	    return RootView ;
	}  
	
	@Override
	public void onResume() 
	{
		super.onResume(); 
		Log.v("logdel", "FragmentBlePair onResume");	
		mPS_BlePair.init();  
	}

	@Override
	public void onPause() 
	{ 
		super.onPause();
		Log.v("logdel", "FragmentBlePair onPause");			
		mPS_BlePair.release(); 
		// Scanning is stopped with a null handler whenever the screen is left.
		mToActivityCb.Cb_GetBleService().scanLeDevice(false, null);
	}

	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		Log.v("logdel", "FragmentBlePair onDestroy");			
	}

	/* 
	 *弹出界面退出回调
	 * */
	@Override
	public void View_Exit() {
		mToActivityCb.Cb_Activity(this,"0");	
	}
	
	public Object GetParentData(String Key)
	{
		// The address key is spelled "bleadrr", and callers must use that exact spelling. Other
		// keys give null.
		if(Key.equals("blename"))
		{
			return mblename;
		}
		else if(Key.equals("bleadrr"))
		{
			return mbleadre;
		}
		return null;
	}
	
	public void Regsiter_ToActivityCb(FrameToActivityCb c)
	{
		mToActivityCb=c;
	}
   
	/*
	 *测试UI初始化  Fragment 
	 * */
	private void As_initView()
	{ 
		mListView=(ListView)RootView.findViewById(R.id.listView);
		/*
		 * 适配器 创建和显示
		 * */  
		mSimpleAdapter=new SimpleAdapter(getActivity(), listItem, //AndroidManifest.xml存放的Activity 
				R.layout.listview_item,
							new String[]{"ItemName","ItemAddress","Itemrssi"}, 
							new int[]{R.id.ble_name,R.id.ble_address,R.id.ble_rssi}); 
		mListView.setAdapter(mSimpleAdapter);  
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) 
			{ 
				/*
				 *连接蓝牙设备
				 * */
				mblename=(String) listItem.get(position).get("ItemName");
				mbleadre=(String) listItem.get(position).get("ItemAddress");  
				mPS_BlePair.showConnecting();  
				// The scan is stopped before connecting, so no new results arrive during the
				// connection attempt.
				mToActivityCb.Cb_GetBleService().scanLeDevice(false, null);
				mPS_BlePair.connectDevice(mToActivityCb.Cb_GetBleService(), mbleadre); 
				/*
				 * 
				 * 服务格式及用法
				 * 为实现数据的传递 开放了pulic GetParentData（key）
				 * 在fargment传递回调函数 mToActivityCb.Cb_Activity( object ,key); 
				 * */
				
			}
		});  
		
	}  
	
	/**
	 * mHandle is passed so that scan results reach handleMessage as message 1000. bEnabled false
	 * stops the scan.
	 */
	public void As_ScanBle(BluetoothLeService mLeService ,boolean bEnabled)
	{
		mLeService.prepareScan();
		mLeService.scanLeDevice(bEnabled, mHandle);
	}
	
	final void As_UpdateBleList(BluetoothDevice device,int rssi )
	{  
		// Devices with no name, or a name shorter than 10 characters, are dropped. For example, a
		// 3-character name never appears in the list.
		if(device.getName()==null||device.getName().length()<10)
			return; 
		boolean bUpdate=false; 
		boolean bFound=false; 
		// A linear search by address keeps one row per device. A repeat sighting only replaces
		// that row's RSSI.
		for(int i=0;i<listItem.size();i++)
		{ 
			if(device.getAddress().equals( listItem.get(i).get("ItemAddress")))
			{
				listItem.get(i).put("Itemrssi", rssi);
				bFound=true;
				bUpdate=true;
				break;
			} 
		} 
		if(!bFound)
		{
			Map<String, Object>	 mMap=new HashMap<String, Object>();
			mMap.put("ItemAddress",device.getAddress());
			mMap.put("ItemName",device.getName());
			mMap.put("Itemrssi",rssi); 
			listItem.add(mMap);   
			bUpdate=true;
		} 
		Log.v("logdel", "listItem.size():"+listItem.size()+" updata:"+bUpdate);
		if(bUpdate)
		{
			// The list is re-sorted after each change, so rows can move as signal strength
			// changes.
			Collections.sort(listItem, sort);  
			mSimpleAdapter.notifyDataSetChanged();
		}
		
	}
	
	// 排序    
    private RssiComparator sort = new RssiComparator(); 
    
    // 排序内部类
    class RssiComparator  implements Comparator {
        public int compare(Object arg0, Object arg1) { 
             
             Map mapObject1=(Map) arg0;
             Map mapObject2=(Map) arg1;
             int i1 = (Integer) mapObject1.get("Itemrssi");
             int i2 = (Integer) mapObject2.get("Itemrssi"); 
             
            // Descending RSSI puts the strongest signal first. For example, compare with -40 and
            // -70 returns -70 - (-40) = -30, so the -40 row comes first.
            return i2 - i1;
        }

    }  
}
