/*
 * Sends a SyncRequest built from an on/off flag and start and end minutes through the BLE service,
 * and lets BindReceiver report whether the device accepted it. The constructor registers that
 * receiver immediately, so each BleBinder must be released with unregisterReceiver. startSync
 * keeps the request and callback in package fields that the receiver reads, so a later call
 * replaces the pending pair. buildSyncRequest reads the saved setting back for the current device.
 */
package as.seltatia.model.bean;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import as.seltatia.application.BindApp;
import as.seltatia.cinterface.BaseBindService;
import as.seltatia.cinterface.PresentGetBleService;
import as.seltatia.dao.impl.SettingDao;
import as.seltatia.presentview.PS_SynBleResult;

import com.cyroren.model.SyncRequest;

public class BleBinder implements BaseBindService {



    Context context;
    /**
     * Field initializers run before the constructor body, so this receiver exists when the
     * constructor calls registerReceiver.
     */
    private final BroadcastReceiver receiver =new BindReceiver(BleBinder.this);
    PS_SynBleResult resultCallback;
    SettingDao dataStore;
    /**
     * Pending request: startSync sets it, and BindReceiver saves it when a status-0 result
     * arrives.
     */
    SyncRequest syncRequest=null;
    private PresentGetBleService bleService;


    public BleBinder(Context context,PresentGetBleService bleService) {
        this.context=context;
        this.bleService=bleService;
        dataStore =new SettingDao();
        registerReceiver();
    }

    public void registerReceiver(){
        IntentFilter bindFilter = new IntentFilter();
        bindFilter.addAction("ble.97");
        bindFilter.addAction("com.watch.service.ACTION_GATT_TIMEOUT");
        bindFilter.addAction("com.watch.service.ACTION_GATT_DISCONNECTED");
        context.registerReceiver(receiver,bindFilter);
    }
    public void unregisterReceiver(){
        context.unregisterReceiver(receiver);
    }

    /**
     * 启动同步
     */
    public void startSync(int onOff,int startMinute,int endMinute,PS_SynBleResult resultCallback) {
        syncRequest=new SyncRequest(onOff,startMinute,endMinute);
        // Stored before sending, so a reply that arrives quickly already finds the callback set.
        this.resultCallback=resultCallback;
        bleService.GetBleService().sendSyncRequest(syncRequest);
    }

    public SyncRequest buildSyncRequest(){
        return dataStore.loadSetting(BindApp.getCurrentDevice().deviceName);
    }

}
