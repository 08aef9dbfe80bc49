/*
 * Single-method callback that receives a result code and a JSON payload.
 */
package com.qc.qcloginsdk.callback;

import org.json.JSONObject;

public interface ICallback {
    void callback(int code, JSONObject data);
}
