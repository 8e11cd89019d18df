package app.seltatia.dao.dbentity;

/**
 * Entity mapped to table "BLE_DEVICE_LIST".
 */
public class BleDeviceList {

    private Long id;
    private String deviceName;
    private String macAddress;
    private int rssi;
    private boolean connected;
    private int firmwareVersion;
    private int connectCount;

    public BleDeviceList() {
    }

    public BleDeviceList(Long id, String deviceName, String macAddress, int rssi, boolean connected, int firmwareVersion, int connectCount) {
        this.id = id;
        this.deviceName = deviceName;
        this.macAddress = macAddress;
        this.rssi = rssi;
        this.connected = connected;
        this.firmwareVersion = firmwareVersion;
        this.connectCount = connectCount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public int getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(int firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public int getConnectCount() {
        return connectCount;
    }

    public void setConnectCount(int connectCount) {
        this.connectCount = connectCount;
    }

}
