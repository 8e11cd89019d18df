/*
 * Hosts the settings screens as fragments in R.id.content. onCreate shows a FragmentMain, and
 * fragments then call Cb_Activity with a string id to open a sub-screen. Ids "1", "2", "3", "4"
 * and "rfs" each hide the tracked fragments, remove any earlier instance of the target, add a
 * fresh one with this activity as callback, and push the transaction on the back stack under its
 * own name; "3" also starts a BLE scan. Id "0" pops the back stack and drops the reference to the
 * closed screen. Tab buttons start the map, chart or alert activity and finish this one.
 */
package as.seltatia.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import as.seltatia.ui.frame.FragmentBlePair;
import as.seltatia.ui.frame.FragmentMain;
import as.seltatia.ui.frame.FragmentPushNoticeSlide;
import as.seltatia.ui.frame.FragmentSetRFS;
import as.seltatia.ui.frame.FragmentSetUser;
import as.seltatia.ui.frame.FragmentUpdate;
import as.golfithr.R;

import com.cyroren.service.BluetoothLeService;

import java.util.LinkedList;
import java.util.List;

public class MainSettingActivity extends BaseSettingActivity implements FrameToActivityCb {

    /*
     Fragments. that handled by this activity.
      */
    private List<? extends Fragment> SettingFragmentList = new LinkedList<Fragment>();
    /**
     * Each field holds the instance currently added for one screen, or null before it is first
     * opened. hideFragments and Cb_Activity both treat null as "not added".
     */
    private FragmentMain mFragmentMain;
    private FragmentPushNoticeSlide mFragmentPushNotice;
    private FragmentSetUser mFragmentSetUser;
    private FragmentUpdate mFragmentUpdate;
    private FragmentSetRFS mFragmentSetRFS;
    private FragmentBlePair mFragmentBlePair;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Cr_InitView();
        Cr_InitData();
    }

    private void Cr_InitView() {
        btn_chart.setOnClickListener(btn_clock);
        btn_map.setOnClickListener(btn_clock);
        btn_alert.setOnClickListener(btn_clock);
        // Marks the settings tab as selected; only the other three tabs get the switching
        // listener.
        btn_mainset.setSelected(true);

        // Only FragmentMain is added at start; every other screen waits for a Cb_Activity call.
        Fragment_init(0);
    }

    private void Cr_InitData() {

    }

    /**
     * Hides each non-null tracked fragment, so when a transaction then shows one screen, that
     * screen is the only visible one among them.
     */
    private void hideFragments(android.app.FragmentTransaction transaction) {
        if (mFragmentBlePair != null) {
            transaction.hide(mFragmentBlePair);
        }
        if (mFragmentMain != null) {
            transaction.hide(mFragmentMain);
        }
        if (mFragmentUpdate != null) {
            transaction.hide(mFragmentUpdate);
        }
        if (mFragmentSetUser != null) {
            transaction.hide(mFragmentSetUser);
        }
        if (mFragmentPushNotice != null) {
            transaction.hide(mFragmentPushNotice);
        }
        if (mFragmentSetRFS != null) {
            transaction.hide(mFragmentSetRFS);
        }
    }

    private void Fragment_init(int current) {
        android.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The null check keeps FragmentMain from being added twice, and the callback is registered
        // only when the fragment is created.
        if (mFragmentMain == null) {
            mFragmentMain = new FragmentMain();
            transaction.add(R.id.content, mFragmentMain);
            mFragmentMain.Regsiter_ToActivityCb(this);
        }

        transaction.show(mFragmentMain);
        transaction.commit();
    }

    @Override
    public void Cb_Activity(Fragment fragment, String id) {
        // Ids are matched with equals, so a null id throws here, and an unknown id does nothing.
        if (id.equals("3")) {

            android.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            hideFragments(transaction);

            // Removing the old instance and adding a new one gives each visit a fresh screen. The
            // back stack entry "blepair" lets a pop undo the whole transaction.
            if (mFragmentBlePair != null) {
                transaction.remove(mFragmentBlePair);
                mFragmentBlePair = null;
            }

            if (mFragmentBlePair == null) {
                mFragmentBlePair = new FragmentBlePair();
                transaction.add(R.id.content, mFragmentBlePair);
                mFragmentBlePair.Regsiter_ToActivityCb(this);
            }
            transaction.show(mFragmentBlePair);
            transaction.addToBackStack("blepair");
            transaction.commit();
            // Starts scanning right after the commit, passing the base activity's BLE service and
            // true.
            mFragmentBlePair.As_ScanBle(getBleService(), true);

        } else if (id.equals("2")) {

            android.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            // When fragment is null, hiding is skipped and the update screen is added over
            // whatever is already shown.
            if (fragment != null) {
                hideFragments(transaction);
            }
            if (mFragmentUpdate != null) {
                transaction.remove(mFragmentUpdate);
                mFragmentUpdate = null;
            }
            if (mFragmentUpdate == null) {
                mFragmentUpdate = new FragmentUpdate();
                transaction.add(R.id.content, mFragmentUpdate);
                mFragmentUpdate.Regsiter_ToActivityCb(this);
            }

            transaction.show(mFragmentUpdate);
            transaction.addToBackStack("update");
            transaction.commit();

        } else if (id.equals("1")) {

            android.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            hideFragments(transaction);

            if (mFragmentSetUser != null) {
                transaction.remove(mFragmentSetUser);
                mFragmentSetUser = null;
            }

            // The "userset" tag lets the FragmentManager find this fragment again by tag.
            mFragmentSetUser = new FragmentSetUser();
            transaction.add(R.id.content, mFragmentSetUser, "userset");
            mFragmentSetUser.Regsiter_ToActivityCb(this);
            transaction.show(mFragmentSetUser);
            transaction.addToBackStack("userset");
            transaction.commit();
        } else if (id.equals("4")) {
            android.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

            hideFragments(transaction);


            if (mFragmentPushNotice != null) {
                transaction.remove(mFragmentPushNotice);
                mFragmentPushNotice = null;
            }
            mFragmentPushNotice = new FragmentPushNoticeSlide();
            transaction.add(R.id.content, mFragmentPushNotice);
            mFragmentPushNotice.Regsiter_ToActivityCb(this);

            transaction.show(mFragmentPushNotice);
            transaction.addToBackStack("pushnoti");
            transaction.commit();

        } else if (id.equals("rfs")) {
            android.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

            hideFragments(transaction);


            if (mFragmentSetRFS != null) {
                transaction.remove(mFragmentSetRFS);
                mFragmentSetRFS = null;
            }
            mFragmentSetRFS = new FragmentSetRFS();
            transaction.add(R.id.content, mFragmentSetRFS);
            mFragmentSetRFS.Regsiter_ToActivityCb(this);

            transaction.show(mFragmentSetRFS);
            transaction.addToBackStack("rfs");
            transaction.commit();

        } else if (id.equals("0")) {
            // Pops the latest sub-screen transaction. Based on the calling fragment's type, only
            // the pair, user and update references are cleared, so the next visit to those screens
            // starts from null.
            fragmentManager.popBackStack();
            if (fragment instanceof FragmentBlePair) {
                mFragmentBlePair = null;
            }
            if (fragment instanceof FragmentSetUser) {
                mFragmentSetUser = null;
            }
            if (fragment instanceof FragmentUpdate) {
                mFragmentUpdate = null;
            }
        }
    }

    private View.OnClickListener btn_clock = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Each branch launches the chosen tab activity, finishes this one and turns off the
            // transition animation with 0, 0.
            if (v.getId() == R.id.btn_map) {
                Intent intent = new Intent(MainSettingActivity.this,
                        MainGolfActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);

            } else if (v.getId() == R.id.btn_chart) {
                Intent intent = new Intent(MainSettingActivity.this,

                       MainChartActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);

            } else if (v.getId() == R.id.btn_alert) {
                Intent intent = new Intent(MainSettingActivity.this,

                       MainAlertActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);

            }

        }
    };


    public void btn_return_clicked(View view) {
        // Pops the most recent sub-screen that Cb_Activity pushed.
        fragmentManager.popBackStack();
        if (fragmentManager.getBackStackEntryCount() == 1) {

        }
    }

    @Override
    public BluetoothLeService Cb_GetBleService() {
        // Gives fragments the BLE service held by the base activity.
        return super.getBleService();
    }
}
