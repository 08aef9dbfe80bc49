// Stand-in for the ad SDK's show callback registry: holds no listeners here, so removing one does nothing.
package com.anythink.basead.entity;

import com.anythink.basead.common.AdLoadError;

public final class AdShowCallbacks {

    private static final AdShowCallbacks INSTANCE = new AdShowCallbacks();

    public static AdShowCallbacks getInstance() {
        return INSTANCE;
    }

    public void remove(String key) {
    }

    public abstract static class AdShowListener {
        public abstract void onAdShow(AdClickInfo adInfo);

        public abstract void onShowFailed(AdLoadError errorMsg);

        public abstract void onVideoPlayStart();

        public abstract void onRewarded();

        public abstract void onVideoPlayEnd();

        public abstract void close();

        public abstract void onAdClick(AdClickInfo adInfo);

        public abstract void onDeeplinkCallback(boolean isSuccess);
    }
}
