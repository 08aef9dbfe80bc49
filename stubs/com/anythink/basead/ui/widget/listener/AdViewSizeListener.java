// Stand-in for the ad SDK's view size callback.
package com.anythink.basead.ui.widget.listener;

public interface AdViewSizeListener {
    void onSizeChanged(int width, int height);
}
