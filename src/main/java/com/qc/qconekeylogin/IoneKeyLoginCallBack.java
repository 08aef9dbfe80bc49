/*
 * Callback pair: success carries login data, the other reports a code and data.
 */
package com.qc.qconekeylogin;

import org.json.JSONObject;

public interface IoneKeyLoginCallBack {
    void success(JSONObject data);

    void otherWayClickCallBack(int code, JSONObject data);
}
