// Stand-in for the ad SDK's splash owner: plain holder of the request, offer, native ad and splash view.
package com.anythink.basead.ads;

import com.anythink.basead.entity.NativeAd;
import com.anythink.basead.ui.BaseSdkSplashATView;
import com.anythink.core.common.model.AdRequestConfig;
import com.anythink.core.common.model.OfferInfo;

public class SplashAd {
    public OfferInfo requestInfo;
    public AdRequestConfig requestConfig;
    public NativeAd nativeAd;
    public boolean dontCountDown;
    public BaseSdkSplashATView splashView;
}
