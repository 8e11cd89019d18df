/*
 * Keeps the stored list of paired BLE devices and listens for GATT updates while a connection is
 * made. The constructor calls init, which builds the device DAO and registers GattUpdateReceiver
 * for the GATT actions plus "ble.1". release undoes that registration, so it belongs after init
 * and only once. connectDevice keeps the service and starts the connection. updateDeviceSelection
 * records in storage which device is the connected one. The context, handler, progress dialog and
 * callback are package fields so that the receiver and BleMessageHandler can reach them.
 */
package as.seltatia.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;

import as.baselibray.ui.dialog.MyProgressdialog;
import as.seltatia.model.BleActions;
import as.seltatia.cinterface.BaseBindService;
import as.seltatia.dao.impl.BleDeviceDao;
import as.seltatia.presentview.PresentViewCb;
import as.golfithr.R;

import app.seltatia.dao.dbentity.BleDeviceList;

import com.cyroren.service.BluetoothLeService;

import java.util.List;

public class BlePairManager implements BaseBindService {
    final static String TAG =BlePairManager.class.getSimpleName();

    public void init() {
        deviceDao = new BleDeviceDao();
        IntentFilter intent= BleActions.gattIntentFilter();
        intent.addAction("ble.1");

        context.registerReceiver(stateReceiver,intent);
    }

    private BleDeviceDao deviceDao;
    public void release() {
        context.unregisterReceiver(stateReceiver);
        // clearAll deletes nothing, so the stored devices are kept.
        deviceDao.clearAll();
    }

    /**
     * Clears the connected flag on every stored device and sets it on the one whose MAC equals
     * data's. When nothing matches, data is inserted as a new row. Example: with A stored as
     * connected and B not, selecting B leaves A false, B true and inserts nothing.
     */
    final void updateDeviceSelection(BleDeviceList data){
        List<BleDeviceList> list=deviceDao.loadDevices();
        boolean needAdd=true;
        for(BleDeviceList item:list){
            if(item.isConnected()){
                item.setConnected(false);
            }
            if(item.getMacAddress().equals(data.getMacAddress())){
                item.setConnected(true);
                needAdd=false;
            }
        }
        if(needAdd){
            deviceDao.insertDevice(data);
        }
        // Writes back the loaded rows, flag changes included. A newly inserted device is not in
        // this list and keeps whatever flag data carried.
        deviceDao.updateDevices(list);
        List<BleDeviceList> al=deviceDao.loadDevices();
        Log.v("logdel","all.size:"+al.size());
    }

    public void showConnecting(){

        // BleMessageHandler closes this spinner when it handles message 1000.
        progressDialog.ShowProgressDiag(context.getString(R.string.str_bleconneting));
    }
    public void connectDevice(BluetoothLeService service,String address){
        bleService=service;
        service.connect(address);

    }
    BluetoothLeService bleService;
    public List<BleDeviceList> getDevices(){
        return  deviceDao.loadDevices();
    }
    int firmwareVersion=0;
    /**
     * Built by a field initializer, which runs before the constructor body, so init can register
     * it.
     */
    private final BroadcastReceiver stateReceiver=new GattUpdateReceiver(this);


   Context context;

    Handler handler = new BleMessageHandler(this);
    MyProgressdialog progressDialog;
    PresentViewCb callback;
    public BlePairManager(Context context,PresentViewCb callback) {
        this.context = context;
        // init reads context, so context must be assigned first. The progress dialog is created
        // only after the receiver is registered.
        init();
        progressDialog = new MyProgressdialog(this.context);
        this.callback=callback;
    }


}
