/*
 * Picks a simple media view for an offer. A plain video player is used when the play state is 1
 * and a video URL exists; otherwise an image view is used when an image URL exists; otherwise
 * nothing is built. The click view is found by searching the container for a TextView whose text
 * equals the CTA text. The shake view is a lazily built container that is registered in extras.
 */
package com.anythink.basead.mediaview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.basead.helper.ShakeHelper;
import com.anythink.basead.ui.BaseMediaATView;
import com.anythink.basead.ui.PlayableView;
import com.anythink.basead.ui.SimpleMediaATView;
import com.anythink.basead.ui.SimplePlayerMediaView;
import com.anythink.core.common.entity.AdRequestConfig;
import com.anythink.core.common.entity.MediaOffer;

public final class SimpleMediaAdView extends BaseMediaAdView {

    FrameLayout extraContainer;

    public SimpleMediaAdView(Context context, MediaOffer baseAd,
                             AdRequestConfig requestConfig, boolean addTestLabel) {
        super(context, baseAd, requestConfig, addTestLabel);
    }

    /**
     * Unlike the native variant, the container is created on demand and returned.
     */
    public final ViewGroup getContainer() {
        ensureContainer();
        return this.container;
    }

    public final View createMediaView(Context context, boolean addTestLabel, BaseMediaATView.CloseViewClickListener closeViewListener) {
        View mediaView = null;
        // Video takes precedence; the image branch is tried only when video is not chosen.
        if (playState == 1 && !TextUtils.isEmpty(placement.getVideoUrl())) {
            SimplePlayerMediaView simplePlayerMediaView = new SimplePlayerMediaView(context);
            mediaView = simplePlayerMediaView;
            attachPlayableView(simplePlayerMediaView);
        } else if (!TextUtils.isEmpty(placement.getImageUrl())) {
            SimpleMediaATView simpleMediaATView = new SimpleMediaATView(context);
            simpleMediaATView.initView(placement);
            // The click listener is attached only when settings exist and the click area type is
            // not 1.
            if (requestConfig != null && requestConfig.setting != null && requestConfig.setting.getClickAreaType() != 1) {
                simpleMediaATView.setOnClickListener(clickListener);
            }
            mediaView = simpleMediaATView;
        }
        // Null when neither branch applied, for example with no video and no image URL.
        return mediaView;
    }

    @Override
    final View getClickView() {
        View[] views = new View[1];
        findViewWithText(container, views);
        // A matching view is also stored in clickView; otherwise the container is the fallback.
        return views[0] != null ? (clickView = views[0]) : container;
    }

    @Override
    public final View getShakeView() {
        if (!ShakeHelper.isShakeEnabled(requestConfig)) {
            return null;
        }
        // Built once and reused, and exposed to other code under the extras key.
        if (extraContainer == null) {
            extraContainer = new FrameLayout(context);
            extraContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            extras.put("shake_view_extra_container", extraContainer);
        }
        return extraContainer;
    }

    /**
     * Depth-first search in which later matches overwrite earlier ones, so the last TextView in
     * child order whose text equals the CTA wins. Buttons are TextViews, so they match too.
     */
    private void findViewWithText(View view, View[] viewArr) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                findViewWithText(viewGroup.getChildAt(i), viewArr);
            }
        } else if (view instanceof TextView) {
            if (TextUtils.equals(((TextView) view).getText().toString(), placement.getCtaText())) {
                viewArr[0] = view;
            }
        }
    }

}
