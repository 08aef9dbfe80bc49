/*
 * Turns the resource loader's result for an AdLoader's request into calls on an OfferLoadListener.
 */
package com.anythink.basead.ads;

import com.anythink.basead.action.loader.ResourceLoader;
import com.anythink.basead.common.AdLoadError;
import com.anythink.basead.entity.OfferLoadListener;
import com.anythink.core.common.cache.AdCacheManager;
import com.anythink.core.common.cache.AdFillStatus;

final class AdLoadListenerAdapter implements ResourceLoader.LoadCallback {

    final AdLoader adLoader;
    final OfferLoadListener cacheListener;

    AdLoadListenerAdapter(AdLoader adLoader, OfferLoadListener cacheListener) {
        this.adLoader = adLoader;
        this.cacheListener = cacheListener;
    }

    @Override
    public final void onLoadSuccess() {
        // On success the fill status, when present and enabled, is updated with the loader's
        // context, request info and config before the listener hears onAdCacheLoaded; the failure
        // path skips this update.
        AdFillStatus fillStatus = AdCacheManager.getInstance().getFillStatus();
        if (fillStatus != null && fillStatus.isEnabled()) {
            fillStatus.fillDataFetchStatus(adLoader.context, adLoader.requestInfo, adLoader.requestConfig);
        }

        // A null listener is allowed: the result is then dropped, but the fill-status update still
        // runs.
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
