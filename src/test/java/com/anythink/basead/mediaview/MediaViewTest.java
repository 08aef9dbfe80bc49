/*
 * Tests what the three media view builders return from createMediaView, depending on offer fields,
 * config settings and the play state. SimpleMediaAdView picks a player view, a clickable or plain
 * image view, or null. NativeMediaAdView wraps an MRAID or standard view in a container and
 * settles the render index from the config or the weights. ControllerMediaAdView returns the
 * controller's own view and passes autoplay, size and play mode to it. FakeController records
 * those calls so they can be read back.
 */
package com.anythink.basead.mediaview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.anythink.basead.controller.MediaController;
import com.anythink.basead.nativead.NativeAd;
import com.anythink.basead.ui.MediaATView;
import com.anythink.basead.ui.MraidMediaView;
import com.anythink.basead.ui.SimpleMediaATView;
import com.anythink.basead.ui.SimplePlayerMediaView;
import com.anythink.core.common.entity.AdRequestConfig;
import com.anythink.core.common.entity.MediaOffer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MediaViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only the render index and click area type are set, as those are the settings the builders
     * read here.
     */
    private static AdRequestConfig config(int renderIndex, int clickAreaType) {
        AdRequestConfig config = new AdRequestConfig();
        config.setting = new AdRequestConfig.Setting();
        config.setting.renderIndex = renderIndex;
        config.setting.clickAreaType = clickAreaType;
        return config;
    }

    private static MediaOffer offer(boolean mraid, String videoUrl, String imageUrl) {
        MediaOffer offer = new MediaOffer();
        offer.mraid = mraid;
        offer.videoUrl = videoUrl;
        offer.imageUrl = imageUrl;
        return offer;
    }

    @Test
    public void simpleViewBuildsPlayerOrImage() {
        // With play state 1 and a video URL the builder makes a player view and keeps it as
        // playableView.
        SimpleMediaAdView player = new SimpleMediaAdView(context, offer(false, "v.mp4", "i.png"), config(0, 0), false);
        player.playState = 1;
        View built = player.createMediaView(context, false, null);
        assertTrue(built instanceof SimplePlayerMediaView);
        assertSame(built, player.playableView);

        // Same offer with the default play state yields the image view, which gets a click
        // listener.
        SimpleMediaAdView image = new SimpleMediaAdView(context, offer(false, "v.mp4", "i.png"), config(0, 0), false);
        SimpleMediaATView imageView = (SimpleMediaATView) image.createMediaView(context, false, null);
        assertTrue(imageView.hasOnClickListeners());
        // No video URL and click area type 1: the view built has no click listener even with play
        // state 1.
        SimpleMediaAdView areaOne = new SimpleMediaAdView(context, offer(false, null, "i.png"), config(0, 1), false);
        areaOne.playState = 1;
        assertFalse(areaOne.createMediaView(context, false, null).hasOnClickListeners());
        // Neither a video nor an image URL gives no view at all.
        assertNull(new SimpleMediaAdView(context, offer(false, null, null), config(0, 0), false)
                .createMediaView(context, false, null));
    }

    @Test
    public void nativeViewBuildsMraidOrStandardAndKeepsTheRenderIndex() {
        AdRequestConfig config = config(0, 0);
        MediaOffer mraidOffer = offer(true, null, null);
        NativeMediaAdView mraid = new NativeMediaAdView(context, mraidOffer, config, false);
        // Config render index 0 with weights [4]: the MRAID view gets 4 and 4 is written back into
        // the shared config.
        mraid.weights = new JSONArray().put(4);
        mraid.setSize(300, 200);
        ViewGroup container = (ViewGroup) mraid.createMediaView(context, false, null);
        MraidMediaView mraidView = (MraidMediaView) container.getChildAt(0);
        assertEquals(4, mraidView.renderIndex);
        assertEquals(4, config.setting.getRenderIndex());
        assertEquals(300, mraidView.getLayoutParams().width);
        // A URL click inside the MRAID view becomes the offer's clickUrl and sets event code 13.
        mraidView.webViewListener.onUrlClick("https://click.example");
        assertEquals("https://click.example", mraidOffer.clickUrl);
        assertEquals(13, mraid.eventCode);

        // Same config, now holding 4, with weights [5]: the stored 4 wins over the weights.
        NativeMediaAdView standard = new NativeMediaAdView(context, offer(false, null, null), config, false);
        standard.weights = new JSONArray().put(5);
        ViewGroup standardContainer = (ViewGroup) standard.createMediaView(context, false, null);
        MediaATView standardView = (MediaATView) standardContainer.getChildAt(0);
        assertEquals(4, standardView.renderIndex);
        // A fresh config with weights never set, or set to an empty array, gives render index 6.
        assertEquals(6, ((MediaATView) ((ViewGroup) new NativeMediaAdView(context, offer(false, null, null),
                config(0, 0), false).createMediaView(context, false, null)).getChildAt(0)).renderIndex);
        NativeMediaAdView noWeights = new NativeMediaAdView(context, offer(false, null, null), config(0, 0), false);
        noWeights.weights = new JSONArray();
        assertEquals(6, ((MediaATView) ((ViewGroup) noWeights.createMediaView(context, false, null)).getChildAt(0)).renderIndex);
    }

    @Test
    public void controllerViewIsTheControllersSizedFourToThreeWithThePlayModeMapped() {
        FakeController controller = new FakeController(context);
        // Autoplay true reaches the controller as setAutoPlay(1).
        ControllerMediaAdView view = new ControllerMediaAdView(context, offer(false, null, null), config(0, 0), controller, true);
        assertSame(controller.view, view.createMediaView(context, true, null));
        assertEquals(1, controller.autoPlay);
        // Height is derived as width × 3 / 4, so a width of 400 gives 300; the 0 passed is not
        // used.
        view.setSize(400, 0);
        assertEquals(300, controller.height);
        assertEquals(400, controller.width);
        // Mode "1" maps to state 3, "2" to 1, "3" to 2, and the empty string falls back to 3.
        String[] modes = {"1", "2", "3", ""};
        int[] states = {3, 1, 2, 3};
        for (int i = 0; i < modes.length; i++) {
            view.applyPlayMode(modes[i]);
            assertEquals(states[i], controller.playState);
        }
        // Without a controller there is no view to return.
        assertNull(new ControllerMediaAdView(context, offer(false, null, null), config(0, 0), null, false)
                .createMediaView(context, false, null));
    }

    /**
     * Stands in for the media controller and keeps only the values the cases read: the view,
     * autoplay, size and play state.
     */
    static final class FakeController extends MediaController {
        final View view;
        int autoPlay = -1;
        int width;
        int height;
        int playState;

        FakeController(Context context) {
            view = new View(context);
        }

        public void setAutoPlay(int autoPlay) { this.autoPlay = autoPlay; }
        /**
         * Takes height before width, the reverse of the media view's setSize.
         */
        public void setSize(int height, int width) { this.height = height; this.width = width; }
        public void setPlayerListener(NativeAd nativeAd) { }
        public boolean isReady() { return true; }
        public boolean showInActivity(Activity a, Map<String, Object> m, String p, String s) { return true; }
        public boolean showInContainer(ViewGroup container, Map<String, Object> m) { return true; }
        public void prepare() { }
        public void setMuted(int mute) { }
        public boolean loadInActivity(Activity a, Map<String, Object> m, String p, String s) { return true; }
        public int getPlayState() { return playState; }
        public void setPlayState(int playState) { this.playState = playState; }
        public View getView() { return view; }
        public void pause() { }
        public void resume() { }
        public View getCoverView() { return null; }
        public void reset() { }
        public void destroy() { }
    }
}
