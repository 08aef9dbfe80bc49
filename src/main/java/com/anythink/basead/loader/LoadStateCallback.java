/*
 * Receives the outcome of a NativeAdLoader resource download. On success or failure, it first
 * clears the loading flag for the request's load key in the loader's loadingStates map. It then
 * forwards the stored result, and on failure the error, to the listener if one was given.
 */
package com.anythink.basead.loader;

import com.anythink.basead.error.AdLoadError;
import com.anythink.basead.helper.resource.ResourceDownloader;
import com.anythink.core.basead.OfferLoadManager;
import com.anythink.core.common.entity.AdRequestConfig;
import com.anythink.core.common.entity.LoadResult;

final class LoadStateCallback implements ResourceDownloader.DownloadListener {

    final NativeAdLoader outer;

    final AdRequestConfig requestConfig;
    final NativeAdLoader.LoadListener listener;
    final LoadResult result;

    LoadStateCallback(NativeAdLoader outer, AdRequestConfig requestConfig, NativeAdLoader.LoadListener listener, LoadResult result) {
        this.outer = outer;
        this.requestConfig = requestConfig;
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void onSuccess() {
        OfferLoadManager.getInstance();
        // The flag is reset before the listener runs, so the listener already sees this key as not
        // loading.
        outer.loadingStates.put(OfferLoadManager.getLoadKey(requestConfig), false);
        if (listener != null) {
            listener.onLoaded(result);
        }
    }

    @Override
    public final void onFailed(AdLoadError error) {
        OfferLoadManager.getInstance();
        outer.loadingStates.put(OfferLoadManager.getLoadKey(requestConfig), false);
        if (listener != null) {
            listener.onLoadFailed(result, error);
        }
    }

}
