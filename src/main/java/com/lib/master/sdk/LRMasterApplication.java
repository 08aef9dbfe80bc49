package com.lib.master.sdk;

import android.app.Application;

public class LRMasterApplication extends Application {
    /**
     * How many submitUserInfo calls this process has recorded; TestDialog lists that many.
     */
    public static int count;
}
