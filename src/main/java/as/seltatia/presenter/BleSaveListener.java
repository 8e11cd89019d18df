package as.seltatia.presenter;

import as.baselibray.ui.dialog.SweetAlertDialog;
import as.seltatia.application.BindApp;
import app.seltatia.dao.dbentity.BleDeviceList;

//点击确定保存设备信息
class BleSaveListener implements SweetAlertDialog.OnSweetClickListener {
    final BleMessageHandler owner;

    BleSaveListener(BleMessageHandler owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Builds the device record from the name and address the parent view holds, then hands it
        // to the selection and the app before closing the dialog.
        BleDeviceList bleDeviceList = new BleDeviceList();
        bleDeviceList.setConnected(true);
        String bleName = (String) (owner.manager.callback.GetParentData("blename"));
        String leName = "";
        // A name with the "Seltatia HR_" prefix is stored without it, e.g. "Seltatia HR_A1" becomes
        // "A1"; any other name is kept as is. A null name throws here.
        if (0 != "Seltatia HR_".length() && bleName.indexOf("Seltatia HR_") == 0) {
            leName = bleName.substring("Seltatia HR_".length(), bleName.length());
        } else {
            leName = bleName;
        }
        bleDeviceList.setDeviceName(leName);
        bleDeviceList.setMacAddress((String) (owner.manager.callback.GetParentData("bleadrr")));
        bleDeviceList.setRssi(1);
        // The battery-level column takes the firmware version: the latest value the owner holds in
        // firmwareVersion, not one read at this point.
        bleDeviceList.setFirmwareVersion(owner.manager.firmwareVersion);
        owner.manager.updateDeviceSelection(bleDeviceList);
        BindApp.updateCurrentDevice(bleDeviceList);
        // The progress dialog is closed before the view exits so it does not outlive the screen.
        owner.manager.progressDialog.closeProgressDiag();
        owner.manager.callback.View_Exit();
    }
}
