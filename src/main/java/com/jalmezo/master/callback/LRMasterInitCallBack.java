/*
 * Reports init success or failure through two methods that take no arguments.
 */
package com.jalmezo.master.callback;

public interface LRMasterInitCallBack {
    void onInitSuccess();

    void onInitFail();
}
