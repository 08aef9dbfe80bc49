/*
 * An AdView created for an AdViewBinder, whose layout parameters depend on whether that binder has
 * a bottom anchor.
 */
package com.anythink.basead.ads;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.basead.ui.widget.AdView;
import com.anythink.basead.ui.widget.listener.AdViewSizeListener;
import com.anythink.core.common.model.AdRequestConfig;
import com.anythink.core.common.model.OfferInfo;

final class BottomAdView extends AdView {

    final AdViewBinder owner;

    BottomAdView(AdViewBinder owner, ViewGroup viewGroup, OfferInfo offerInfo, AdRequestConfig adRequestConfig, AdViewSizeListener adViewSizeListener) {
        super(viewGroup, offerInfo, adRequestConfig, 5, adViewSizeListener);
        this.owner = owner;
    }

    /**
     * Both dimensions are always wrap-content. When owner.bottomAnchor is set, the view is pinned
     * bottom and centred horizontally with zero margins. Otherwise gravity stays at the
     * FrameLayout default.
     */
    public final ViewGroup.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (owner.bottomAnchor != null) {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            params.setMargins(0, 0, 0, 0);
        }

        return params;
    }

}
