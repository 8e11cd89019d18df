/*
 * Mutable record of a paired device: name, MAC address, firmware version and connection count.
 */
package as.seltatia.model.bean;

public class PairInfo {
	public String deviceName;
	public String macAddress;
	public int firmwareVersion=0;
	public int connectCount=0;
}
