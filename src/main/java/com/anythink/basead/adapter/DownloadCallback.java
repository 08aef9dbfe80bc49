package com.anythink.basead.adapter;

import com.qumeng.advlib.core.IAppDownloadListener;

final class DownloadCallback implements IAppDownloadListener {

    final QmAdAdapter adapter;

    /**
     * Set by an active download. A pause is forwarded only while this is set, and at most once,
     * because it is cleared when reported. A failure also clears it.
     */
    boolean downloading;

    DownloadCallback(QmAdAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Each callback passes a fixed state code to the adapter. Byte counts and file names are
     * ignored.
     */
    @Override
    public void onIdle() {
        adapter.updateDownloadState(1);
    }

    @Override
    public void onDownloadActive(long currentBytes, long totalBytes, String fileName) {
        downloading = true;
        adapter.updateDownloadState(4);
    }

    @Override
    public void onDownloadPaused(long currentBytes, long totalBytes, String fileName) {
        if (downloading) {
            downloading = false;
            adapter.updateDownloadState(7);
        }
    }

    @Override
    public void onDownloadFailed() {
        downloading = false;
        adapter.updateDownloadState(6);
    }

    @Override
    public void onDownloadCompleted(String fileName) {
        adapter.updateDownloadState(5);
    }

    @Override
    public void onInstalled(String fileName) {
        adapter.updateDownloadState(2);
    }
}
