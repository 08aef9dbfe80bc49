// Stand-in for the ad SDK's resource downloader: only its listener type is used here.
package com.anythink.basead.helper.resource;

import com.anythink.basead.error.AdLoadError;

public final class ResourceDownloader {

    public interface DownloadListener {
        void onSuccess();

        void onFailed(AdLoadError error);
    }
}
