// Stand-in for the one-key (carrier) login SDK: there is no auth page here, so closing it only logs.
package com.shlogin.sdk;

import android.util.Log;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void finishAuthActivity() {
        Log.i("OneKeyLoginManager", "finishAuthActivity");
    }
}
