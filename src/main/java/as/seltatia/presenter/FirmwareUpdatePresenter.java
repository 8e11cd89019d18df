/*
 * Coordinates a firmware check and over-the-air update for the current device. checkFirmware
 * records the device name and address and asks the BLE service for the watch's version.
 * UpdateReceiver stores the reply and, while updating is set, calls startDownload, whose
 * FirmwareCheckThread fetches newer firmware and calls onCheckResult. Confirming the prompt runs
 * startOta, and OtaListener reports progress and errors through uiHandler and the dialog. The
 * constructor registers the receiver, which must be released with unregisterReceiver.
 */
package as.seltatia.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import as.baselibray.ui.dialog.MyProgressdialog;
import as.seltatia.application.BindApp;
import as.seltatia.dao.impl.BleDeviceDao;
import as.seltatia.net.FirmwareDownloader;
import as.seltatia.presentview.PresentCbToView;
import as.golfithr.R;

import com.cyroren.callback.DeviceCallback;
import com.cyroren.service.BluetoothLeService;

import java.io.File;

public class FirmwareUpdatePresenter {
    Context context;
    MyProgressdialog progressDialog;
    BluetoothLeService bleService;
    private String firmwareProduct;
    private String deviceAddress;
    private BleDeviceDao deviceDao;
    PresentCbToView view;


    static final String TAG = FirmwareUpdatePresenter.class.getSimpleName();


    public FirmwareUpdatePresenter(Context context, BluetoothLeService bleService, PresentCbToView view) {
        this.context = context;
        progressDialog = new MyProgressdialog(this.context);
        this.bleService = bleService;
        deviceDao = new BleDeviceDao();
        this.view = view;
        registerReceiver();
    }

    public void registerReceiver() {
        IntentFilter updateFilter = new IntentFilter();
        updateFilter.addAction("ble.1");
        updateFilter.addAction("com.watch.service.ACTION_GATT_TIMEOUT");
        // Only version replies and GATT timeouts are delivered to this presenter.
        context.registerReceiver(updateReceiver, updateFilter);
    }

    public void unregisterReceiver() {
        context.unregisterReceiver(updateReceiver);
    }

    /**
     * Created lazily by startDownload and then reused for later checks.
     */
    FirmwareDownloader downloader;
    /**
     * Percentage written by OtaListener and shown by UpdateHandler when message 4096 arrives.
     */
    int progress = 0;
    int newVersion = -1;
    /**
     * Set by checkFirmware and cleared on OTA success, so the version reply after a finished
     * update does not start another download.
     */
    boolean updating = false;
    /**
     * Built during construction, so it handles messages on the constructing thread's looper.
     */
    Handler uiHandler = new UpdateHandler(FirmwareUpdatePresenter.this);

    final void startOta(String filepath) {
        File file = new File(filepath);


        progressDialog.ShowProgressDiag_context(context.getString(R.string.str_update_fw_tip));
        // firmwareProduct and deviceAddress come from checkFirmware, so that must run before an
        // update starts.
        bleService.startOtaUpdate(firmwareProduct, deviceAddress, file, otaListener);
    }

    final void onCheckResult(boolean isDownload, String filepath) {
        progressDialog.closeProgressDiag();
        if (isDownload) {
            progressDialog.show_Ask(context.getString(R.string.str_firmversion_new), context.getString(R.string.str_update),
                    new UpdateConfirmListener(this, filepath), context.getString(R.string.str_cancel),null);
        } else {
            progressDialog.show_sucessorFailDiag(0, context.getString(R.string.str_firmversion_latest));
        }
    }

    final void startDownload() {
        if (downloader == null)
            downloader = new FirmwareDownloader(context);
        new FirmwareCheckThread(FirmwareUpdatePresenter.this).start();
    }

    /**
     * Initialized before the constructor body runs, so it is non-null when the constructor calls
     * registerReceiver.
     */
    private final BroadcastReceiver updateReceiver = new UpdateReceiver(FirmwareUpdatePresenter.this);


    //获取当前手表版本是否是最新版本
    public void checkFirmware() {
        if (progressDialog != null) {
            progressDialog.ShowProgressDiag(context.getString(R.string.str_firmversion_checking));
        }
        // With no bound device, the checking dialog is followed by a notice and no version request
        // is sent.
        if (BindApp.getCurrentDevice() == null) {
            progressDialog.show_sucessorFailDiag(0, context.getString(R.string.str_noyetbind));
        } else {
            updating = true;
            firmwareProduct = BindApp.getCurrentDevice().deviceName;
            deviceAddress = BindApp.getCurrentDevice().macAddress;
            bleService.requestFirmwareVersion();
        }
    }

    private DeviceCallback otaListener = new OtaListener(FirmwareUpdatePresenter.this);
}
