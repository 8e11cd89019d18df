/*
 * Hosts the main screen: onCreate sets up the title and tab buttons, then attaches one
 * FragmentGolfMain under the tag "golfmain" and registers itself as its callback. A shared click
 * listener switches to the settings, chart or alert activity and finishes this one, or opens a
 * dialog of stored devices when the title is tapped. Picking a device rewrites each stored
 * device's connected flag, reloads the current device through BindApp and asks the BLE service to
 * connect to its MAC address. onResume and onDestroy report this activity to BindApp, passing 1
 * and 0.
 */
package as.seltatia.ui;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.baselibray.util.AppUtil;
import as.seltatia.application.BindApp;
import as.seltatia.dao.impl.BleDeviceDao;
import app.seltatia.dao.dbentity.BleDeviceList;
import as.seltatia.ui.frame.FragmentGolfMain;
import as.golfithr.R;

import com.cyroren.service.BluetoothLeService;

import java.util.List;

public class MainGolfActivity extends BaseBleFragmentActivity implements FrameToActivityCb {


    /**
     * Fragments
     */

    private FragmentGolfMain mFragmentGolfMain;


    /**
     * Variables
     */

    int[] DayOfMon = new int[]{31, 28, 31, 30, 31, 30, 31,
            31, 30, 31, 30, 31};
    /**
     * Seconds in one day; GetSecondTime multiplies a whole number of days by it.
     */
    int SECOND_OF_DAY = 86400; // 24*60*60 ;



    /**
     * Override Methods.
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cr_InitView();
    }

    long GetSecondTime() {        // seconds from 1970.1.1 00:00:00 to 2000.1.1 00:00:00
        int Year = 0, Second = 0;
        for (int i = 1970; i < 2000; i++) {
            // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400. Between
            // 1970 and 1999 this matches 1972 through 1996, so Year ends at 7.
            if ((i % 4 == 0 && i % 100 != 0) || (i % 400 == 0)) {
                Year++;
            }
        }
        // With 7 leap years this is 7 * 366 + 23 * 365 = 10957 days. Times 86400 that gives
        // 946684800, which still fits in the int Second.
        Second = Year * 366 + (30 - Year) * 365;
        Second *= (SECOND_OF_DAY);
        // The added zeros are hour, minute and second offsets, so the result stays at midnight.
        Second += 0;             // hours
        Second += (0 * 60);       // minutes
        Second += 0;             // seconds
        return Second;
    }


    protected void onResume() {
        super.onResume();
        BindApp.onActivityChanged(this, 1);
    }

    protected void onDestroy() {
        super.onDestroy();
        BindApp.onActivityChanged(this, 0);
    }


    @Override
    public void Cb_Activity(Fragment fragment, String id) {
        // Every fragment callback shows the back button, whatever its id; btn_return_clicked hides
        // it again.
        mbtn_back.setVisibility(View.VISIBLE);
    }

    @Override
    public BluetoothLeService Cb_GetBleService() {
        // Gives fragments the BLE service held by the base activity.
        return super.getBleService();
    }

    /**
     * Inside Methods.
     */

    private void Cr_InitView() {

        // The app name is the fallback title when BindApp has no current device.
        String currentDeviceName = getString(R.string.app_name);


        if(BindApp.getCurrentDevice() != null)
        {
            currentDeviceName = "Seltatia HR_" + BindApp.getCurrentDevice().deviceName;
        }

        // Debuggable builds get "debug" appended to the title, so they can be told apart on
        // screen.
        if(AppUtil.isDebuggable(this) )
        {
            currentDeviceName = currentDeviceName + "debug";
        }
        title.setText(currentDeviceName);
        // Tapping the title opens the device picker through the shared listener.
        title.setOnClickListener(btn_clock);


        // Marks this screen's own tab as selected; it gets no click listener here.
        btn_map.setSelected(true);

        btn_mainset.setOnClickListener(btn_clock);
        btn_chart.setOnClickListener(btn_clock);
        btn_alert.setOnClickListener(btn_clock);

        Fragment_init();
    }


    /**
     * Adds a new FragmentGolfMain unless one was restored with the activity's saved state, and
     * registers this activity as its callback before showing it.
     */
    private void Fragment_init() {
        android.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mFragmentGolfMain != null) {
            mFragmentGolfMain = null;
        }
        mFragmentGolfMain = (FragmentGolfMain) fragmentManager.findFragmentByTag("golfmain");
        if (mFragmentGolfMain == null) {
            mFragmentGolfMain = new FragmentGolfMain();
            transaction.add(R.id.content, mFragmentGolfMain, "golfmain");
        }
        // Registration runs whether the fragment was found by tag or newly created, so it reports
        // to this activity instance either way.
        mFragmentGolfMain.Regsiter_ToActivityCb(this);

        transaction.show(mFragmentGolfMain);
        transaction.commit();
    }

    private View.OnClickListener btn_clock = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Each tab branch starts its target activity and finishes this one, so tab screens do
            // not pile up. Passing 0, 0 to overridePendingTransition switches without an
            // animation.
            if (v.getId() == R.id.btn_setting) {
                Intent intent = new Intent(MainGolfActivity.this,

                        MainSettingActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);

            }  else if (v.getId() == R.id.btn_chart) {
                Intent intent = new Intent(MainGolfActivity.this,

                        MainChartActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);



            } else if (v.getId() == R.id.btn_alert) {
                Intent intent = new Intent(MainGolfActivity.this,

                        MainAlertActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);



            } else if ( v.getId() == R.id.title )

            {
                showListDialog();
            }

        }
    };




    final void showListDialog() {

        final BleDeviceDao deviceDao = new BleDeviceDao();

        // If the list is null or empty, no dialog is shown.
        final List<BleDeviceList> list = deviceDao.loadDevices();
        if ( list != null )
        {
            if(list.size() > 0 )
            {
                // Names fill the array in list order, so the index the dialog returns matches the
                // list position.
                String[]mListStr = new String[list.size()];
                int i = 0;
                for (BleDeviceList device: list)
                {
                    mListStr[i] = device.getDeviceName();
                    i++;
                }

                AlertDialog.Builder listDialog =
                        new AlertDialog.Builder(this);
                listDialog.setTitle("devices");
                listDialog.setItems(mListStr, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position
                        // of the selected item
                        int i = 0;
                        // Clears every flag and then sets only the picked one. With three devices
                        // and which = 1, only the second ends up connected.
                        for (BleDeviceList device: list)
                        {
                            device.setConnected(false);

                            if ( which == i )
                            {
                                device.setConnected(true);
                            }
                            i++;
                        }
                        // The flags are stored first; the connection and title below then use
                        // whatever device BindApp.loadCurrentDevice returns.
                        deviceDao.updateDevices(list);

                        BindApp.loadCurrentDevice();
                        // The service links to the picked band; connect closes the old link.
                        getBleService().connect(BindApp.getCurrentDevice().macAddress);

                        // Shows the bare device name, without the prefix or debug suffix that
                        // Cr_InitView adds.
                        title.setText(BindApp.getCurrentDevice().deviceName);


                    }
                });
                listDialog.show();
            }


        }




    }

    public void btn_return_clicked(View view) {
        // popBackStack is queued rather than run at once, so the count read next still includes
        // the entry being popped. A count of 1 means the stack is about to empty, and the back
        // button is hidden.
        fragmentManager.popBackStack();
        if (fragmentManager.getBackStackEntryCount() == 1) {
            mbtn_back.setVisibility(View.GONE);
        }
    }
}
