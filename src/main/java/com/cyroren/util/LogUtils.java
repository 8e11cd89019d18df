package com.cyroren.util;

import android.util.Log;

public class LogUtils {
    public static boolean enabled = true;

    public static void debug(String msg, String pattern) {
        if (enabled == true) {
            if (isLoggable(msg, Log.DEBUG)) {
                Log.d(msg, pattern);
            }
        }
    }

    public static void verbose(String msg, String pattern) {
        if (enabled == true) {
            if (isLoggable(msg, Log.VERBOSE)) {
                Log.v(msg, pattern);
            }
        }
    }

    public static void info(String msg, String pattern) {
        if (enabled == true) {
            if (isLoggable(msg, Log.INFO)) {
                Log.i(msg, pattern);
            }
        }
    }

    public static void warn(String msg, String pattern) {
        if (enabled == true) {
            if (isLoggable(msg, Log.WARN)) {
                Log.w(msg, pattern);
            }
        }
    }

    public static void error(String msg, String pattern) {
        if (enabled == true) {
            if (isLoggable(msg, Log.ERROR)) {
                Log.e(msg, pattern);
            }
        }
    }

    public static boolean isLoggable(String tag, int level) {
        return true;
    }
}
