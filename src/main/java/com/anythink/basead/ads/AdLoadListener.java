package com.anythink.basead.ads;

import com.anythink.basead.data.AdError;

/**
 * Reports a data load, a cache load or a failure for one request.
 */
public interface AdLoadListener {
    /**
     * Called when the ad has loaded.
     */
    void onAdDataLoaded();

    /**
     * Called when the cache is loaded.
     */
    void onAdCacheLoaded();

    /**
     * Called when an ad failed to load.
     */
    void onAdLoadFailed(AdError adError);
}
