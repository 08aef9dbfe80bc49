/*
 * A generic async result: onSuccess carries a T, onFailed carries an error code and message.
 */
package com.jalmezo.master.callback;

import com.jalmezo.master.entity.LRMasterErrorInfo;

public interface LRMasterCallBack<T> {
    void onSuccess(T t);

    void onFailed(LRMasterErrorInfo errorInfo);
}
