/*
 * Stand-in for the firmware-update (DFU) library's DfuBaseService (no.nordicsemi.android.dfu).
 * The library itself (Maven Central: no.nordicsemi.android:dfu) can't run here: its service sends
 * the firmware as a DFU package (a ZIP with the application image) over GATT to the device's DFU
 * bootloader, on its own worker thread, and the stand-in band serves no DFU target. Own code,
 * written from the app's callers (com.cyroren.service.DfuService, com.cyroren.core.DfuThread,
 * DfuListener, OtaUpdater). The transfer to the band is not rebuilt: the service reads the firmware
 * file it is given and reports the steps of an update to the listeners registered with
 * DfuServiceListenerHelper.
 */
package no.nordicsemi.android.dfu;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Runs the updates that DfuServiceInitiator starts, one piece of the file per main-thread message: connecting,
 * starting, enabling update mode, progress by the bytes read, validating, disconnecting and done;
 * or an error when the file can't be read (or is empty), or "aborted" when the service is
 * destroyed first. A notification shows the progress and opens getNotificationTarget().
 */
public abstract class DfuBaseService extends Service {
	/** Error code: the firmware file could not be opened or read. */
	public static final int ERROR_FILE_IO = 1;
	/** Error code: the firmware file holds no bytes. */
	public static final int ERROR_FILE_EMPTY = 2;
	/** Error type of the codes above: a fault of the file, not of the device. */
	public static final int ERROR_TYPE_FILE = 1;

	private static final int CHUNK = 4096;
	private static final int NOTIFICATION_ID = 283;
	private static final String CHANNEL = "dfu";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean destroyed;

	/** The activity that the update's notification opens. */
	protected abstract Class<? extends Activity> getNotificationTarget();

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			handler.post(new Transfer(intent, startId));
		}
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		destroyed = true;
		super.onDestroy();
	}

	private final class Transfer implements Runnable {
		private final String address;
		private final Uri uri;
		private final int startId;
		private final byte[] buffer = new byte[CHUNK];
		private InputStream in;
		private long total;
		private long sent;
		private long startTime;
		private int lastPercent = -1;

		Transfer(Intent intent, int startId) {
			this.address = intent.getStringExtra(DfuServiceInitiator.EXTRA_ADDRESS);
			this.uri = intent.getParcelableExtra(DfuServiceInitiator.EXTRA_FILE_URI);
			this.startId = startId;
		}

		@Override
		public void run() {
			if (destroyed) {
				close();
				for (DfuProgressListener listener : DfuServiceListenerHelper.listeners()) {
					listener.onDfuAborted(address);
				}
				cancelNotification();
				return;
			}
			try {
				if (in == null) {
					begin();
				} else {
					sendChunk();
				}
			} catch (IOException | RuntimeException ex) {
				fail(ERROR_FILE_IO, "Firmware file can't be read: " + ex.getMessage());
			}
		}

		private void begin() throws IOException {
			for (DfuProgressListener listener : DfuServiceListenerHelper.listeners()) {
				listener.onDeviceConnecting(address);
			}
			showNotification("Connecting", -1);
			for (DfuProgressListener listener : DfuServiceListenerHelper.listeners()) {
				listener.onDfuProcessStarting(address);
			}
			for (DfuProgressListener listener : DfuServiceListenerHelper.listeners()) {
				listener.onEnablingDfuMode(address);
			}
			in = getContentResolver().openInputStream(uri);
			if (in == null) {
				throw new IOException("no file at " + uri);
			}
			// The size is known for a file; other sources report their progress only at the end.
			total = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? new File(uri.getPath()).length() : -1;
			startTime = SystemClock.elapsedRealtime();
			handler.post(this);
		}

		private void sendChunk() throws IOException {
			long before = SystemClock.elapsedRealtime();
			int read = in.read(buffer);
			if (read < 0) {
				close();
				if (sent == 0) {
					fail(ERROR_FILE_EMPTY, "Firmware file is empty");
				} else {
					finish();
				}
				return;
			}
			sent += read;
			if (total > 0) {
				int percent = (int) (sent * 100 / total);
				if (percent != lastPercent) {
					lastPercent = percent;
					long now = SystemClock.elapsedRealtime();
					float speed = read / (float) Math.max(1, now - before);
					float avgSpeed = sent / (float) Math.max(1, now - startTime);
					for (DfuProgressListener listener : DfuServiceListenerHelper.listeners()) {
						listener.onProgressChanged(address, percent, speed, avgSpeed, 1, 1);
					}
					showNotification("Updating", percent);
				}
			}
			handler.post(this);
		}

		private void finish() {
			if (lastPercent < 100) {
				long elapsed = Math.max(1, SystemClock.elapsedRealtime() - startTime);
				for (DfuProgressListener listener : DfuServiceListenerHelper.listeners()) {
					listener.onProgressChanged(address, 100, 0f, sent / (float) elapsed, 1, 1);
				}
			}
			for (DfuProgressListener listener : DfuServiceListenerHelper.listeners()) {
				listener.onFirmwareValidating(address);
			}
			for (DfuProgressListener listener : DfuServiceListenerHelper.listeners()) {
				listener.onDeviceDisconnecting(address);
			}
			for (DfuProgressListener listener : DfuServiceListenerHelper.listeners()) {
				listener.onDfuCompleted(address);
			}
			showNotification("Update done", -1);
			stopSelf(startId);
		}

		private void fail(int error, String message) {
			close();
			for (DfuProgressListener listener : DfuServiceListenerHelper.listeners()) {
				listener.onError(address, error, ERROR_TYPE_FILE, message);
			}
			showNotification("Update failed", -1);
			stopSelf(startId);
		}

		private void close() {
			if (in != null) {
				try {
					in.close();
				} catch (IOException ignored) {
					// Nothing is left to read from it either way.
				}
			}
		}
	}

	private void showNotification(String text, int percent) {
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Firmware update",
					NotificationManager.IMPORTANCE_LOW));
			builder = new Notification.Builder(this, CHANNEL);
		} else {
			builder = new Notification.Builder(this);
		}
		Intent open = new Intent(this, getNotificationTarget()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
		builder.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle("Firmware update")
				.setContentText(text).setOnlyAlertOnce(true)
				.setContentIntent(PendingIntent.getActivity(this, 0, open, flags));
		if (percent >= 0) {
			builder.setProgress(100, percent, false);
		}
		manager.notify(NOTIFICATION_ID, builder.build());
	}

	private void cancelNotification() {
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
	}
}
