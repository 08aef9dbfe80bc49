/*
 * Checks that the SDK callback objects each wrap a QmAdAdapter and relay SDK events into the
 * listeners set on that adapter. The instance initializer puts one recording listener into the
 * show, click and close slots and a video listener into the video slot, so each case starts with a
 * fresh adapter and an empty got list. Listener calls are checked by the order of entries in got.
 * Download callbacks are checked instead through the adapter's downloadState code after each call.
 */
package com.anythink.basead.adapter;

import static org.junit.Assert.assertEquals;

import com.anythink.basead.ads.AdListenerAdapter;
import com.anythink.basead.ads.AdEventInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdapterRelaysTest {

    private final List<Object> got = new ArrayList<>();
    private final QmAdAdapter adapter = new QmAdAdapter();

    {
        // One anonymous listener fills three slots; each callback appends a fixed tag, so got
        // shows which slot fired and in what order.
        AdListenerAdapter listener = new AdListenerAdapter() {
            public void onAdShow(AdEventInfo adInfo) { got.add("show"); }
            public void onAdClick(AdEventInfo adInfo) { got.add("click"); }
            public void onAdClosed() { got.add("closed"); }
        };
        adapter.showListener = listener;
        adapter.clickListener = listener;
        adapter.closeListener = listener;
        adapter.videoListener = new QmAdAdapter.VideoListener() {
            // The map itself is recorded, so the expected list can check that the start-play relay
            // passes the adapter's videoPlayInfo through.
            public void onVideoAdStartPlay(Map<String, Object> playInfo) { got.add(playInfo); }
            public void onVideoAdComplete() { got.add("complete"); }
        };
    }

    @Test
    public void sdkEventsReachTheAdaptersListeners() {
        adapter.videoPlayInfo = Map.of("duration", 15);
        AdEventCallback events = new AdEventCallback(adapter);
        events.onADExposed();
        events.onAdClick();
        // The expected list has no entry for this failure, nor for video ready or pause, so these
        // calls reach none of the recording listeners.
        events.onAdFailed("no fill");
        MediaCallback media = new MediaCallback(adapter);
        media.onVideoReady();
        media.onVideoStart();
        media.onVideoPause();
        media.onVideoCompleted();
        assertEquals(List.of("show", "click", adapter.videoPlayInfo, "complete"), got);

        DownloadCallback download = new DownloadCallback(adapter);
        download.onDownloadCompleted("app.apk");
        // Download completed sets state 5, and a later install sets state 2.
        assertEquals(5, adapter.downloadState);
        download.onInstalled("app.apk");
        assertEquals(2, adapter.downloadState);
    }

    @Test
    public void closeOnlyOnCodeTwoAndAPauseReportedOnce() {
        AdStateCallback state = new AdStateCallback(adapter);
        // Event codes 1 and 3 produce nothing; only code 2 reaches onAdClosed.
        state.onAdEvent(1, null);
        state.onAdEvent(3, null);
        assertEquals(List.of(), got);
        state.onAdEvent(2, null);
        assertEquals(List.of("closed"), got);

        DownloadCallback download = new DownloadCallback(adapter);
        // A pause at progress 0 leaves state 0; a pause after progress 5 of 10 sets 7; after
        // onIdle the same pause sets 1; after a failure the pause sets 6.
        download.onDownloadPaused(0, 10, "app.apk");
        assertEquals(0, adapter.downloadState);
        download.onDownloadActive(5, 10, "app.apk");
        assertEquals(4, adapter.downloadState);
        download.onDownloadPaused(5, 10, "app.apk");
        assertEquals(7, adapter.downloadState);
        download.onIdle();
        download.onDownloadPaused(5, 10, "app.apk");
        assertEquals(1, adapter.downloadState);
        download.onDownloadActive(6, 10, "app.apk");
        download.onDownloadFailed();
        download.onDownloadPaused(6, 10, "app.apk");
        assertEquals(6, adapter.downloadState);
    }
}
