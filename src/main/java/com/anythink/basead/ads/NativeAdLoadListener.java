package com.anythink.basead.ads;

import com.anythink.basead.data.AdError;
import com.anythink.basead.entity.NativeAd;

/**
 * nativeAds is varargs, so it may arrive empty.
 */
public interface NativeAdLoadListener {

    /**
     * Called when the ads has loaded.
     */
    void onNativeAdLoaded(NativeAd... nativeAds);
    /**
     * Called when an ad failed to load.
     */
    void onNativeAdLoadError(AdError adError);
}
