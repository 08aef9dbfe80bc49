// Stand-in for the ad SDK's native ad owner: holds the listener its show relay reports to.
package com.anythink.basead.ads;

public class NativeAdController {

    public static final String TAG = "NativeAdController";

    public interface Listener extends AdListener {
        void onVideoAdPlayStart();

        void onVideoAdPlayEnd();
    }

    public Listener listener;

    static Listener getListener(NativeAdController owner) {
        return owner.listener;
    }
}
