/*
 * Thin wrapper over android.util.Log with one global switch: when enabled is false, every method
 * logs nothing. isLoggable always returns true, so the per-level check never filters output and
 * only the switch matters.
 */
package com.cyroren.util;

import android.util.Log;

public class LogUtils {
    /**
     * Public and mutable, so any caller can silence all five logging methods at once.
     */
    public static boolean enabled = true;

    public static void debug(String tag, String msg) {
        if (enabled == true) {
            if (isLoggable(tag, Log.DEBUG)) {
                Log.d(tag, msg);
            }
        }
    }

    public static void verbose(String tag, String msg) {
        if (enabled == true) {
            if (isLoggable(tag, Log.VERBOSE)) {
                Log.v(tag, msg);
            }
        }
    }

    public static void info(String tag, String msg) {
        if (enabled == true) {
            if (isLoggable(tag, Log.INFO)) {
                Log.i(tag, msg);
            }
        }
    }

    public static void warn(String tag, String msg) {
        if (enabled == true) {
            if (isLoggable(tag, Log.WARN)) {
                Log.w(tag, msg);
            }
        }
    }

    public static void error(String tag, String msg) {
        if (enabled == true) {
            if (isLoggable(tag, Log.ERROR)) {
                Log.e(tag, msg);
            }
        }
    }

    public static boolean isLoggable(String tag, int level) {
        return true;
    }
}
