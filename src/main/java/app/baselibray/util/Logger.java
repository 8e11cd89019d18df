package app.baselibray.util;

import android.util.Log;

/**
 * Log output of the app, written to android.util.Log.
 */
public class Logger {

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
