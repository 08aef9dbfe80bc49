// Stand-in for the ad SDK's cache manager: no fill status recorder here.
package com.anythink.core.common.cache;

public final class AdCacheManager {

    private static final AdCacheManager INSTANCE = new AdCacheManager();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public AdFillStatus getFillStatus() {
        return null;
    }
}
