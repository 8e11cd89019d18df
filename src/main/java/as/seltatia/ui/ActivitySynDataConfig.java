/*
 * Shows the device chosen on the scan screen and starts pairing with it through BlePairManager.
 * The name and address arrive as intent extras. The manager is created and initialised in onCreate
 * and released in onDestroy. The sync button shows a connecting state and then asks the manager to
 * connect over the bound BLE service.
 */
package as.seltatia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import as.seltatia.application.BindApp;
import as.seltatia.presenter.BlePairManager;
import as.seltatia.presentview.PresentViewCb;
import as.golfithr.R;

public class ActivitySynDataConfig extends BaseBleActivity implements PresentViewCb {
    private BlePairManager mPS_BlePair;
    private TextView device_name;
    private String BleName;
    private String BleAdress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bleconfig);
        BleName = getIntent().getStringExtra("mblename");
        BleAdress = getIntent().getStringExtra("ItemAddress");

        // The activity is passed for both constructor arguments; it implements PresentViewCb,
        // whose GetParentData answers blename and bleadrr from the extras read above.
        mPS_BlePair = new BlePairManager(this, this);
        mPS_BlePair.init();

        As_InitView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mPS_BlePair != null) mPS_BlePair.release();
    }


    public void View_Exit() {
        Intent intent = new Intent(this, MainGolfActivity.class);
        startActivity(intent);
        finish();
    }

    public Object GetParentData(String value) {
        if (value.equals("blename"))
            return BleName;
        else if (value.equals("bleadrr"))
            return BleAdress;
        else return null;

    }

    public void txt_syncdata(View v) {
        mPS_BlePair.showConnecting();
        // getBleService returns null until the base class's service binding completes, and that
        // null is passed on unchanged.
        mPS_BlePair.connectDevice(getBleService(), BleAdress);

    }

    public void txt_skip(View v) {
        // Skipping records a default device through BindApp instead of pairing, then opens the
        // main screen and finishes this one.
        BindApp.createDefaultDevice();
        Intent intent = new Intent(this, MainGolfActivity.class);
        startActivity(intent);
        finish();
    }

    private void As_InitView() {
        device_name = (TextView) findViewById(R.id.device_name);
        device_name.setText(BleName);

        Button sync_data = (Button) findViewById(R.id.sync_data);
        sync_data.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                txt_syncdata(v);
            }
        });

    }
}
