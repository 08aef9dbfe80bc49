// Stand-in for the sign-in service's result callback: code and data of a result.
package com.qc.qcsmallsdk.small;

import org.json.JSONObject;

public interface ICallBack {
    void result(int code, JSONObject data);
}
