/*
 * Forwards ad SDK video playback events to the adapter's video listener: start passes the
 * adapter's play info and completion signals the end, while ready, pause, resume and stop do
 * nothing.
 */
package com.anythink.basead.adapter;

import com.qumeng.advlib.core.IMultiAdObject;

final class MediaCallback implements IMultiAdObject.MediaStateListener {

    final QmAdAdapter adapter;

    MediaCallback(QmAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onVideoReady() {

    }

    @Override
    public void onVideoStart() {
        if (adapter.videoListener != null) {
            // Play info is fetched from the adapter when playback starts.
            adapter.videoListener.onVideoAdStartPlay(adapter.getVideoPlayInfo());
        }
    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoResume() {

    }

    @Override
    public void onVideoStop() {

    }

    @Override
    public void onVideoCompleted() {
        if (adapter.videoListener != null) {
            adapter.videoListener.onVideoAdComplete();
        }
    }
}
