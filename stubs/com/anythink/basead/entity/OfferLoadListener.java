// Stand-in for the ad SDK's offer load callback: told of a cache load or a failure.
package com.anythink.basead.entity;

import com.anythink.basead.common.AdLoadError;

public interface OfferLoadListener {
    void onAdCacheLoaded();

    void onAdLoadFailed(AdLoadError error);
}
