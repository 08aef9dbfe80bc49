/*
 * Builds the inner media view for a native offer inside the shared container. MRAID offers get an
 * MraidMediaView whose web-view listener reports URL clicks and plain clicks; other offers get a
 * MediaATView. A render index is chosen and written back into the request settings. The view is
 * initialised with the current size, added to the container at its own reported size, and its
 * click views are bound. Later overrides route click lookup, display view, audio changes and
 * destroy to that inner view.
 */
package com.anythink.basead.mediaview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.basead.ui.BaseMediaATView;
import com.anythink.basead.ui.MediaATView;
import com.anythink.basead.ui.MraidMediaView;
import com.anythink.basead.ui.PlayableView;
import com.anythink.core.common.entity.AdRequestConfig;
import com.anythink.core.common.entity.MediaOffer;

import java.util.List;
import java.util.Random;

public final class NativeMediaAdView extends BaseMediaAdView {

    /**
     * Stays null until createMediaView runs for a view that is not controller driven.
     */
    BaseMediaATView mediaView;
    List<View> containerClickViews;

    public NativeMediaAdView(Context context, MediaOffer baseAd,
                             AdRequestConfig requestConfig, boolean addTestLabel) {
        super(context, baseAd, requestConfig, addTestLabel);
    }

    public final ViewGroup getContainer() {
        return null;
    }

    public final View createMediaView(Context context, boolean addTestLabel, BaseMediaATView.CloseViewClickListener closeViewListener) {
        // Nothing is built when the view is controller driven.
        if (isControllerDriven()) {
            return null;
        }
        // The container must exist before the media view is added to it below.
        ensureContainer();

        // The wrapper null-checks the caller's close listener, so a null listener is allowed.
        CloseListenerWrapper listenerWrapper = new CloseListenerWrapper(closeViewListener);
        if (placement != null && placement.isMraid()) {
            mediaView = new MraidMediaView(context, placement, requestConfig, addTestLabel, listenerWrapper);
            ((MraidMediaView) mediaView).setMraidWebViewListener(new MraidMediaView.MraidWebViewListener() {
                @Override
                public final void onUrlClick(String url) {
                    if (placement != null) {
                        // The clicked URL is stored on the placement before the event with codes 1
                        // and 13 is reported.
                        placement.setClickUrl(url);
                    }

                    reportEvent(mediaView, 1, 13);
                }

                @Override
                public final void onClick() {
                    if (container != null) {
                        reportClick(container);
                    }
                }
            });
        } else {
            mediaView = new MediaATView(context, placement, requestConfig, addTestLabel, listenerWrapper);
        }

        int selectIndex = pickRandomIndex();
        // Writing the index back means later calls reuse it through the first branch of
        // pickRandomIndex.
        requestConfig.setting.setRenderIndex(selectIndex);

        mediaView.init(width, height, selectIndex);

        if (mediaView instanceof PlayableView) {
            attachPlayableView((PlayableView) mediaView);
        }

        // Layout params use the size the media view reports after init.
        container.addView(mediaView, new FrameLayout.LayoutParams(mediaView.getMediaViewWidth(), mediaView.getMediaViewHeight()));

        containerClickViews = mediaView.getContainerClickViews();
        bindClickViews(container, mediaView.getClickViews(), null);

        return container;
    }

    /**
     * Uses the configured render index if set, otherwise a random positive entry of the weights,
     * falling back to 6.
     */
    private int pickRandomIndex() {
        int currentRenderIndex = requestConfig.setting.getRenderIndex();
        if (currentRenderIndex > 0) {
            return currentRenderIndex;
        }
        if (weights != null && weights.length() > 0) {
            // One entry is drawn and there is no retry. With weights [0,3,5] and a draw of 0, the
            // value 0 is not positive, so 6 is returned.
            int randomIndex = new Random().nextInt(weights.length());
            try {
                int selectIndex = weights.optInt(randomIndex);
                if (selectIndex > 0) {
                    weights.toString();
                    return selectIndex;
                }
            } catch (Throwable th) {
            }
        }
        return 6;
    }

    @Override
    final View getClickView() {
        View realClickView = container;
        // The media view's monitor click view is preferred and also stored in clickView. Otherwise
        // the container is returned and clickView is left unchanged.
        if (mediaView != null && mediaView.getMonitorClickView() != null) {
            realClickView = mediaView.getMonitorClickView();
            clickView = realClickView;
        }

        return realClickView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mediaView != null) {
            mediaView.destroy();
        }
    }

    @Override
    final void onAudioStateChanged() {
        super.onAudioStateChanged();

        // Only switching audio on is forwarded, and only to MRAID views.
        if (audioOn && placement.isMraid()) {
            if (mediaView instanceof MraidMediaView) {
                ((MraidMediaView) mediaView).fireAudioVolumeChange(audioOn);
            }
        }
    }

    @Override
    protected final View getDisplayView() {
        // MRAID offers display the media view itself instead of the inherited choice.
        if (placement.isMraid()) {
            return mediaView;
        } else {
            return super.getDisplayView();
        }
    }

    @Override
    protected final List<View> getClickViews() {
        // Null until createMediaView has collected the container click views.
        return containerClickViews;
    }

    @Override
    final void resizeCloseViewAfterClick() {
        if (mediaView != null) {
            mediaView.changeCloseViewSizeAfterClick();
        }
    }

    /**
     * Lets the media view call its close listener without null checks.
     */
    private static final class CloseListenerWrapper implements BaseMediaATView.CloseViewClickListener {
        private final BaseMediaATView.CloseViewClickListener listener;

        public CloseListenerWrapper(BaseMediaATView.CloseViewClickListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onClickCloseView() {
            if (listener != null) {
                listener.onClickCloseView();
            }
        }
    }

}
