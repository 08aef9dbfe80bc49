// Stand-in for the analytics SDK: logs its pre-init and init.
package com.jalmezo.master.utils;

import android.content.Context;
import android.util.Log;

public class UmSdkUtils {

    public static void preInitUmSdk(Context context) {
        Log.i("UmSdkUtils", "preInit " + context.getPackageName());
    }

    public static void initUmSdk(Context context) {
        Log.i("UmSdkUtils", "init " + context.getClass().getSimpleName());
    }
}
