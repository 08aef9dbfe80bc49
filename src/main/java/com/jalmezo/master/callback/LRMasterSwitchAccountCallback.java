/*
 * Called with no arguments when the player switches account.
 */
package com.jalmezo.master.callback;

public interface LRMasterSwitchAccountCallback {
    void onSwitchAccount();
}
