// Stand-in for the ad SDK's media ad view base: builds a FrameLayout container and keeps what it is given (offer, config, size, audio, bound click views, reported clicks and events).
package com.anythink.basead.mediaview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.basead.ui.PlayableView;
import com.anythink.core.common.entity.AdRequestConfig;
import com.anythink.core.common.entity.MediaOffer;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseMediaAdView {

    protected final Context context;
    protected final MediaOffer placement;
    protected final AdRequestConfig requestConfig;
    protected final boolean addTestLabel;
    protected FrameLayout container;
    protected View clickView;
    protected final View.OnClickListener clickListener = v -> reportClick(v);
    protected final Map<String, Object> extras = new HashMap<>();
    protected int playState;
    protected int width;
    protected int height;
    protected boolean audioOn;
    protected JSONArray weights;
    protected PlayableView playableView;
    protected List<View> boundClickViews;
    protected View clickedView;
    protected int eventType;
    protected int eventCode;

    public BaseMediaAdView(Context context, MediaOffer placement, AdRequestConfig requestConfig, boolean addTestLabel) {
        this.context = context;
        this.placement = placement;
        this.requestConfig = requestConfig;
        this.addTestLabel = addTestLabel;
    }

    void ensureContainer() {
        if (container == null) {
            container = new FrameLayout(context);
        }
    }

    public boolean isControllerDriven() {
        return false;
    }

    void attachPlayableView(PlayableView view) {
        playableView = view;
    }

    public void bindClickViews(View clickView, List<View> clickViews, List<View> creativeViews) {
        this.clickView = clickView;
        this.boundClickViews = clickViews;
    }

    void reportClick(View view) {
        clickedView = view;
    }

    void reportEvent(View view, int type, int code) {
        eventType = type;
        eventCode = code;
    }

    View getClickView() {
        return container;
    }

    protected View getDisplayView() {
        return container;
    }

    protected List<View> getClickViews() {
        return boundClickViews;
    }

    public View getShakeView() {
        return null;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setAudioOn(boolean audioOn) {
        this.audioOn = audioOn;
        onAudioStateChanged();
    }

    void onAudioStateChanged() {
    }

    void resizeCloseViewAfterClick() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void onDestroy() {
        if (container != null) {
            container.removeAllViews();
        }
    }
}
