// Stand-in for the share and notice SDK: logs each share and notice call it is handed.
package com.sdk.taptapshare;

import android.app.Activity;
import android.util.Log;

public class LRSDK {
    private static final String TAG = "LRSDK";

    public static void initSdk(Activity activity) {
        Log.i(TAG, "initSdk " + activity.getClass().getSimpleName());
    }

    public static void screenToShare(Activity activity, int sort) {
        Log.i(TAG, "screenToShare " + sort);
    }

    public static void screenToShare(Activity activity, int sort, String iconPath) {
        Log.i(TAG, "screenToShare " + sort + " " + iconPath);
    }

    public static void showTapShareUI(Activity activity, int sort, String iconPath) {
        Log.i(TAG, "showTapShareUI " + sort + " " + iconPath);
    }

    public static void callNoticeDialog(Activity activity) {
        Log.i(TAG, "callNoticeDialog");
    }
}
