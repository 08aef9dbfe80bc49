// Stand-in for the ad SDK's view binder: keeps its listener and anchor, and records the impressions, sizes and clicks reported to it.
package com.anythink.basead.ads;

import android.view.View;

public class AdViewBinder {
    public AdListener listener;
    public View bottomAnchor;
    public int impressions;
    public int width;
    public int height;
    public View clickedView;
    public boolean clickDeeplink;

    static void notifyImpression(AdViewBinder binder) {
        binder.impressions++;
    }

    static void notifySizeChanged(AdViewBinder binder, int width, int height) {
        binder.width = width;
        binder.height = height;
    }

    void handleClick(View view, boolean deeplink) {
        clickedView = view;
        clickDeeplink = deeplink;
    }
}
