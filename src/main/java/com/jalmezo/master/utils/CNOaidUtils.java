package com.jalmezo.master.utils;

import android.app.Activity;

public class CNOaidUtils {

    /**
     * Asks OAIDReflexUtil for the OAID. Without the OAID SDK the callback still gets the known OAID
     * (or ""), so the SDK init that waits on it goes on.
     */
    public static void initOaid(Activity activity, OAIDReflexUtil.OAIDCallBack callBack) {
        try {
            OAIDReflexUtil.getOaid(activity, callBack);
        } catch (Exception | LinkageError e) {
            LogUtil.i("OAID SDK unavailable: " + e.getClass().getSimpleName());
            callBack.valid(OAIDReflexUtil.OAID == null ? "" : OAIDReflexUtil.OAID);
        }
    }
}
