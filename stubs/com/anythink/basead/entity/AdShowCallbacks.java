// Stand-in for the ad SDK's show callback registry: show listeners by key; put and get are the host's part.
package com.anythink.basead.entity;

import com.anythink.basead.common.AdLoadError;

import java.util.concurrent.ConcurrentHashMap;

public final class AdShowCallbacks {

    private static final AdShowCallbacks INSTANCE = new AdShowCallbacks();
    private final ConcurrentHashMap<String, AdShowListener> listeners = new ConcurrentHashMap<>();

    public static AdShowCallbacks getInstance() {
        return INSTANCE;
    }

    public void put(String key, AdShowListener listener) {
        listeners.put(key, listener);
    }

    public AdShowListener get(String key) {
        return listeners.get(key);
    }

    public void remove(String key) {
        listeners.remove(key);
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
