/*
 * Stand-in for the crash-reporting library's Bugtags (com.bugtags.library), an outside reporting
 * service that is not rebuilt. Own code, written from the app's caller
 * as.seltatia.application.BindApp. It sends nothing anywhere.
 */
package com.bugtags.library;

import android.app.Application;
import android.util.Log;

/** Starting crash reporting only notes that it was asked for. */
public final class Bugtags {
	private Bugtags() {
	}

	public static void start(String appKey, Application application, int invocationEvent) {
		Log.i("Bugtags", "crash reporting not available here; nothing is sent");
	}
}
