// Stand-in for the ad SDK's dialog manager: no ad dialog is open here, so dismissing does nothing.
package com.anythink.basead.ui.widget;

public final class AdDialogManager {

    private static final AdDialogManager INSTANCE = new AdDialogManager();

    public static AdDialogManager getInstance() {
        return INSTANCE;
    }

    public void dismissDialog() {
    }
}
