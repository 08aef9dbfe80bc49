// Stand-in for the sign-in service's permission helper: asks the framework for the permissions and hands the result to the waiting callback (0 all granted, -1 otherwise).
package com.qc.qcsmallsdk.sdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import com.qc.qcsmallsdk.small.ICallBack;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class QdSDK {
    private static final QdSDK INSTANCE = new QdSDK();
    private static final int REQUEST_CODE = 1001;
    private ICallBack pending;

    public static QdSDK getInstance() {
        return INSTANCE;
    }

    public void onRequestRunPermission(Activity activity, ArrayList<String> permissions, ICallBack callBack) {
        if (permissions.isEmpty()) {
            callBack.result(0, new JSONObject());
            return;
        }
        pending = callBack;
        activity.requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
    }

    public void fakeOnRequestRunPermission(Activity activity, ArrayList<String> permissions, ICallBack callBack) {
        callBack.result(0, new JSONObject());
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = true;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        Log.i("QdSDK", "permission result " + requestCode + " " + Arrays.toString(permissions) + " granted=" + granted);
        if (requestCode == REQUEST_CODE && pending != null) {
            ICallBack callBack = pending;
            pending = null;
            callBack.result(granted ? 0 : -1, new JSONObject());
        }
    }
}
