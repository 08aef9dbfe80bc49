/*
 * Passes each new width and height of the ad view to its AdViewBinder through the static
 * notifySizeChanged.
 */
package com.anythink.basead.ads;

import com.anythink.basead.ui.widget.listener.AdViewSizeListener;

final class AdViewSizeChangeListener implements AdViewSizeListener {

    final AdViewBinder owner;

    AdViewSizeChangeListener(AdViewBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        AdViewBinder.notifySizeChanged(owner, width, height);
    }
}
