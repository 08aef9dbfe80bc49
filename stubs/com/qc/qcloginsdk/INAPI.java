// Stand-in for the sign-in service's entry: the real-name check passes the login data on with code 0, callback hands a code on; holds the float ball.
package com.qc.qcloginsdk;

import android.app.Activity;

import com.qc.qcloginsdk.callback.ICallback;
import com.qc.qcloginsdk.widget.FloatViewManager;

import org.json.JSONObject;

public class INAPI {
    private static final INAPI INSTANCE = new INAPI();

    public static FloatViewManager floatViewManager;

    public static INAPI getInstance() {
        return INSTANCE;
    }

    public void checkRealName(Activity activity, JSONObject data, ICallback callback) {
        callback.callback(0, data);
    }

    public void callback(Activity activity, ICallback callback, int code, JSONObject data) {
        callback.callback(code, data);
    }
}
