/*
 * Reports a reward video result as an integer code and a text message.
 */
package com.jalmezo.master.callback;

public interface LRVideoCallBack {
    void callback(int code, String msg);
}
