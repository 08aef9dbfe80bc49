/*
 * Holds two flags for initApplication, landscape and debug; both stay false until set.
 */
package com.jalmezo.master.entity;

public class LRMasterConfig {
    private boolean landscape;
    private boolean debug;

    public boolean isLandscape() {
        return landscape;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
