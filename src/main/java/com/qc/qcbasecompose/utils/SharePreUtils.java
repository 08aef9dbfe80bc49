/*
 * Static wrapper over the private qc_share_pre preference file: booleans read false and strings
 * read "" when absent, and writes use asynchronous apply.
 */
package com.qc.qcbasecompose.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreUtils {
    private static SharedPreferences sp;

    /**
     * init must run before any other call, since sp stays null until then; the application context
     * keeps the static field from holding an activity.
     */
    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("qc_share_pre", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public static String getString(String key) {
        return sp.getString(key, "");
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
