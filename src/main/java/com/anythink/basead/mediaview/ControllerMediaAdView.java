/*
 * Media ad view that hands rendering and playback to an injected MediaController instead of
 * building its own views. The constructor prepares the controller and copies its play state. Each
 * override runs the inherited behaviour first and then forwards the same action to the controller,
 * translating booleans and play modes into the controller's integer codes.
 */
package com.anythink.basead.mediaview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.basead.nativead.NativeAd;
import com.anythink.basead.controller.MediaController;
import com.anythink.basead.ui.BaseMediaATView;
import com.anythink.core.common.entity.AdRequestConfig;
import com.anythink.core.common.entity.MediaOffer;

import java.util.List;

public final class ControllerMediaAdView extends BaseControllerAdView {

    /**
     * This may be null; every use checks it first.
     */
    MediaController controller;

    public ControllerMediaAdView(Context context, MediaOffer baseAd,
                                 AdRequestConfig requestConfig, MediaController controller, boolean addTestLabel) {
        super(context, baseAd, requestConfig, addTestLabel);
        this.controller = controller;
        if (controller != null) {
            // prepare runs once, here, before the play state is copied from the controller.
            controller.prepare();
            this.playState = this.controller.getPlayState();
        }
    }

    /**
     * There is no container; the displayed view comes from the controller.
     */
    public final ViewGroup getContainer() {
        return null;
    }

    public final View createMediaView(Context context, boolean addTestLabel, BaseMediaATView.CloseViewClickListener closeViewListener) {
        if (controller != null) {
            // The autoplay code is taken from addTestLabel: true gives 1 and false gives 0.
            controller.setAutoPlay(addTestLabel ? 1 : 0);
            return controller.getView();
        }
        return null;
    }

    @Override
    public final boolean isControllerDriven() {
        return true;
    }

    @Override
    protected final View getDisplayView() {
        return controller != null ? controller.getView() : null;
    }

    public final void bindClickViews(View clickView, List<View> clickViews, List<View> creativeViews) {
        //Do nothing
    }

    @Override
    public final void setSize(int width, int height) {
        super.setSize(width, height);
        // A missing height is derived from the width at 4:3, so a width of 400 and height of 0
        // become 400x300.
        if (this.height <= 0) {
            this.height = (int) ((this.width * 3.0f) / 4.0f);
        }
        if (controller != null) {
            // The adjusted fields are passed, with height first as MediaController.setSize
            // declares.
            controller.setSize(this.height, this.width);
        }
    }

    @Override
    public final void setPlayerListener(NativeAd nativeAd) {
        super.setPlayerListener(nativeAd);
        if (controller != null) {
            controller.setPlayerListener(nativeAd);
        }
    }

    @Override
    public final void setAudioOn(boolean audioOn) {
        super.setAudioOn(audioOn);
        if (controller != null) {
            // Audio on maps to 1, and off maps to 2.
            controller.setMuted(audioOn ? 1 : 2);
        }
    }

    @Override
    public final void applyPlayMode(String playMode) {
        super.applyPlayMode(playMode);
        if (controller != null) {
            if (!TextUtils.isEmpty(this.playMode)) {
                // Maps the configured play mode to the controller's play state: "1" maps to 3, "2"
                // to 1 and "3" to 2. Any other non-empty mode leaves the state unchanged.
                switch (this.playMode) {
                    case "1":
                        controller.setPlayState(3);
                        return;
                    case "2":
                        controller.setPlayState(1);
                        return;
                    case "3":
                        controller.setPlayState(2);
                        return;
                    default:
                        return;
                }
            }
            // A null or empty mode falls through to state 3, the same as mode "1".
            controller.setPlayState(3);
        }
    }

    @Override
    public final void pause() {
        super.pause();
        if (controller != null) {
            controller.pause();
        }
    }

    @Override
    public final void resume() {
        super.resume();
        if (controller != null) {
            controller.resume();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Controller teardown errors are printed and swallowed, so onDestroy finishes after the
        // inherited cleanup.
        try {
            if (controller != null) {
                controller.destroy();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

}
