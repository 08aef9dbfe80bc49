// Stand-in for the ad SDK's resource loader: only its callback type is used here.
package com.anythink.basead.action.loader;

import com.anythink.basead.common.AdLoadError;

public final class ResourceLoader {

    public interface LoadCallback {
        void onLoadSuccess();

        void onLoadFailure(AdLoadError errorMsg);
    }
}
