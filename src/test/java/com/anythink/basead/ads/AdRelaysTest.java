/*
 * Checks relay listener classes that forward callbacks to a listener field on their owner.
 * Recorder implements both owner listener interfaces and logs each argument or a tag into got in
 * arrival order. The rewarded relay forwards all eight calls in order, with close() arriving as
 * onAdClosed, and the native relay forwards video start and close but not the reward. The
 * binder-side listeners are checked through the fields they set on AdViewBinder: click
 * coordinates, impression count, size and the clicked view.
 */
package com.anythink.basead.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.anythink.basead.common.AdLoadError;
import com.anythink.basead.data.AdError;
import com.anythink.basead.entity.AdClickInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdRelaysTest {

    /**
     * Object arguments are logged as given and boolean or argument-free calls as text tags, so a
     * single list comparison checks both order and payload.
     */
    static final class Recorder implements RewardedVideoAd.Listener, NativeAdController.Listener {
        final List<Object> got = new ArrayList<>();
        public void onAdShow(AdEventInfo adInfo) { got.add(adInfo); }
        public void onShowFailed(AdError errorMsg) { got.add(errorMsg); }
        public void onDeeplinkCallback(boolean isSuccess) { got.add("deeplink " + isSuccess); }
        public void onAdClick(AdEventInfo adInfo) { got.add(adInfo); }
        public void onAdClosed() { got.add("closed"); }
        public void onVideoAdPlayStart() { got.add("start"); }
        public void onVideoAdPlayEnd() { got.add("end"); }
        public void onRewarded() { got.add("reward"); }
    }

    @Test
    public void showAndClickRelaysForwardToTheOwnersListener() {
        RewardedVideoAd reward = new RewardedVideoAd();
        reward.listener = new Recorder();
        RewardAdShowListener relay = new RewardAdShowListener(reward, "reward-key");
        AdClickInfo info = new AdClickInfo();
        AdLoadError error = new AdLoadError();
        // The same info object goes to show and to click, so it appears twice in the expected
        // list.
        relay.onAdShow(info);
        relay.onShowFailed(error);
        relay.onVideoPlayStart();
        relay.onRewarded();
        relay.onVideoPlayEnd();
        relay.onAdClick(info);
        relay.onDeeplinkCallback(true);
        // The relay's close() reaches the owner's listener as onAdClosed, logged as "closed".
        relay.close();
        assertEquals(List.of(info, error, "start", "reward", "end", info, "deeplink true", "closed"),
                ((Recorder) reward.listener).got);

        NativeAdController nativeAd = new NativeAdController();
        Recorder nativeListener = new Recorder();
        nativeAd.listener = nativeListener;
        NativeAdShowListener nativeRelay = new NativeAdShowListener(nativeAd, "native-key");
        nativeRelay.onVideoPlayStart();
        // The native relay drops onRewarded, so the expected list has only "start" and "closed".
        nativeRelay.onRewarded();
        nativeRelay.close();
        assertEquals(List.of("start", "closed"), nativeListener.got);

        AdViewBinder binder = new AdViewBinder();
        Recorder binderListener = new Recorder();
        binder.listener = binderListener;
        // The coordinates given to the constructor come out in the AdClickInfo that becomes the
        // first entry logged.
        new ClickHandlerListener(binder, 12, 34).onClickStart();
        AdClickInfo click = (AdClickInfo) binderListener.got.get(0);
        assertEquals(12, click.x);
        assertEquals(34, click.y);
        // A null argument still counts as one impression.
        new AdImpressionListener(binder).recordImpression(null);
        new AdViewSizeChangeListener(binder).onSizeChanged(320, 50);
        assertEquals(1, binder.impressions);
        assertEquals(320, binder.width);
        assertEquals(50, binder.height);

        Context context = RuntimeEnvironment.getApplication();
        View view = new View(context);
        // The view passed to onClick is stored on the binder and the click is flagged as a
        // deeplink click.
        new DeeplinkViewClickListener(binder).onClick(view);
        assertSame(view, binder.clickedView);
        assertTrue(binder.clickDeeplink);
    }
}
