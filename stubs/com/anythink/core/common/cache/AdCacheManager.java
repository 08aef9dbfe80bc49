// Stand-in for the ad SDK's cache manager: holds the fill status; setFillStatus is the host's part.
package com.anythink.core.common.cache;

public final class AdCacheManager {

    private static final AdCacheManager INSTANCE = new AdCacheManager();
    private AdFillStatus fillStatus;

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public AdFillStatus getFillStatus() {
        return fillStatus;
    }

    public void setFillStatus(AdFillStatus fillStatus) {
        this.fillStatus = fillStatus;
    }
}
