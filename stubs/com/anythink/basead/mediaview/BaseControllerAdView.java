// Stand-in for the ad SDK's controller-driven media view base: also keeps the play mode and player listener it is given.
package com.anythink.basead.mediaview;

import android.content.Context;

import com.anythink.basead.nativead.NativeAd;
import com.anythink.core.common.entity.AdRequestConfig;
import com.anythink.core.common.entity.MediaOffer;

public abstract class BaseControllerAdView extends BaseMediaAdView {

    protected String playMode;
    protected NativeAd playerListener;

    public BaseControllerAdView(Context context, MediaOffer placement, AdRequestConfig requestConfig, boolean addTestLabel) {
        super(context, placement, requestConfig, addTestLabel);
    }

    public void applyPlayMode(String playMode) {
        this.playMode = playMode;
    }

    public void setPlayerListener(NativeAd nativeAd) {
        this.playerListener = nativeAd;
    }
}
