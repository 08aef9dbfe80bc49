// Stand-in for the sign-in service's HTTP callback: the answer's text, or a cancel.
package com.qc.qcsmallsdk.utils;

public interface QcHttpCallBack {
    void onResponse(String result);

    void onCancel();
}
