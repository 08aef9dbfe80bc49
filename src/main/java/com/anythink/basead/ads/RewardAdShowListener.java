/*
 * Relays show events of a rewarded video ad to the listener of its RewardedVideoAd. The listener
 * is fetched with the static getListener on every call, and each event is dropped when that
 * returns null. Show and click info, errors and deeplink results pass through unchanged.
 */
package com.anythink.basead.ads;

import com.anythink.basead.common.AdLoadError;
import com.anythink.basead.entity.AdClickInfo;
import com.anythink.basead.entity.AdShowCallbacks;

final class RewardAdShowListener extends AdShowCallbacks.AdShowListener {

    final RewardedVideoAd owner;
    final String key;

    RewardAdShowListener(RewardedVideoAd owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void onAdShow(AdClickInfo adInfo) {
        if (RewardedVideoAd.getListener(owner) != null) {
            RewardedVideoAd.getListener(owner).onAdShow(adInfo);
        }
    }

    @Override
    public final void onShowFailed(AdLoadError errorMsg) {
        errorMsg.getDescription();
        if (RewardedVideoAd.getListener(owner) != null) {
            RewardedVideoAd.getListener(owner).onShowFailed(errorMsg);
        }
    }

    /**
     * Video start and end map onto the listener's onVideoAdPlayStart and onVideoAdPlayEnd.
     */
    @Override
    public final void onVideoPlayStart() {
        if (RewardedVideoAd.getListener(owner) != null) {
            RewardedVideoAd.getListener(owner).onVideoAdPlayStart();
        }
    }

    /**
     * The reward reaches the listener here, unlike in NativeAdShowListener, which drops it.
     */
    @Override
    public final void onRewarded() {
        if (RewardedVideoAd.getListener(owner) != null) {
            RewardedVideoAd.getListener(owner).onRewarded();
        }
    }

    @Override
    public final void onVideoPlayEnd() {
        if (RewardedVideoAd.getListener(owner) != null) {
            RewardedVideoAd.getListener(owner).onVideoAdPlayEnd();
        }
    }

    /**
     * onAdClosed is sent before this key is removed from AdShowCallbacks. The removal happens even
     * with no listener, so it runs on every close.
     */
    @Override
    public final void close() {
        if (RewardedVideoAd.getListener(owner) != null) {
            RewardedVideoAd.getListener(owner).onAdClosed();
        }

        AdShowCallbacks.getInstance().remove(key);
    }

    @Override
    public final void onAdClick(AdClickInfo adInfo) {
        if (RewardedVideoAd.getListener(owner) != null) {
            RewardedVideoAd.getListener(owner).onAdClick(adInfo);
        }
    }

    @Override
    public final void onDeeplinkCallback(boolean isSuccess) {
        if (RewardedVideoAd.getListener(owner) != null) {
            RewardedVideoAd.getListener(owner).onDeeplinkCallback(isSuccess);
        }
    }
}
