// Stand-in for the master server's HTTP client: logs whether requests would go to the test environment.
package com.jalmezo.master.http;

import android.util.Log;

public class LRMasterHttp {

    public static void setIsDebug(boolean debug) {
        Log.i("LRMasterHttp", "debug environment: " + debug);
    }
}
