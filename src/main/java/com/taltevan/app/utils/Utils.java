/*
 * Formats Unix seconds as local date text and checks whether a package is installed.
 */
package com.taltevan.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /**
     * Unix seconds as local "yyyy-MM-dd HH:mm".
     */
    public static String stampToTime(long seconds) {
        // A new formatter per call keeps SimpleDateFormat's mutable state out of shared use.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    /**
     * Whether the app with this package name is installed.
     */
    public static boolean checkApkExist(Context context, String packageName) {
        // A null or empty name returns false without asking PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
