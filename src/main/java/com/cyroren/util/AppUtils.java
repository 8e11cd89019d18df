/*
 * Package manager helpers that turn a package name into its ApplicationInfo and then into a
 * display label, logging each result. Neither throws to the caller: an unknown package yields null
 * info, and a null context or null info yields an empty name.
 */
package com.cyroren.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public final class AppUtils {
    private static int BUFFER_SIZE = 256;

    public static ApplicationInfo getApplicationInfo(Context ctx, CharSequence packageName) {
        PackageManager pm = ctx.getPackageManager();

        ApplicationInfo appInfo = null;
        try {
            // Flags of 0 request only the basic info; an unknown package leaves appInfo null once
            // the stack trace has been printed.
            appInfo = pm.getApplicationInfo(packageName.toString(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.i("Util", "getAppInfo(), appInfo=" + appInfo);

        return appInfo;
    }

    public static String getAppName(Context ctx, ApplicationInfo appInfo) {
        String appName = "";
        if (ctx != null && appInfo != null) {
            appName = ctx.getPackageManager().getApplicationLabel(appInfo).toString();
        }
        Log.i("Util", "getAppName(), appName=" + appName);
        return appName;
    }
}
