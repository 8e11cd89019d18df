package com.cyroren.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import com.cyroren.callback.DeviceCallback;
import com.cyroren.service.BluetoothLeService;

import java.io.File;

/**
 * OTA类，实现OTA功能
 * 
 */
public class OtaUpdater {

	/**
	 * Firmware update through the Nordic DFU library; the device appears under two addresses,
	 * normal and DFU mode.
	 */
	Context context;
	private String deviceName;
	String deviceAddress;
	String nextAddress;
	File file;
	boolean running;
	BluetoothAdapter adapter;
	DeviceCallback progressCallback;
	BluetoothLeService leService;
	/**
	 * -1 scanning, 1 device confirmed DFU mode ("ble.6"), 2 DFU thread started; OtaReceiver acts
	 * on these.
	 */
	int scanState;

	static void notifyFailure(OtaUpdater updater, int code) {
		updater.reportFailure(code);
	}

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            上下文参数，用于广播的注册和解绑
	 * @param deviceName
	 *            目标终端蓝牙名称
	 * @param deviceAddress
	 *            目标蓝牙地址
	 * @param file
	 *            需要更新的OTA文件
	 * @param callback
	 *            回调接口
	 * @param bluetoothLeService
	 *            蓝牙服务，请确保这个蓝牙服务可以正常使用
	 */
	public OtaUpdater(Context context, String deviceName, String deviceAddress,
			File file, DeviceCallback callback,
			BluetoothLeService bluetoothLeService) {
		running = false;
		scanState = 0;
		maxProgress = 0;
		errorCount = 0;
		foundName = "";
		this.deviceName = deviceName;
		this.deviceAddress = deviceAddress;

		// A name with "OTA_" means the given address is already the DFU-mode one, so the normal
		// address is derived one lower.
		if (this.deviceName.contains("OTA_")) {
			nextAddress = deviceAddress;
			this.deviceAddress = this.decrementAddress(deviceAddress);
		} else {
			// Otherwise the DFU-mode address is taken to be the normal address plus one in its
			// last byte.
			this.nextAddress = this.incrementAddress(deviceAddress);
		}
		this.file = file;
		this.progressCallback = callback;
		this.leService = bluetoothLeService;
		this.context = context;
		this.initAdapter();
		
	}

	private void initAdapter() {
		BluetoothManager bluetoothManager = (BluetoothManager) context
				.getSystemService(Context.BLUETOOTH_SERVICE);
		adapter = bluetoothManager.getAdapter();
		// Registration happens in the constructor, so stop() must be called once per instance to
		// unregister.
		this.registerReceiver();
		running = true;
	}

	/**
	 * 停止更新固件
	 */
	public void stop() {
		this.unregister();
		running = false;
	}

	private void registerReceiver() {
		IntentFilter filter = BluetoothLeService.makeGattUpdateIntentFilter();
		// "ble.6" is the broadcast OtaReceiver treats as the device having switched to DFU mode.
		filter.addAction("ble.6");
		context.registerReceiver(this.otaReceiver, filter);
		no.nordicsemi.android.dfu.DfuServiceListenerHelper.registerProgressListener(context, dfuListener);
	}

	/**
	 * Unregisters without a guard, so a second call after stop reaches unregisterReceiver again.
	 */
	public void unregister() {

		context.unregisterReceiver(this.otaReceiver);
		no.nordicsemi.android.dfu.DfuServiceListenerHelper.unregisterProgressListener(context, dfuListener);
	}

	/**
	 * 开启蓝牙扫描 如果蓝牙处于连接状态，则直接进行OTA更新，如果未连接，则先开始扫描 在把OTA类返回给于使用者后，需要执行这个方法来启动OTA过程
	 */
	public void startScan() {
		if (!BluetoothLeService.isConnected()) {
			scanState = -1;
			adapter.startLeScan(scanCallback);

			timeoutHandler.sendEmptyMessageDelayed(0x1000, 10 * 1000);
		} else {
			// Already connected: no scan, the device is asked to enter DFU mode directly.
			leService.requestOtaMode();
		}
	}

	/**
	 * 获取当前OTA的运行状态
	 * 
	 * @return 是否正在OTA
	 */
	public boolean isRunning() {
		return this.running;
	}

	// 升级广播回调
	private final BroadcastReceiver otaReceiver = new OtaReceiver(this);

	// OTA进度回调
	private final no.nordicsemi.android.dfu.DfuProgressListener dfuListener = new DfuListener(this);

	int maxProgress;
	int errorCount;

	// 定时回调
	Handler timeoutHandler = new OtaTimeoutHandler(this);

	// 蓝牙扫描回调
	BluetoothAdapter.LeScanCallback scanCallback = new OtaScanCallback(this);

	/**
	 * 连接目标地址
	 */
	final void connectDevice() {
		// The service's current address is switched to the target before requesting DFU mode, so
		// the request goes to this device.
		if (BluetoothLeService.deviceAddress == null
				|| !BluetoothLeService.deviceAddress.equals(deviceAddress)) {
			BluetoothLeService.setDeviceAddress(deviceAddress);
		}
		leService.requestOtaMode();
	}

	String foundName = "";

	/**
	 * Adds one to the last hex byte: "AA:BB:CC:DD:EE:0F" becomes "...:10". FF wraps to 00 only for
	 * names with "B01", else the address is unchanged.
	 */
	private String incrementAddress(String sourceAddress) {
		StringBuilder builder = new StringBuilder();
		String destinationAddress = sourceAddress;

		if (!deviceName.contains("OTA_")) {
			String substring = destinationAddress.substring(destinationAddress
					.length() - 2, destinationAddress.length());
			if (!substring.equals("FF")) {
				int i = Integer.parseInt(substring, 16) + 1;
				substring = String.format("%02X", i);
				destinationAddress = builder.append(
						destinationAddress.substring(0, destinationAddress
								.length() - 2)).append(substring).toString()
						.toUpperCase();

			} else if (deviceName.contains("B01")) {
				substring = "00";
				destinationAddress = builder
						.append(
								destinationAddress.substring(0, destinationAddress.length() - 2))
						.append(substring).toString().toUpperCase();
			}
		}
		return destinationAddress;
	}

	/**
	 * Subtracts one from the last hex byte: "...:10" becomes "...:0F". 00 wraps to FF only for
	 * names with "B01".
	 */
	private String decrementAddress(String sourceAddress) {
		StringBuilder builder = new StringBuilder();
		String destinationAddress = sourceAddress;
		if (deviceName.contains("OTA_")) {
			String substring = destinationAddress.substring(destinationAddress.length() - 2, destinationAddress
									.length());
			if (!substring.equals("00")) {
				int i = Integer.parseInt(substring, 16) - 1;
				substring = String.format("%02X", i);
				destinationAddress = builder.append(
								destinationAddress.substring(0, destinationAddress.length() - 2))
						.append(substring).toString().toUpperCase();
			} else if (deviceName.contains("B01")) {
				substring = "FF";
				destinationAddress = builder.append(
								destinationAddress.substring(0, destinationAddress.length() - 2))
						.append(substring).toString().toUpperCase();
			}
		}
		return destinationAddress;
	}

	/**
	 * Fails at most once in effect, since stop also clears running and receivers ignore later
	 * events.
	 */
	private void reportFailure(int i) {
		progressCallback.onFailure(i);
		running = false;
		this.stop();
	}
}
