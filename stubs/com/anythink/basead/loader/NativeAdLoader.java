// Stand-in for the ad SDK's native loader: holds the loading flags by load key.
package com.anythink.basead.loader;

import com.anythink.basead.error.AdLoadError;
import com.anythink.core.common.entity.LoadResult;

import java.util.concurrent.ConcurrentHashMap;

public class NativeAdLoader {

    public interface LoadListener {
        void onLoaded(LoadResult result);

        void onLoadFailed(LoadResult result, AdLoadError error);
    }

    public final ConcurrentHashMap<String, Boolean> loadingStates = new ConcurrentHashMap<>();
}
