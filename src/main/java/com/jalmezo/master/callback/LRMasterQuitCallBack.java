/*
 * The player's answer to the quit dialog: leave the game or stay.
 */
package com.jalmezo.master.callback;

public interface LRMasterQuitCallBack {
    void quit();

    void cancel();
}
