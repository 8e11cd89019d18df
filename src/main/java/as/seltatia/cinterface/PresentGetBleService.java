/*
 * Supplies the BluetoothLeService instance that binders and models use to send requests to the
 * device.
 */
package as.seltatia.cinterface;

import com.cyroren.service.BluetoothLeService;

public interface PresentGetBleService {
    BluetoothLeService GetBleService();
}
