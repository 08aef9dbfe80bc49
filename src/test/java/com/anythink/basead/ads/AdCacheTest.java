/*
 * Exercises the AdCache singleton map and the closing rules of AdCache.AdSession. session() builds
 * a session whose listener methods do nothing, bound to an extras map and an event key. Closing
 * writes the scene into extras under "close_scene", and the cases check that only the first close
 * is kept and that an EventRegistry notice under the session's own key closes it with scene 3.
 */
package com.anythink.basead.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.anythink.basead.data.AdError;
import com.anythink.core.common.event.EventRegistry;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class AdCacheTest {

    /**
     * The extras map is the only place the close result can be observed, so each case passes its
     * own map in.
     */
    private static AdCache.AdSession session(Map<String, Object> extras, String eventKey) {
        return new AdCache.AdSession(extras, eventKey) {
            public void onAdShow(AdEventInfo adInfo) { }
            public void onShowFailed(AdError errorMsg) { }
            public void onDeeplinkCallback(boolean isSuccess) { }
            public void onAdClick(AdEventInfo adInfo) { }
            public void onVideoPlayStart() { }
            public void onVideoPlayEnd() { }
            public void onRewarded() { }
        };
    }

    @Test
    public void sessionsArePutReadRemovedAndClosedOnce() {
        Map<String, Object> extras = new HashMap<>();
        AdCache.AdSession session = session(extras, "event-a");
        AdCache.getInstance().put("k1", session);
        assertSame(session, AdCache.getInstance().get("k1"));
        AdCache.getInstance().remove("k1");
        assertNull(AdCache.getInstance().get("k1"));

        // Close with scene 2 comes first; the second close with scene 5 and the later notice for
        // "event-a" must leave 2 in place.
        session.setCloseScene(2);
        session.close();
        session.setCloseScene(5);
        session.close();
        EventRegistry.getInstance().notify("event-a");
        assertEquals(2, extras.get("close_scene"));
    }

    @Test
    public void anEventUnderItsKeyClosesWithSceneThree() {
        Map<String, Object> extras = new HashMap<>();
        // The session is not kept anywhere; the case relies on construction alone subscribing it
        // to "event-b".
        session(extras, "event-b");
        // A notice under another key must not touch the map.
        EventRegistry.getInstance().notify("event-other");
        assertFalse(extras.containsKey("close_scene"));
        EventRegistry.getInstance().notify("event-b");
        assertEquals(3, extras.get("close_scene"));
    }
}
