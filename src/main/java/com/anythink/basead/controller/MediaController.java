/*
 * Defines the contract for a playback controller that supplies its own view and player state. In
 * the shown code, the controller-driven media ad view calls prepare and getPlayState during
 * construction. It then calls getView, setSize, setMuted, setPlayState, pause, resume and destroy
 * as its own lifecycle moves on.
 */
package com.anythink.basead.controller;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.basead.nativead.NativeAd;

import java.util.Map;

public abstract class MediaController {

    public abstract void setAutoPlay(int autoPlay);

    /**
     * Height comes before width, so callers must pass the arguments in that order.
     */
    public abstract void setSize(int height, int width);

    public abstract void setPlayerListener(NativeAd nativeAd);

    public abstract boolean isReady();

    public abstract boolean showInActivity(Activity activity, Map<String, Object> localMap,
            String placementId, String scenarioId);

    public abstract boolean showInContainer(ViewGroup container, Map<String, Object> localMap);

    public abstract void prepare();

    /**
     * The shown caller passes 1 when audio is on and 2 when it is off.
     */
    public abstract void setMuted(int mute);

    public abstract boolean loadInActivity(Activity context, Map<String, Object> localMap,
            String placementId, String scenarioId);

    public abstract int getPlayState();

    public abstract void setPlayState(int playState);

    public abstract View getView();

    public abstract void pause();

    public abstract void resume();

    public abstract View getCoverView();

    public abstract void reset();

    public abstract void destroy();

}
