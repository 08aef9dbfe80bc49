/*
 * Reports a permission request ending as success or cancel, without detail.
 */
package com.jalmezo.master.callback;

public interface LRPermissionCallBack {
    void onSuccess();

    void onCancel();
}
