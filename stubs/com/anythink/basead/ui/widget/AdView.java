// Stand-in for the ad SDK's banner view: a FrameLayout keeping its parent, offer, config, type and size listener.
package com.anythink.basead.ui.widget;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.basead.ui.widget.listener.AdViewSizeListener;
import com.anythink.core.common.model.AdRequestConfig;
import com.anythink.core.common.model.OfferInfo;

public class AdView extends FrameLayout {
    public final ViewGroup parent;
    public final OfferInfo offerInfo;
    public final AdRequestConfig requestConfig;
    public final int type;
    public final AdViewSizeListener sizeListener;

    public AdView(ViewGroup parent, OfferInfo offerInfo, AdRequestConfig requestConfig, int type, AdViewSizeListener sizeListener) {
        super(parent.getContext());
        this.parent = parent;
        this.offerInfo = offerInfo;
        this.requestConfig = requestConfig;
        this.type = type;
        this.sizeListener = sizeListener;
    }
}
