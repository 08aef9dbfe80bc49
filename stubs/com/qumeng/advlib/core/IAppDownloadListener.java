// Stand-in for the ad network's app download callback.
package com.qumeng.advlib.core;

public interface IAppDownloadListener {
    void onIdle();

    void onDownloadActive(long currentBytes, long totalBytes, String fileName);

    void onDownloadPaused(long currentBytes, long totalBytes, String fileName);

    void onDownloadFailed();

    void onDownloadCompleted(String fileName);

    void onInstalled(String fileName);
}
