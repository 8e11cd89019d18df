package com.cyroren.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import com.cyroren.callback.DateCallback;
import com.cyroren.callback.DeviceCallback;
import com.cyroren.service.BluetoothLeService;
import com.cyroren.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;

/**
 * 文件升级类，实现了文件升级功能
 * 
 */
public class BleFileSender {
	/**
	 * Keeps register and unregister paired so the receiver is never registered twice or
	 * unregistered when absent.
	 */
	private boolean receiverRegistered = false;
	int retryCount = 0;
	/**
	 * Bytes per chunk written by ChunkSendTask.
	 */
	int chunkSize = 4096;
	boolean running;
	byte[] fileData;
	private File file;
	String deviceName, deviceAddress;
	/**
	 * Next byte to send; reset to 0 by sendFile so a reconnect restarts the transfer from the
	 * beginning.
	 */
	int offset = 0;
	int fileLength;
	DeviceCallback progressCallback;
	BluetoothLeService leService;
	BluetoothAdapter adapter;
	private Context context;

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
	 *            需要发送的文件
	 * @param callback
	 *            回调接口
	 * @param bluetoothLeService
	 *            蓝牙服务，请确保这个蓝牙服务可以正常使用
	 */
	public BleFileSender(Context context, String deviceName,
			String deviceAddress, File file, DeviceCallback callback,
			BluetoothLeService bluetoothLeService) {

		this.deviceName = deviceName;
		this.deviceAddress = deviceAddress;
		this.file = file;
		this.progressCallback = callback;
		this.leService = bluetoothLeService;
		this.context = context;

		// The broadcast receiver is registered here, so every instance must end with stop() or
		// reportFailure() to unregister it.
		this.initAdapter();

		running = true;
	}

	/**
	 * 获取当前发送文件的运行状态
	 * 
	 * @return 是否正在发送文件
	 */
	public boolean isRunning() {
		return this.running;
	}

	/**
	 * 停止当前的发送文件
	 */
	public void stop() {
		running = false;
		this.unregisterReceiver();
	}

	/**
	 * 开启蓝牙扫描，如果当前蓝牙已连接，则直接开始发送文件 在把BleFileSender返回给于使用者后，需要执行这个方法来启动升级过程
	 */
	public void startScan() {
		// Not connected: scan for the device by name and fail with -3 if it is not seen within 10
		// seconds.
		if (!BluetoothLeService.isConnected()) {
			adapter.startLeScan(this.scanCallback);
			timeoutHandler.sendEmptyMessageDelayed(0x1000, 10 * 1000);
		} else {
			this.sendFile();
		}
	}

	// 扫描或定时器回调
	Handler timeoutHandler = new FileSenderTimeoutHandler(this);

	// 蓝牙扫描回调
	BluetoothAdapter.LeScanCallback scanCallback = new DeviceScanCallback(this);

	/**
	 * initialize
	 */
	private void initAdapter() {
		BluetoothManager bluetoothManager = (BluetoothManager) context
				.getSystemService(Context.BLUETOOTH_SERVICE);
		adapter = bluetoothManager.getAdapter();
		this.registerReceiver();
	}

	private void registerReceiver() {
		LogUtils.verbose("map_update", "bindLeService");
		// 注册广播，把监听终端状态的广播都注册进去
		if (!receiverRegistered) {
			receiverRegistered = true;
			IntentFilter filter = BluetoothLeService.makeGattUpdateIntentFilter();
			context.registerReceiver(gattReceiver, filter);
		}

	}

	private void unregisterReceiver() {
		LogUtils.verbose("map_update", "unbindLeService");
		if (receiverRegistered) {
			context.unregisterReceiver(gattReceiver);
			receiverRegistered = false;
		}
		// Releasing the file bytes also makes a running ChunkSendTask return at its null check.
		fileData = null;
	}

	// 升级广播回调
	private final BroadcastReceiver gattReceiver = new FileSenderReceiver(this);

	// 升级结果监听
	private DateCallback resultListener = new UpgradeResultListener(this);

	/**
	 * 实现文件内容发送
	 */
	final void sendFile() {
		// fileData is only read the first time, so retries reuse the bytes already loaded.
		offset = 0;
		try {
			if (fileData == null) {

				FileInputStream fileInputStream = new FileInputStream(file);
				// available() is used as the file length; an empty file reports -6.
				fileLength = fileInputStream.available();
				if (fileLength <= 0) {
					this.reportFailure(-6);
					return;
				}
				fileData = new byte[fileLength];
				fileInputStream.read(fileData);
				fileInputStream.close();
			}
			// The full length is reported first so progress values from onResult can be related to
			// it.
			progressCallback.onProgress(fileLength);
			leService.startFileTransfer(resultListener);
		} catch (Exception e) {
			e.printStackTrace();
			this.reportFailure(-6);
		}
	}

	/**
	 * Codes seen in this package: -3 scan timeout, -4 too many disconnects, -5 device refused, -6
	 * file read error.
	 */
	final void reportFailure(int i) {
		progressCallback.onFailure(i);
		running = false;
		this.stop();
	}

}
