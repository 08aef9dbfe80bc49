// Stand-in for the ad SDK's single-picture splash view: the plain splash view base.
package com.anythink.basead.ui;

import android.content.Context;

import com.anythink.basead.entity.NativeAd;
import com.anythink.core.common.model.AdRequestConfig;
import com.anythink.core.common.model.OfferInfo;

public class SinglePictureSplashATView extends BaseSdkSplashATView {
    public SinglePictureSplashATView(Context context, AdRequestConfig requestConfig, OfferInfo offerInfo, NativeAd nativeAd) {
        super(context, requestConfig, offerInfo, nativeAd);
    }
}
