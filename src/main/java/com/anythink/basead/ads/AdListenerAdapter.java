/*
 * Gives every AdListener callback an empty body, so a subclass overrides only the events it needs;
 * being abstract, it must be subclassed even when nothing is overridden.
 */
package com.anythink.basead.ads;

import com.anythink.basead.data.AdError;

public abstract class AdListenerAdapter implements AdListener {
    @Override
    public void onAdShow(AdEventInfo adInfo) {

    }

    @Override
    public void onShowFailed(AdError errorMsg) {

    }

    @Override
    public void onDeeplinkCallback(boolean isSuccess) {

    }

    @Override
    public void onAdClick(AdEventInfo adInfo) {

    }

    @Override
    public void onAdClosed() {

    }
}
