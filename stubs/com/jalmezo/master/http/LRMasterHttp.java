// Stand-in for the master server's HTTP client: keeps whether requests would go to the test environment.
package com.jalmezo.master.http;

import android.util.Log;

public class LRMasterHttp {
    private static boolean isDebug;

    public static void setIsDebug(boolean debug) {
        isDebug = debug;
        Log.i("LRMasterHttp", "debug environment: " + isDebug);
    }
}
