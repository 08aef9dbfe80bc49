// Stand-in for the ad SDK's media view base: a FrameLayout that keeps what it is given (offer, config, close listener, size and render index).
package com.anythink.basead.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.common.entity.AdRequestConfig;
import com.anythink.core.common.entity.MediaOffer;

import java.util.Collections;
import java.util.List;

public class BaseMediaATView extends FrameLayout {

    public interface CloseViewClickListener {
        void onClickCloseView();
    }

    public final MediaOffer offer;
    public final AdRequestConfig requestConfig;
    public final boolean addTestLabel;
    public final CloseViewClickListener closeListener;
    public int mediaWidth;
    public int mediaHeight;
    public int renderIndex;
    public View monitorClickView;

    public BaseMediaATView(Context context, MediaOffer offer, AdRequestConfig requestConfig, boolean addTestLabel, CloseViewClickListener closeListener) {
        super(context);
        this.offer = offer;
        this.requestConfig = requestConfig;
        this.addTestLabel = addTestLabel;
        this.closeListener = closeListener;
    }

    public void init(int width, int height, int renderIndex) {
        this.mediaWidth = width;
        this.mediaHeight = height;
        this.renderIndex = renderIndex;
    }

    public int getMediaViewWidth() {
        return mediaWidth;
    }

    public int getMediaViewHeight() {
        return mediaHeight;
    }

    public List<View> getClickViews() {
        return Collections.singletonList(this);
    }

    public List<View> getContainerClickViews() {
        return Collections.singletonList(this);
    }

    public View getMonitorClickView() {
        return monitorClickView;
    }

    public void changeCloseViewSizeAfterClick() {
    }

    public void destroy() {
        removeAllViews();
    }
}
