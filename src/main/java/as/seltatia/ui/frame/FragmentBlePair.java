/*
 * Scans for nearby BLE heart-rate devices and lets the user pick one to connect. Scan results
 * reach mHandle as messages and go through As_UpdateBleList, which filters them by name, merges
 * them into listItem by address and keeps the rows sorted by signal strength. A tapped row is
 * connected through BlePairManager, and its name and address are kept for GetParentData. The
 * hosting activity must call Regsiter_ToActivityCb before the fragment pauses or a row is tapped,
 * because the BLE service is reached through that callback. Bound devices are listed separately
 * only when isShowBindDeviceslist is true.
 */
package as.seltatia.ui.frame;

import android.app.Fragment;
import android.app.FragmentManager;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import as.baselibray.ui.BaseListView;
import as.seltatia.presenter.BlePairManager;
import app.seltatia.dao.dbentity.BleDeviceList;
import as.seltatia.presentview.PresentViewCb;
import as.seltatia.ui.FrameToActivityCb;
import as.golfithr.R;

import com.cyroren.service.BluetoothLeService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentBlePair extends Fragment implements PresentViewCb {
    private View RootView;
    private BaseListView mListView;
    private BaseListView mbindListView;
    private LinearLayout bind_devices_layout;
    private SimpleAdapter mSimpleAdapter;
    private SimpleAdapter mbindSimpleAdapter;

    public FragmentManager fragmentManager;
    BlePairManager mPS_BlePair;
    FrameToActivityCb mToActivityCb;
    ArrayList<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();

    private ArrayList<Map<String, Object>> bindlistItem = new ArrayList<Map<String, Object>>();

    private List<BleDeviceList> devicelistdata = new ArrayList<>();
    private boolean isShowBindDeviceslist=false;//是否展示已经绑定的设备列表

    String mblename;
    String mbleadre;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RootView = inflater.inflate(R.layout.frame_layout_blepair, container, false);
        fragmentManager = getFragmentManager();
        // A view rebuilt from the back stack releases the manager of the view before it.
        if (mPS_BlePair != null)
            mPS_BlePair.release();
        mPS_BlePair = new BlePairManager(getActivity(), this);
        As_initView();
        // As_initBindList must run after As_initView, since bind_devices_layout is only looked up
        // there.
        if(isShowBindDeviceslist){
            As_initBindList();
        }
        return RootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("logdel","FragmentBlePair onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v("logdel","FragmentBlePair onPause");
        // Stops any running scan so results no longer arrive while the screen is hidden.
        mToActivityCb.Cb_GetBleService().scanLeDevice(false, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPS_BlePair.release();
        mPS_BlePair = null;
        Log.v("logdel","FragmentBlePair onDestroy");
    }

    @Override
    public void View_Exit() {
        mToActivityCb.Cb_Activity(this, "0");
    }

    @Override
    public Object GetParentData(String key) {
        // Returns the name and address of the last tapped row, or null for both before any tap.
        if (key.equals("blename")) return mblename;
        if (key.equals("bleadrr")) return mbleadre;
        return null;
    }

    public void Regsiter_ToActivityCb(FrameToActivityCb tocb) {
        mToActivityCb = tocb;
    }

    /**
     * 绑定已经绑定的设备
     */
    private void As_initBindList() {
        devicelistdata = mPS_BlePair.getDevices();
        // With no stored devices the whole bound-device section is hidden instead of showing an
        // empty list.
        if (devicelistdata.size() == 0) {
            bind_devices_layout.setVisibility(View.GONE);
        } else {
            bind_devices_layout.setVisibility(View.VISIBLE);
            for (BleDeviceList record : devicelistdata) {
                Map<String, Object> item = new HashMap<String, Object>();
                item.put("ItemName", record.getDeviceName());
                item.put("ItemAddress", record.getMacAddress());
                // The third column holds text here, unlike scan rows, where it holds the RSSI
                // number.
                if (record.isConnected()) {
                    item.put("Itemrssi", "current use");
                } else {
                    item.put("Itemrssi", " ");
                }
                bindlistItem.add(item);
            }

        }
    }

    /**
     * UI控件初始化
     */
    private void As_initView() {
        bind_devices_layout=(LinearLayout)RootView.findViewById(R.id.bind_devices_layout);
        mListView = (BaseListView) RootView.findViewById(R.id.listView);
        // Both adapters read listItem and bindlistItem directly, so changing those lists and
        // calling notifyDataSetChanged is how rows are updated.
        mSimpleAdapter = new SimpleAdapter(getActivity(), listItem, R.layout.listview_item, new String[]{"ItemName", "ItemAddress", "Itemrssi"},
                new int[]{R.id.ble_name, R.id.ble_address, R.id.ble_rssi});
        mListView.setAdapter(mSimpleAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's stored name includes the display prefix added in As_UpdateBleList.
                mblename = (String) listItem.get(position).get("ItemName");
                mbleadre = (String) listItem.get(position).get("ItemAddress");
                mPS_BlePair.showConnecting();
                // The scan is stopped before connecting, so scan results no longer arrive during
                // the connection attempt.
                mToActivityCb.Cb_GetBleService().scanLeDevice(false, null);
                mPS_BlePair.connectDevice(mToActivityCb.Cb_GetBleService(), mbleadre);
            }
        });

        //初始化设备列表
        mbindListView = (BaseListView) RootView.findViewById(R.id.bind_listView);
        mbindSimpleAdapter = new SimpleAdapter(getActivity(), bindlistItem, R.layout.listview_item, new String[]{"ItemName", "ItemAddress", "Itemrssi"},
                new int[]{R.id.ble_name, R.id.ble_address, R.id.ble_rssi});
        mbindListView.setAdapter(mbindSimpleAdapter);
        mbindListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        TextView mtitle = (TextView) RootView.findViewById(R.id.title);
        mtitle.setText(getString(R.string.app_name));
        ImageButton mbutton = (ImageButton) RootView.findViewById(R.id.btn_back);
        mbutton.setVisibility(View.VISIBLE);
        mbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentManager.popBackStack();
            }
        });
    }

    /**
     * The service posts each result to mHandle, which passes it on to As_UpdateBleList.
     */
    public void As_ScanBle(BluetoothLeService bleservice, boolean isStart) {
        bleservice.prepareScan();
        bleservice.scanLeDevice(isStart, mHandle);
    }

    final void As_UpdateBleList(BluetoothDevice mdevice, int rssi) {
        boolean isblefind = false;
        boolean updata = false;
        // Names shorter than 10 characters, and devices with no name, are dropped before the
        // prefix check.
        if (mdevice.getName() == null || mdevice.getName().length() < 10) {
            return;
        }
        String prefix = mdevice.getName().substring(0, 3);

        // A name is kept if its first three characters contain G01, G02 or EGP, or start with G.
        // For example, "G01ABCDEFG" passes and "HRM1234567" is dropped.
        if (!(prefix.contains("G01") || prefix.contains("G02")
                || prefix.contains("EGP")||prefix.startsWith("G"))) {
            return;
        }

        int i = 0;
        // When a row with the same address exists, only its RSSI is replaced and the loop stops
        // early, so i stays below the list size.
        for (i = 0; i < listItem.size(); i++) {
            Map<String, Object> item = listItem.get(i);
            if (mdevice.getAddress().equals(item.get("ItemAddress"))) {
                item.put("Itemrssi", rssi);
                isblefind = true;
                break;
            }
        }
        // i equals the size only when no row matched the address, which makes this the new-device
        // branch.
        if (i == listItem.size()) {
            HashMap<String, Object> item = new HashMap<String, Object>();
            // A device already stored with the same address and raw advertised name is not offered
            // again. The list is only filled when the bound list is shown.
            if (devicelistdata != null && devicelistdata.size() > 0) {
                for (BleDeviceList record : devicelistdata) {
                    if (record.getMacAddress().equals(mdevice.getAddress()) &&
                            record.getDeviceName().equals(mdevice.getName())) {
                        return;
                    }
                }
            }
            item.put("ItemAddress", mdevice.getAddress());
            // Rows show a fixed prefix before the advertised name, for example "Seltatia HR_"
            // followed by "G01xxxxxxx".
            item.put("ItemName", "Seltatia HR_" + mdevice.getName());
            item.put("Itemrssi", rssi);
            listItem.add(item);
            updata = true;
        } else if (isblefind) {
            updata = true;
        }
        Log.v("logdel", "listItem.size():" + listItem.size() + " updata:" + updata);
        if (updata) {
            // The list is re-sorted after both an update and an insert, so the order always
            // follows the latest RSSI values.
            Collections.sort(listItem, sort);
            mSimpleAdapter.notifyDataSetChanged();
        }
    }

    private RssiComparator sort = new RssiComparator();

    /**
     * Orders rows by descending RSSI. For p1 at -50 and p2 at -70, the result is -70 - (-50) =
     * -20, so p1 sorts first. Every row in listItem must hold an Integer under "Itemrssi".
     */
    class RssiComparator implements Comparator {//实现Comparator接口

        public int compare(Object object1, Object object2) {// 实现接口中的方法
            Map p1 = (Map) object1; // 强制转换
            Map p2 = (Map) object2;
            return ((int) p2.get("Itemrssi") - (int) p1.get("Itemrssi"));
        }
    }

    private Handler mHandle = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Message 1000 carries the found device in obj and its RSSI in arg1.
                case 1000:
                    BluetoothDevice mBluetoothDevice = (BluetoothDevice) msg.obj;
                    int rssi = msg.arg1;
                    Log.v("BLE", "device:" + mBluetoothDevice.getName());
                    As_UpdateBleList(mBluetoothDevice, rssi);
                    break;
            }
        }
    };
}
