// Stand-in for the ad SDK's MRAID media view: keeps its web view listener.
package com.anythink.basead.ui;

import android.content.Context;

import com.anythink.core.common.entity.AdRequestConfig;
import com.anythink.core.common.entity.MediaOffer;

public class MraidMediaView extends BaseMediaATView {

    public interface MraidWebViewListener {
        void onUrlClick(String url);

        void onClick();
    }

    public MraidWebViewListener webViewListener;

    public MraidMediaView(Context context, MediaOffer offer, AdRequestConfig requestConfig, boolean addTestLabel, CloseViewClickListener closeListener) {
        super(context, offer, requestConfig, addTestLabel, closeListener);
    }

    public void setMraidWebViewListener(MraidWebViewListener listener) {
        this.webViewListener = listener;
    }

    public void fireAudioVolumeChange(boolean audioOn) {
    }
}
