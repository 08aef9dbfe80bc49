/*
 * Combines one content source with ad child sources, one per ad group and index, each built by
 * mediaSourceProvider from the ad's Uri. Preparing hands the content source to the inherited a and
 * creates an AdsLoaderListener, which reposts each ad playback state to its own handler for
 * onAdPlaybackState. Ad periods create their source on first request and wait until that source's
 * timeline arrives. publishTimelineIfReady publishes once both a state and a content timeline
 * exist; a() cancels the listener and resets everything.
 */
package com.anythink.basead.exoplayer.h.a;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.basead.exoplayer.ae;
import com.anythink.basead.exoplayer.h.f;
import com.anythink.basead.exoplayer.h.l;
import com.anythink.basead.exoplayer.h.r;
import com.anythink.basead.exoplayer.h.s;
import com.anythink.basead.exoplayer.h_2;
import com.anythink.basead.exoplayer.j.h;
import com.anythink.basead.exoplayer.j.k;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdsMediaSource extends f {

    private static final String TAG = "AdsMediaSource";

    /**
     * IOException with an int type code in e. Each static factory fixes the code: a(Exception)
     * gives 0; a(Exception, int) gives 1 and wraps the cause in an IOException naming the group; b
     * gives 2; a(RuntimeException) gives 3.
     */
    public static final class a extends IOException {

        public static final int a_4 = 0;
        public static final int b = 1;
        public static final int c = 2;
        public static final int d = 3;
        public final int e;

        @Retention(RetentionPolicy.SOURCE)
        public @interface a_2 {}

        private a(int type, Exception exception) {
            super(exception);
            this.e = type;
        }

        public static a a(Exception exception) {
            return new a(0, exception);
        }

        private static a a(Exception exception, int adGroupIndex) {
            // Example: a failure in group 2 yields type 1 with message "Failed to load ad group
            // 2", holding the given exception as that message's cause.
            return new a(1, new IOException("Failed to load ad group " + adGroupIndex, exception));
        }

        private static a b(Exception exception) {
            return new a(2, exception);
        }

        private static a a(RuntimeException exception) {
            return new a(3, exception);
        }

        /**
         * Valid only for type 3, the sole factory that stores a RuntimeException as the cause,
         * which is what makes the cast succeed.
         */
        private RuntimeException a() {
            com.anythink.basead.exoplayer.k.a.b(this.e == 3);
            return (RuntimeException) getCause();
        }
    }

    @Deprecated
    public interface d {
        void a();

        void b();

        void c();

        void d();
    }

    /**
     * Factory for ad sources: b is called once per newly requested ad slot in a(s.a, allocator),
     * with that ad's Uri.
     */
    public interface e {
        int[] a();

        s b(Uri uri);
    }

    private static s.a chooseMediaPeriodId(s.a adMediaPeriodId, s.a contentMediaPeriodId) {
        return adMediaPeriodId.a() ? adMediaPeriodId : contentMediaPeriodId;
    }

    private final com.anythink.basead.exoplayer.h.a.b adsLoader;
    private final ViewGroup adViewGroup;
    /**
     * Indexed [group][index in group]. The outer length comes from the first state's g, and inner
     * arrays grow when a larger index is requested. An index at or past the inner length therefore
     * means that no source exists for it yet.
     */
    private s[][] adGroupMediaSources;
    /**
     * Same shape as adGroupMediaSources. Each slot is filled from its ad's timeline, and the whole
     * table goes to the state on each publish.
     */
    private long[][] adDurations;
    private ae contentTimeline;
    private Object contentManifest;
    /**
     * Null before the first state and after a(); onAdPlaybackState sizes the arrays only while it
     * is null.
     */
    private com.anythink.basead.exoplayer.h.a.a adPlaybackState;
    private AdsLoaderListener adsLoaderListener;
    private final s contentMediaSource;
    private final e mediaSourceProvider;
    /**
     * eventHandler and eventListener may be null; AdsLoaderListener posts on eventHandler only
     * when both are set.
     */
    private final Handler eventHandler;
    private final d eventListener;
    private final Handler mainHandler;
    /**
     * Holds periods made for an ad source whose timeline has not arrived yet. A key exists from
     * source creation until that timeline comes in; without a key, new periods for that source get
     * f() at once.
     */
    private final Map<s, List<l>> deferredMediaPeriodsByAdMediaSource;
    /**
     * One ae.a reused by every timeline.a(0, period, false) read, instead of a new one per
     * timeline.
     */
    private final ae.a period;

    /**
     * The factory is wrapped in an o.c provider. Handler and listener are null, so no events are
     * posted to eventListener.
     */
    private AdsMediaSource(s contentMediaSource, h.a dataSourceFactory, com.anythink.basead.exoplayer.h.a.b adsLoader, ViewGroup adViewGroup) {
        this(contentMediaSource, new com.anythink.basead.exoplayer.h.o.c(dataSourceFactory), adsLoader, adViewGroup, null, null);
    }

    private AdsMediaSource(s contentMediaSource, e mediaSourceProvider, com.anythink.basead.exoplayer.h.a.b adsLoader, ViewGroup adViewGroup) {
        this(contentMediaSource, mediaSourceProvider, adsLoader, adViewGroup, null, null);
    }

    @Deprecated
    private AdsMediaSource(s contentMediaSource, h.a dataSourceFactory, com.anythink.basead.exoplayer.h.a.b adsLoader, ViewGroup adViewGroup, Handler eventHandler, d eventListener) {
        this(contentMediaSource, new com.anythink.basead.exoplayer.h.o.c(dataSourceFactory), adsLoader, adViewGroup, eventHandler, eventListener);
    }

    /**
     * Every constructor chains here; mainHandler is tied to the main looper whatever thread
     * constructs the source.
     */
    @Deprecated
    private AdsMediaSource(s contentMediaSource, e mediaSourceProvider, com.anythink.basead.exoplayer.h.a.b adsLoader, ViewGroup adViewGroup, Handler eventHandler, d eventListener) {
        this.contentMediaSource = contentMediaSource;
        this.mediaSourceProvider = mediaSourceProvider;
        this.adsLoader = adsLoader;
        this.adViewGroup = adViewGroup;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.deferredMediaPeriodsByAdMediaSource = new HashMap();
        this.period = new ae.a();
        this.adGroupMediaSources = new s[0][];
        this.adDurations = new long[0][];
    }

    @Override
    public final void a(h_2 player, boolean isTopLevelSource) {
        super.a(player, isTopLevelSource);
        com.anythink.basead.exoplayer.k.a.a(isTopLevelSource);
        // A new AdsLoaderListener is made for each preparation. a() cancels it, so callbacks from an
        // earlier run are dropped.
        AdsLoaderListener loaderListener = this.adsLoaderListener = new AdsLoaderListener();
        // Content goes to the inherited a under id s.a(0); ad sources follow later, one per slot,
        // from a(s.a, allocator).
        a(new s.a(0), this.contentMediaSource);
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                com.anythink.basead.exoplayer.h.a.b adsLoader = AdsMediaSource.this.adsLoader;
                ViewGroup adViewGroup = AdsMediaSource.this.adViewGroup;
            }
        });
    }

    /**
     * Precondition: adPlaybackState is set, since its g is read first. For an ad id, the ad's
     * source is made on first request, and the period either gets f() now or waits until that
     * source's timeline arrives.
     */
    @Override
    public final r a(s.a id, com.anythink.basead.exoplayer.j.b allocator) {
        // With no ad groups, or an id whose a() is false, a content period is returned; it is
        // never deferred and gets f() immediately.
        if (this.adPlaybackState.g <= 0 || !id.a()) {
            l contentMediaPeriod = new l(this.contentMediaSource, id, allocator);
            contentMediaPeriod.f();
            return contentMediaPeriod;
        }
        final int adGroupIndex = id.b;
        final int adIndexInAdGroup = id.c;
        // The Uri comes from state.i[group].b[index], so group and index must lie within the
        // current state.
        Uri adUri = this.adPlaybackState.i[adGroupIndex].b[adIndexInAdGroup];
        // An ad source is created the first time its index is requested. If a group holds 1 slot
        // and index 3 is asked for, adGroupMediaSources and adDurations grow to 4 and
        // adDurations[1..3] get -9223372036854775807L, not 0.
        if (this.adGroupMediaSources[adGroupIndex].length <= adIndexInAdGroup) {
            s adMediaSource = this.mediaSourceProvider.b(adUri);
            int adCount = this.adGroupMediaSources[adGroupIndex].length;
            if (adIndexInAdGroup >= adCount) {
                int newAdCount = adIndexInAdGroup + 1;
                this.adGroupMediaSources[adGroupIndex] = Arrays.copyOf(this.adGroupMediaSources[adGroupIndex], newAdCount);
                this.adDurations[adGroupIndex] = Arrays.copyOf(this.adDurations[adGroupIndex], newAdCount);
                Arrays.fill(this.adDurations[adGroupIndex], adCount, newAdCount, -9223372036854775807L);
            }
            this.adGroupMediaSources[adGroupIndex][adIndexInAdGroup] = adMediaSource;
            // A fresh empty list marks this source as still waiting for its timeline.
            this.deferredMediaPeriodsByAdMediaSource.put(adMediaSource, new ArrayList());
            // Handed to the inherited a with the full ad id; the timeline handler reads the group
            // from b and the index from c of that id.
            a(id, adMediaSource);
        }
        s mediaSource = this.adGroupMediaSources[adGroupIndex][adIndexInAdGroup];
        // The child period gets s.a(0, id.d): group and index are dropped and only d is carried
        // over.
        l mediaPeriod = new l(mediaSource, new s.a(0, id.d), allocator);
        mediaPeriod.a(new AdPrepareErrorListener(adUri, adGroupIndex, adIndexInAdGroup));
        // A null list means the source's timeline already arrived and its key was removed, so f()
        // runs now. Otherwise the period waits and is started when that timeline comes in.
        List<l> mediaPeriods = this.deferredMediaPeriodsByAdMediaSource.get(mediaSource);
        if (mediaPeriods == null) {
            mediaPeriod.f();
        } else {
            mediaPeriods.add(mediaPeriod);
        }
        return mediaPeriod;
    }

    /**
     * The cast holds because a(s.a, allocator) returns only l instances.
     */
    @Override
    public final void a(r mediaPeriod) {
        l deferredMediaPeriod = (l) mediaPeriod;
        List<l> mediaPeriods = this.deferredMediaPeriodsByAdMediaSource.get(deferredMediaPeriod.a);
        // Removing the period from its pending list stops a later timeline from calling f() on a
        // released period; g() runs whether or not it was pending.
        if (mediaPeriods != null) {
            mediaPeriods.remove(deferredMediaPeriod);
        }
        deferredMediaPeriod.g();
    }

    /**
     * Runs after super.a(): cancels the loader listener, dropping queued states, and nulls the
     * state and timeline so the next preparation starts fresh. Precondition: a preparation ran,
     * because adsLoaderListener is dereferenced.
     */
    @Override
    public final void a() {
        super.a();
        this.adsLoaderListener.cancel();
        this.adsLoaderListener = null;
        this.deferredMediaPeriodsByAdMediaSource.clear();
        this.contentTimeline = null;
        this.contentManifest = null;
        this.adPlaybackState = null;
        // Empty arrays plus a null adPlaybackState make the next received state size them again.
        this.adGroupMediaSources = new s[0][];
        this.adDurations = new long[0][];
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                com.anythink.basead.exoplayer.h.a.b adsLoader = AdsMediaSource.this.adsLoader;
            }
        });
    }

    /**
     * Ad ids are returned unchanged; for any other id, the content period id given by the caller
     * is used.
     */
    @Override
    protected final s.a a(Object id, s.a contentMediaPeriodId) {
        s.a adMediaPeriodId = (s.a) id;
        return adMediaPeriodId.a() ? adMediaPeriodId : contentMediaPeriodId;
    }

    /**
     * Takes a source's timeline and manifest. For an ad id it records that ad's duration and
     * starts the periods waiting on its source; for any other id it stores the content timeline
     * and manifest. Both paths end in publishTimelineIfReady.
     */
    @Override
    protected final void a(Object id, s sourceMediaSource, ae timeline, Object manifest) {
        s.a adMediaPeriodId = (s.a) id;
        if (adMediaPeriodId.a()) {
            int adGroupIndex = adMediaPeriodId.b;
            int adIndexInAdGroup = adMediaPeriodId.c;
            com.anythink.basead.exoplayer.k.a.a(timeline.c() == 1);
            // The duration is field d of the first period, read into the shared period object. The
            // [group][index] slot exists because a(s.a, allocator) grew the arrays before handing
            // the source over.
            this.adDurations[adGroupIndex][adIndexInAdGroup] = timeline.a(0, this.period, false).d;
            if (this.deferredMediaPeriodsByAdMediaSource.containsKey(sourceMediaSource)) {
                List<l> mediaPeriods = this.deferredMediaPeriodsByAdMediaSource.get(sourceMediaSource);
                // Waiting periods start in the order they were requested. Removing the key
                // afterwards sends later requests for this source straight to f().
                for (int i = 0; i < mediaPeriods.size(); i++) {
                    mediaPeriods.get(i).f();
                }
                this.deferredMediaPeriodsByAdMediaSource.remove(sourceMediaSource);
            }
            publishTimelineIfReady();
            return;
        }
        this.contentTimeline = timeline;
        this.contentManifest = manifest;
        publishTimelineIfReady();
    }

    /**
     * Only the first state sizes adGroupMediaSources and adDurations, to g groups, and later states
     * reuse them. Every group shares one empty array, which is never written because growth
     * replaces the slot with a copy.
     */
    private void onAdPlaybackState(com.anythink.basead.exoplayer.h.a.a adPlaybackState) {
        if (this.adPlaybackState == null) {
            this.adGroupMediaSources = new s[adPlaybackState.g][];
            Arrays.fill(this.adGroupMediaSources, new s[0]);
            this.adDurations = new long[adPlaybackState.g][];
            Arrays.fill(this.adDurations, new long[0]);
        }
        this.adPlaybackState = adPlaybackState;
        publishTimelineIfReady();
    }

    private void onContentTimeline(ae timeline, Object manifest) {
        this.contentTimeline = timeline;
        this.contentManifest = manifest;
        publishTimelineIfReady();
    }

    private void onChildTimeline(s.a mediaPeriodId, s sourceMediaSource, ae timeline, Object manifest) {
        if (mediaPeriodId.a()) {
            int adGroupIndex = mediaPeriodId.b;
            int adIndexInAdGroup = mediaPeriodId.c;
            com.anythink.basead.exoplayer.k.a.a(timeline.c() == 1);
            this.adDurations[adGroupIndex][adIndexInAdGroup] = timeline.a(0, this.period, false).d;
            if (this.deferredMediaPeriodsByAdMediaSource.containsKey(sourceMediaSource)) {
                List<l> mediaPeriods = this.deferredMediaPeriodsByAdMediaSource.get(sourceMediaSource);
                for (int i = 0; i < mediaPeriods.size(); i++) {
                    mediaPeriods.get(i).f();
                }
                this.deferredMediaPeriodsByAdMediaSource.remove(sourceMediaSource);
            }
            publishTimelineIfReady();
            return;
        }
        this.contentTimeline = timeline;
        this.contentManifest = manifest;
        publishTimelineIfReady();
    }

    private void onAdTimeline(s adMediaSource, int adGroupIndex, int adIndexInAdGroup, ae timeline) {
        com.anythink.basead.exoplayer.k.a.a(timeline.c() == 1);
        this.adDurations[adGroupIndex][adIndexInAdGroup] = timeline.a(0, this.period, false).d;
        if (this.deferredMediaPeriodsByAdMediaSource.containsKey(adMediaSource)) {
            List<l> mediaPeriods = this.deferredMediaPeriodsByAdMediaSource.get(adMediaSource);
            for (int i = 0; i < mediaPeriods.size(); i++) {
                mediaPeriods.get(i).f();
            }
            this.deferredMediaPeriodsByAdMediaSource.remove(adMediaSource);
        }
        publishTimelineIfReady();
    }

    /**
     * Does nothing until both adPlaybackState and contentTimeline are set. Ad durations in
     * adDurations are merged into adPlaybackState. With zero groups the content timeline is passed
     * through unwrapped.
     */
    private void publishTimelineIfReady() {
        com.anythink.basead.exoplayer.h.a.a adPlaybackState = this.adPlaybackState;
        if (adPlaybackState != null && this.contentTimeline != null) {
            // The state returned by adPlaybackState.a(adDurations) replaces the stored one, so
            // each publish folds in the durations known so far.
            this.adPlaybackState = adPlaybackState.a(this.adDurations);
            ae adTimeline = this.adPlaybackState.g == 0 ? this.contentTimeline : new com.anythink.basead.exoplayer.h.a.d(this.contentTimeline, this.adPlaybackState);
            // Runs on every arrival once both inputs exist, so the inherited a can receive several
            // timelines in a row as ad durations fill in.
            a(adTimeline, this.contentManifest);
        }
    }

    /**
     * Attached to each ad period; fixes the ad's Uri, group and index at creation, so an error is
     * tied to that ad.
     */
    private final class AdPrepareErrorListener implements l.a {
        private final Uri adUri;
        private final int adGroupIndex;
        private final int adIndexInAdGroup;

        public AdPrepareErrorListener(Uri adUri, int adGroupIndex, int adIndexInAdGroup) {
            this.adUri = adUri;
            this.adGroupIndex = adGroupIndex;
            this.adIndexInAdGroup = adIndexInAdGroup;
        }

        @Override
        public final void a(s.a id, IOException exception) {
            // The IOException is wrapped by a.a as type 0 and passed, with a k built from the ad
            // Uri, to the object that a(id) returns.
            AdsMediaSource.this.a(id).a(new k(this.adUri), AdsMediaSource.a.a(exception));
            AdsMediaSource.this.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    com.anythink.basead.exoplayer.h.a.b adsLoader = AdsMediaSource.this.adsLoader;
                    int adGroupIndex = AdPrepareErrorListener.this.adGroupIndex;
                    int adIndexInAdGroup = AdPrepareErrorListener.this.adIndexInAdGroup;
                }
            });
        }
    }

    /**
     * Once cancel() sets cancelled, every callback is a no-op. cancelled is checked both before
     * posting and inside the posted runnable, because cancellation can fall in between. new Handler()
     * binds to the constructing thread's looper.
     */
    private final class AdsLoaderListener implements com.anythink.basead.exoplayer.h.a.b.a {
        private final Handler playerHandler;
        private volatile boolean cancelled;

        public AdsLoaderListener() {
            // Built inside a(h_2, boolean), so the preparing thread must have a looper and it is
            // the one that applies every state.
            this.playerHandler = new Handler();
        }

        public final void cancel() {
            this.cancelled = true;
            this.playerHandler.removeCallbacksAndMessages(null);
        }

        /**
         * States from the loader are never applied inline; each is reposted to playerHandler and
         * applied there through onAdPlaybackState.
         */
        @Override
        public final void a(final com.anythink.basead.exoplayer.h.a.a adPlaybackState) {
            if (!this.cancelled) {
                this.playerHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        if (!AdsLoaderListener.this.cancelled) {
                            AdsMediaSource.this.onAdPlaybackState(adPlaybackState);
                        }
                    }
                });
            }
        }

        @Override
        public final void a(final a error, k dataSpec) {
            if (!this.cancelled) {
                // Load errors go to a((s.a) null), with no period id, right away and whether or
                // not eventHandler and eventListener are set.
                AdsMediaSource.this.a((s.a) null).a(dataSpec, error);
                if (AdsMediaSource.this.eventHandler != null && AdsMediaSource.this.eventListener != null) {
                    AdsMediaSource.this.eventHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            if (!AdsLoaderListener.this.cancelled) {
                                if (error.e == 3) {
                                    d eventListener = AdsMediaSource.this.eventListener;
                                    com.anythink.basead.exoplayer.k.a.b(error.e == 3);
                                    error.getCause();
                                    return;
                                }
                                d eventListener = AdsMediaSource.this.eventListener;
                            }
                        }
                    });
                }
            }
        }

        @Override
        public final void a() {
            if (!this.cancelled) {
                if (AdsMediaSource.this.eventHandler != null && AdsMediaSource.this.eventListener != null) {
                    AdsMediaSource.this.eventHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            if (!AdsLoaderListener.this.cancelled) {
                                d eventListener = AdsMediaSource.this.eventListener;
                            }
                        }
                    });
                }
            }
        }

        @Override
        public final void b() {
            if (!this.cancelled) {
                if (AdsMediaSource.this.eventHandler != null && AdsMediaSource.this.eventListener != null) {
                    AdsMediaSource.this.eventHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            if (!AdsLoaderListener.this.cancelled) {
                                d eventListener = AdsMediaSource.this.eventListener;
                            }
                        }
                    });
                }
            }
        }
    }
}
