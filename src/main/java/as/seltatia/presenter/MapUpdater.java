/*
 * Runs a course map update on the bound device over BLE. checkForUpdate checks the binding and
 * firmware, records the device name and MAC, and starts MapFileCopier. A ready file leads to a
 * confirm prompt, and confirming calls startFileTransfer, which passes OtaUpdateCallback to the
 * BLE service. The callback and the copier post messages to the shared handler, which drives
 * loadingDialog and the horizontal progressDialog. progressDialog and totalBytes are the state
 * shared between the callback, the handler and the cancel listener.
 */
package as.seltatia.presenter;

import android.app.ProgressDialog;
import android.content.Context;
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

public class MapUpdater {
    /**
     * Null whenever no progress bar is showing; dismissProgress and MapCancelListener both reset
     * it.
     */
    ProgressDialog progressDialog;
    MyProgressdialog loadingDialog;
    BluetoothLeService bleService;
    Context context;
    /**
     * File size reported by onProgress. It sets the progress bar maximum in kilobytes.
     */
    int totalBytes = 0;
    /**
     * Handler() binds to the constructing thread's looper, so MapUpdater must be created on the UI
     * thread for messages from worker threads to reach the dialogs.
     */
    Handler handler = new MapUpdateHandler(this);
    static final String TAG = MapUpdater.class.getSimpleName();
    private DeviceCallback otaCallback = new OtaUpdateCallback(this);
    private FirmwareDownloader downloader;
    private String targetName;
    private String targetId;
    private PresentCbToView presentCallback;
    private BleDeviceDao dataStore;

    /**
     * Package-level entry points that let the helper classes reach the private dialog methods.
     */
    static void openProgressDialog(MapUpdater updater, String message, int cancelMode) {
        updater.showProgressDialog(message, cancelMode);
    }

    static void openUpdatePrompt(MapUpdater updater, boolean hasUpdate, String filePath) {
        updater.showUpdatePrompt(hasUpdate, filePath);
    }

    public MapUpdater(Context context, BluetoothLeService bleService, PresentCbToView presentCallback) {
        this.context = context;
        this.loadingDialog = new MyProgressdialog(this.context);
        this.bleService = bleService;
        this.dataStore = new BleDeviceDao();
        this.presentCallback = presentCallback;
    }

    /**
     * Uses targetName and targetId as stored by checkForUpdate, so that must run first.
     */
    final void startFileTransfer(String filePath) {
        File mapFile = new File(filePath);
        this.loadingDialog.ShowProgressDiag(this.context.getString(R.string.str_update_map_tip));
        this.bleService.updateMap(this.targetName, this.targetId, mapFile, this.otaCallback, this.bleService);
    }

    private void showUpdatePrompt(boolean hasUpdate, String filePath) {
        this.loadingDialog.closeProgressDiag();
        if (hasUpdate) {
            this.loadingDialog.show_Ask(this.context.getString(R.string.str_firmversion_new), this.context.getString(R.string.str_update), new MapUpdateConfirmListener(this, filePath), this.context.getString(R.string.str_cancel), null);
        } else {
            this.loadingDialog.show_sucessorFailDiag(0, this.context.getString(R.string.str_firmversion_latest));
        }

    }

    private void prepareMapFile() {
        if (this.downloader == null) {
            this.downloader = new FirmwareDownloader(this.context);
        }

        new MapFileCopier(this).start();
    }

    /**
     * The bound device is read again for each field. No binding or firmware 13 or lower, for
     * example 13, ends with a dialog; 14 proceeds.
     */
    public void checkForUpdate() {
        if (this.loadingDialog != null) {
            this.loadingDialog.ShowProgressDiag(this.context.getString(R.string.str_mapversion_checking));
        }

        if (BindApp.getCurrentDevice() == null) {
            this.loadingDialog.show_sucessorFailDiag(0, this.context.getString(R.string.str_noyetbind));
        } else if (BindApp.getCurrentDevice().firmwareVersion <= 13) {
            this.loadingDialog.show_sucessorFailDiag(0, "PLEASE UPDATE FIRMWARE BEFORE COURSE MAP UPDATE");
        } else {
            this.targetName = BindApp.getCurrentDevice().deviceName;
            this.targetId = BindApp.getCurrentDevice().macAddress;
            this.prepareMapFile();
        }

    }

    private void showProgressDialog(String message, int cancelMode) {
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this.context);
        }

        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.progressDialog.setMessage(message);
        this.progressDialog.setIcon(android.R.drawable.ic_menu_save);
        // Built after onProgress has set totalBytes: a 250000-byte file gives a maximum of 250.
        this.progressDialog.setMax(this.totalBytes / 1000);
        this.progressDialog.setProgressNumberFormat("%d kb/%d kb");
        if (cancelMode == 1) {
            this.progressDialog.setButton("取消", new DismissClickListener(this));
        }

        this.progressDialog.setIndeterminate(false);
        this.progressDialog.setCancelable(true);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
        // The cancel listener is attached after show. Cancelling stops the transfer and posts
        // 4098.
        this.progressDialog.setOnCancelListener(new MapCancelListener(this));
    }

    /**
     * Safe to call with no dialog showing; clearing the field lets the next update build a new
     * dialog.
     */
    final void dismissProgress() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }

    }
}
