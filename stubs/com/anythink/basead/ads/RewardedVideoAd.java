// Stand-in for the ad SDK's rewarded video owner: holds the listener its show relay reports to.
package com.anythink.basead.ads;

public class RewardedVideoAd {

    public static final String TAG = "RewardedVideoAd";

    public interface Listener extends AdListener {
        void onVideoAdPlayStart();

        void onVideoAdPlayEnd();

        void onRewarded();
    }

    public Listener listener;

    static Listener getListener(RewardedVideoAd owner) {
        return owner.listener;
    }
}
