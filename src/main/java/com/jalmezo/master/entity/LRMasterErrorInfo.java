/*
 * Failure detail for LRMasterCallBack.onFailed; the code and message are fixed when the object is
 * constructed.
 */
package com.jalmezo.master.entity;

public class LRMasterErrorInfo {
    private final int errorCode;
    private final String errorMsg;

    public LRMasterErrorInfo(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
