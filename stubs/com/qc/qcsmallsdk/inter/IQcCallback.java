// Stand-in for the sign-in service's callback type: code and data of an answer.
package com.qc.qcsmallsdk.inter;

import org.json.JSONObject;

public interface IQcCallback {
    void callback(int code, JSONObject data);
}
