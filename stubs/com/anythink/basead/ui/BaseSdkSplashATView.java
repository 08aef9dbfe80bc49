// Stand-in for the ad SDK's splash view base: a FrameLayout keeping what it is given; an offer without video is a single picture.
package com.anythink.basead.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.anythink.basead.entity.NativeAd;
import com.anythink.core.common.entity.PlacementConfig;
import com.anythink.core.common.model.AdRequestConfig;
import com.anythink.core.common.model.OfferInfo;

public class BaseSdkSplashATView extends FrameLayout {
    public final AdRequestConfig requestConfig;
    public final OfferInfo offerInfo;
    public final NativeAd nativeAd;
    public boolean dontCountDown;

    public BaseSdkSplashATView(Context context, AdRequestConfig requestConfig, OfferInfo offerInfo, NativeAd nativeAd) {
        super(context);
        this.requestConfig = requestConfig;
        this.offerInfo = offerInfo;
        this.nativeAd = nativeAd;
    }

    public static boolean isSinglePicture(OfferInfo offerInfo, PlacementConfig placementConfig) {
        return offerInfo == null || TextUtils.isEmpty(offerInfo.videoUrl);
    }

    public void setDontCountDown(boolean dontCountDown) {
        this.dontCountDown = dontCountDown;
    }
}
