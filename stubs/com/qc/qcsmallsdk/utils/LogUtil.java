// Stand-in for the sign-in service's logger: writes to logcat.
package com.qc.qcsmallsdk.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "QcSdk";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
