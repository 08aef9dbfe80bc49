/*
 * Callbacks for an ad's show, show failure, click, deeplink result and close.
 */
package com.anythink.basead.ads;

import com.anythink.basead.data.AdError;

public interface AdListener {

    void onAdShow(AdEventInfo adInfo);

    void onShowFailed(AdError errorMsg);

    void onDeeplinkCallback(boolean isSuccess);

    void onAdClick(AdEventInfo adInfo);

    void onAdClosed();
}
