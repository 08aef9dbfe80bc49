/*
 * Relays show events of a native ad to the listener of its NativeAdController. The listener is
 * fetched with the static getListener on every call, and each event is dropped when that returns
 * null. Show and click info, errors and deeplink results are passed on unchanged.
 */
package com.anythink.basead.ads;

import com.anythink.basead.common.AdLoadError;
import com.anythink.basead.entity.AdClickInfo;
import com.anythink.basead.entity.AdShowCallbacks;

final class NativeAdShowListener extends AdShowCallbacks.AdShowListener {

    final NativeAdController owner;
    final String key;

    NativeAdShowListener(NativeAdController owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void onAdShow(AdClickInfo adInfo) {
        if (NativeAdController.getListener(owner) != null) {
            NativeAdController.getListener(owner).onAdShow(adInfo);
        }
    }

    @Override
    public final void onShowFailed(AdLoadError errorMsg) {
        errorMsg.getDescription();
        if (NativeAdController.getListener(owner) != null) {
            NativeAdController.getListener(owner).onShowFailed(errorMsg);
        }
    }

    /**
     * Video start and end map onto the listener's onVideoAdPlayStart and onVideoAdPlayEnd.
     */
    @Override
    public final void onVideoPlayStart() {
        if (NativeAdController.getListener(owner) != null) {
            NativeAdController.getListener(owner).onVideoAdPlayStart();
        }
    }

    /**
     * The reward event is dropped; the controller's listener is never told of it.
     */
    @Override
    public final void onRewarded() {

    }

    @Override
    public final void onVideoPlayEnd() {
        if (NativeAdController.getListener(owner) != null) {
            NativeAdController.getListener(owner).onVideoAdPlayEnd();
        }
    }

    /**
     * onAdClosed reaches the listener before this key leaves AdShowCallbacks, and the removal runs
     * even when no listener is set.
     */
    @Override
    public final void close() {
        if (NativeAdController.getListener(owner) != null) {
            NativeAdController.getListener(owner).onAdClosed();
        }

        AdShowCallbacks.getInstance().remove(key);
    }

    @Override
    public final void onAdClick(AdClickInfo adInfo) {
        if (NativeAdController.getListener(owner) != null) {
            NativeAdController.getListener(owner).onAdClick(adInfo);
        }
    }

    @Override
    public final void onDeeplinkCallback(boolean isSuccess) {
        if (NativeAdController.getListener(owner) != null) {
            NativeAdController.getListener(owner).onDeeplinkCallback(isSuccess);
        }
    }
}
