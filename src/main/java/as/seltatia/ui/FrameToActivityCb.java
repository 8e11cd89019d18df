/*
 * Lets a fragment hand itself and a name to its activity, and fetch the BLE service.
 */
package as.seltatia.ui;

import android.app.Fragment;

import com.cyroren.service.BluetoothLeService;

public interface FrameToActivityCb {
	public void Cb_Activity(Fragment f, String name);
	public BluetoothLeService Cb_GetBleService();
}
