/*
 * Keeps one process-wide map from string keys to AdSession objects, the base type for callbacks
 * around one ad show. A session given extras and an event key closes itself when EventRegistry
 * reports that key. Closing records the close scene in extras.
 */
package com.anythink.basead.ads;

import com.anythink.basead.data.AdError;
import com.anythink.core.common.event.EventRegistry;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AdCache {

    public static final String TAG = "b";
    /**
     * Lazy holder: INSTANCE is created the first time getInstance runs, and class initialization
     * ensures it is created once.
     */
    private static final class InstanceHolder {
        private static final AdCache INSTANCE = new AdCache();
    }
    public static AdCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Unsynchronized HashMap, so concurrent put, get and remove need coordination from callers.
     */
    private Map<String, AdSession> cache;

    private AdCache() {
        cache = new HashMap<>(2);
    }

    public final void put(String key, AdSession session) {
        cache.put(key, session);
    }

    public final AdSession get(String key) {
        return cache.get(key);
    }

    public final void remove(String key) {
        cache.remove(key);
    }

    public static abstract class AdSession implements Serializable {

        private Map<String, Object> extras;
        private int closeScene;
        /**
         * Set by close and never cleared; volatile so the listener's check sees a close made on
         * another thread.
         */
        private volatile boolean closed = false;

        public AdSession() {
        }

        public AdSession(Map<String, Object> extras, final String eventKey) {
            this.extras = extras;
            // Closes the session with scene 3 once an event for this key arrives.
            EventRegistry.getInstance().register(eventKey, new EventRegistry.EventListener() {
                @Override
                public final void onEvent(String key) {
                    if (eventKey.equals(key) && !AdSession.this.closed) {
                        AdSession.this.setCloseScene(3);
                        AdSession.this.close();
                    }
                }
            });
        }

        /**
         * Later calls return early, so set the scene before closing, because closeScene is read
         * only here. Sessions from the no-argument constructor have null extras and record
         * nothing.
         */
        public void close() {
            if (closed) {
                return;
            }

            closed = true;
            if (extras != null) {
                extras.put("close_scene", closeScene);
            }
        }

        public final int getCloseScene() {
            return closeScene;
        }

        public final void setCloseScene(int closeScene) {
            this.closeScene = closeScene;
        }

        public abstract void onAdShow(AdEventInfo adInfo);

        public abstract void onShowFailed(AdError errorMsg);

        public abstract void onDeeplinkCallback(boolean isSuccess);

        public abstract void onAdClick(AdEventInfo adInfo);

        public abstract void onVideoPlayStart();

        public abstract void onVideoPlayEnd();

        public abstract void onRewarded();
    }
}
