// Stand-in for the sign-in service's server: answers a post from what it holds for the logged-in user (ret 1 with recharge_total for that user, ret 0 otherwise).
package com.qc.qcsmallsdk.utils;

import android.app.Activity;

import com.qc.qcsmallsdk.login.LoginModel;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QcHttpAsyTask {

    public static QcHttpAsyTask newInstance() {
        return new QcHttpAsyTask();
    }

    public void doPost(Activity activity, String url, Map<String, Object> params, QcHttpCallBack callBack) {
        try {
            JSONObject result = new JSONObject();
            if (LoginModel.userInfo != null && LoginModel.userInfo.getUser_account().equals(params.get("username"))) {
                result.put("ret", 1);
                result.put("content", new JSONObject().put("recharge_total", LoginModel.userInfo.getRecharge_total()));
            } else {
                result.put("ret", 0);
                result.put("msg", "用户未登录");
            }
            callBack.onResponse(result.toString());
        } catch (JSONException e) {
            callBack.onCancel();
        }
    }
}
