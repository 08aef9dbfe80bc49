package com.anythink.basead.ads;

import com.anythink.basead.action.loader.ResourceLoader;
import com.anythink.basead.common.AdLoadError;
import com.anythink.basead.entity.OfferLoadListener;
import com.anythink.core.common.cache.AdCacheManager;
import com.anythink.core.common.cache.AdFillStatus;
import com.anythink.core.common.model.OfferInfo;

/**
 * Passes resource-load results on to cacheListener, which may be null.
 */
final class AdLoadListenerAdapter implements ResourceLoader.LoadCallback {

    final AdLoader adLoader;
    final OfferLoadListener cacheListener;

    AdLoadListenerAdapter(AdLoader adLoader, OfferLoadListener cacheListener) {
        this.adLoader = adLoader;
        this.cacheListener = cacheListener;
    }

    @Override
    public final void onLoadSuccess() {
        // Fill status is recorded before the listener is told, and only when it exists and is
        // enabled.
        AdFillStatus fillStatus = AdCacheManager.getInstance().getFillStatus();
        if (fillStatus != null && fillStatus.isEnabled()) {
            // The cast through Object compiles for any type and throws ClassCastException at
            // runtime if requestInfo is not an OfferInfo.
            fillStatus.fillDataFetchStatus(adLoader.context, (OfferInfo) (Object) adLoader.requestInfo, adLoader.requestConfig);
        }

        if (cacheListener != null) {
            cacheListener.onAdCacheLoaded();
        }
    }

    @Override
    public final void onLoadFailure(AdLoadError errorMsg) {
        if (cacheListener != null) {
            cacheListener.onAdLoadFailed(errorMsg);
        }
    }
}
