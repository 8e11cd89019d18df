/*
 * Scans for nearby bands, lists those whose names pass a prefix filter, sorted by signal strength,
 * and moves to the pairing screen when one is tapped. A search tap starts a scan through the bound
 * BLE service with mHandle as the receiver and arms a 6000 ms no-device timeout. Each found device
 * arrives as a message of type 1000 and goes to As_UpdateBleList, which adds or refreshes a row
 * and cancels the timeout. Tapping a row stops the scan and passes its name and address to
 * ActivitySynDataConfig, while skip creates a default device and goes straight to the main screen.
 */
package as.seltatia.ui;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.baselibray.util.Logger;
import as.baselibray.ui.ListViewITTIaAdapter;
import as.baselibray.ui.dialog.MyProgressdialog;
import as.seltatia.application.BindApp;
import as.seltatia.presentview.PresentViewCb;
import as.golfithr.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class ActivityBleBand extends BaseBleActivity implements PresentViewCb {
    /**
     * One map per listed device, keyed by leftText, ItemName, ItemText, ItemAddress, Itemrssi and
     * the two icons; the adapter is built on this list, so changes appear only after
     * notifyDataSetChanged.
     */
    ArrayList<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();
    private ListViewITTIaAdapter mSimpleAdapter;
    private ListView device_list;
    MyProgressdialog mDialog;
    /**
     * Name and address of the tapped row, set in the click handler and returned by GetParentData.
     */
    String mblename;
    String mbleadre;
    private boolean isScaning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blebind);
        mDialog = new MyProgressdialog(this);
        As_InitView();
    }

    public void View_Exit() {
        Intent intent = new Intent(this, MainGolfActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Answers lookups by key: blename gives the tapped name, bleadrr the address, and any other
     * key null; both are null before a row is tapped, and a null key throws NullPointerException.
     */
    public Object GetParentData(String value) {
        if (value.equals("blename"))
            return mblename;
        else if (value.equals("bleadrr"))
            return mbleadre;
        else return null;

    }

    private void As_InitView() {
        device_list = (ListView) findViewById(R.id.device_list);
        mSimpleAdapter = new ListViewITTIaAdapter(this, listItem, R.layout.listview_item_itti_ex);


        device_list.setAdapter(mSimpleAdapter);
        device_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ends the scan before the device is handed on, so the pairing screen does not
                // start while this one is still scanning.
                getBleService().scanLeDevice(false, null);

                Map<String, Object> map = listItem.get(position);
                mblename = (String) map.get("leftText");
                mbleadre = (String) map.get("ItemAddress");

                // ActivitySynDataConfig reads these two extras by the same keys, mblename and
                // ItemAddress; finishing afterwards keeps this list off the back stack.
                Intent intent = new Intent(ActivityBleBand.this, ActivitySynDataConfig.class);
                intent.putExtra("mblename", mblename);
                intent.putExtra("ItemAddress", mbleadre);

                startActivity(intent);

                finish();
            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    protected void onPause() {
        super.onPause();
        // The service may still be unbound or already disconnected, so the scan is stopped only
        // when an instance is present.
        if (getBleService() == null) {
            Logger.verbose("lodel", "getBleService()==null");
        } else getBleService().scanLeDevice(false, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending no-device timeout must not show its dialog once the screen is gone.
        mHandle.removeMessages(4097);
    }

    public void btn_searchdevices(View v) {
        // Closes any progress dialog still showing before a new one opens, so repeated taps do not
        // stack them.
        mDialog.closeProgressDiag();
        mDialog.ShowProgressDiag(getString(R.string.str_searching));
        // The service binds asynchronously: a tap before it is bound scans nothing, and the
        // timeout below reports no devices.
        if (getBleService() != null) getBleService().scanLeDevice(true, mHandle);
        // Removing before sending restarts the 6000 ms timeout on every tap instead of queuing a
        // second no-device message.
        mHandle.removeMessages(4097);
        mHandle.sendEmptyMessageDelayed(4097, 6000);

    }

    public void btn_skip(View v) {
        BindApp.createDefaultDevice();
        Intent intent = new Intent(this, MainGolfActivity.class);
        startActivity(intent);
        finish();
    }

    private Handler mHandle = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1000 carries a found device in obj and its signal strength in arg1; 4097 is
            // the no-device timeout that btn_searchdevices arms and As_UpdateBleList cancels.
            switch (msg.what) {
                case 1000:
                    BluetoothDevice device = (BluetoothDevice) msg.obj;
                    int rssi = msg.arg1;
                    Log.v("BLE", "device:" + device.getName());
                    As_UpdateBleList(device, rssi);
                    break;
                case 4097:
                    mDialog.show_sucessorFailDiag(1, getString(R.string.str_nodevices));
                    break;

                default:
                    break;
            }
        }
    };

    final void As_UpdateBleList(BluetoothDevice device, int rssi) {
        // Names that are null or shorter than 10 characters are dropped before anything else, so a
        // 9-character name never closes the progress dialog.
        if (device.getName() == null || !(device.getName().length() >= 10)) {
            return;
        }

        // Any name of 10 or more characters closes the progress dialog, even one that the prefix
        // check below then rejects.
        mDialog.closeProgressDiag();
        String prefix = device.getName().substring(0, 3);
        // Passes when the first three characters are EGP or start with G, which already covers G01
        // and G02: G01A123456 and EGP0012345 pass, X01A123456 does not.
        if (!(prefix.contains("G01") || prefix.contains("G02") || prefix.contains("EGP") || prefix.startsWith("G"))) return;


        int i = 0;
        boolean updata = false;
        // Searches by address; a match refreshes its strength and shown text and breaks with i
        // below the size, so i equals the size only when the address is new.
        for (i = 0; i < listItem.size(); i++) {
            Map<String, Object> map = listItem.get(i);
            if (device.getAddress().equals(map.get("ItemAddress"))) {
                map.put("Itemrssi", rssi);
                map.put("ItemText", "" + rssi);
                updata = true;
                break;
            }

        }
        if (i == listItem.size()) {
            // A new device gets a full row; Itemrssi must hold an Integer because RssiComparator
            // casts it.
            Map<String, Object> map = new HashMap<String, Object>();

            map.put("left_icon", R.drawable.g_bind);
            // The list shows the name with the "Seltatia HR_" prefix, so the tap handler passes that
            // prefixed name on, not the raw device name.
            map.put("leftText", "Seltatia HR_" + device.getName());
            map.put("ItemText", "" + rssi);
            map.put("ItemAddress", device.getAddress());
            map.put("ItemName", "Seltatia HR_" + device.getName());
            map.put("Itemrssi", rssi);
            map.put("icon_more", R.drawable.more);
            listItem.add(map);
            updata = true;
        }
        Log.v("logdel", "listItem.size():" + listItem.size() + " updata:" + updata);
        // Re-sorts strongest first on every change, so rows can move as strengths update.
        if (updata) {
            Collections.sort(listItem, sort);
            mSimpleAdapter.notifyDataSetChanged();
        }

        // A listed device cancels the pending no-device dialog for this search.
        mHandle.removeMessages(4097);
    }

    // Sorts devices by signal strength, strongest first
    class RssiComparator implements Comparator {
        final ActivityBleBand activity;

        RssiComparator(ActivityBleBand activity) {
            this.activity = activity;

        }


        /**
         * Subtracts the first value from the second so a larger RSSI sorts earlier: for -70 and
         * -50 it returns -50 - (-70) = 20, placing the -50 row first; RSSI values are small enough
         * that the subtraction cannot overflow.
         */
        public int compare(Object obj1, Object obj2) {
            Map<String, Object> map1 = (Map<String, Object>) obj1;
            Map<String, Object> map2 = (Map<String, Object>) obj2;
            return ((Integer) map2.get("Itemrssi")) - ((Integer) map1.get("Itemrssi"));
        }

    }

    ;
    /**
     * One comparator instance reused by every sort in As_UpdateBleList.
     */
    private RssiComparator sort = new RssiComparator(this);

}
