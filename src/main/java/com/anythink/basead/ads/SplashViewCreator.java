/*
 * Runnable that builds the splash view for a SplashAd and adds it to a container. Because it adds
 * a view, it must run on the thread that owns the container.
 */
package com.anythink.basead.ads;

import android.view.ViewGroup;

import com.anythink.basead.ui.AsseblemSplashATView;
import com.anythink.basead.ui.BaseSdkSplashATView;
import com.anythink.basead.ui.SinglePictureSplashATView;

final class SplashViewCreator implements Runnable {

    final SplashAd owner;
    final ViewGroup container;

    SplashViewCreator(SplashAd owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public final void run() {

        // The single-picture layout is used when isSinglePicture says so for the request info and
        // placement config; otherwise the assembled layout is used. Both get the container's
        // context, config, request info and native ad.
        if (BaseSdkSplashATView.isSinglePicture(owner.requestInfo, owner.requestConfig.placementConfig)) {
            owner.splashView = new SinglePictureSplashATView(container.getContext(), owner.requestConfig, owner.requestInfo, owner.nativeAd);
        } else {
            owner.splashView = new AsseblemSplashATView(container.getContext(), owner.requestConfig, owner.requestInfo, owner.nativeAd);
        }

        // The countdown flag is set before the view is attached, and the view stays reachable
        // through owner.splashView.
        owner.splashView.setDontCountDown(owner.dontCountDown);
        container.addView(owner.splashView);
    }
}
