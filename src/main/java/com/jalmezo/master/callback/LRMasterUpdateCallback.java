/*
 * Called when an update check ends, with whether an update exists.
 */
package com.jalmezo.master.callback;

public interface LRMasterUpdateCallback {
    void checkFinish(boolean hasUpdate);
}
