/*
 * Logs at info level under one tag, but stays silent until setCPLogDebug(true) is called; the flag
 * starts false.
 */
package com.jalmezo.master.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LRMasterSDK";
    private static boolean cpLogDebug;

    public static void setCPLogDebug(boolean debug) {
        cpLogDebug = debug;
    }

    public static void i(String msg) {
        if (cpLogDebug) {
            Log.i(TAG, msg);
        }
    }
}
