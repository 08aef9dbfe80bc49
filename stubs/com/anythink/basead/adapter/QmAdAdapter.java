// Stand-in for the ad SDK's network adapter: holds the listeners its relays report to, the video play info and the last download state.
package com.anythink.basead.adapter;

import com.anythink.basead.ads.AdListener;

import java.util.Map;

public class QmAdAdapter {

    public interface VideoListener {
        void onVideoAdStartPlay(Map<String, Object> playInfo);

        void onVideoAdComplete();
    }

    public String logTag = "QmAdAdapter";
    public AdListener showListener;
    public AdListener clickListener;
    public AdListener closeListener;
    public VideoListener videoListener;
    public Map<String, Object> videoPlayInfo;
    public int downloadState;

    public Map<String, Object> getVideoPlayInfo() {
        return videoPlayInfo;
    }

    public void updateDownloadState(int state) {
        downloadState = state;
    }
}
