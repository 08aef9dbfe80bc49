// Stand-in for the ad SDK's offer loader: gives the load key of a request (its placement id).
package com.anythink.core.basead;

import com.anythink.core.common.entity.AdRequestConfig;

public final class OfferLoadManager {

    private static final OfferLoadManager INSTANCE = new OfferLoadManager();

    public static OfferLoadManager getInstance() {
        return INSTANCE;
    }

    public static String getLoadKey(AdRequestConfig requestConfig) {
        return requestConfig.placementId;
    }
}
