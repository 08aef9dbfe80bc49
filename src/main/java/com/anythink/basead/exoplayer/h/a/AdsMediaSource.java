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

/**
 * Wraps the content source and splices ad sources into its timeline. A timeline is published only
 * after both the content timeline and an ad playback state have arrived.
 */
public final class AdsMediaSource extends f {

    private static final String a_6 = "AdsMediaSource";

    /**
     * Error kind in e: 0 comes from a(Exception), 1 is a failed ad group whose message names the
     * group index, 2 comes from b(Exception), and 3 wraps a RuntimeException.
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
            return new a(1, new IOException("Failed to load ad group ".concat(String.valueOf(adGroupIndex)), exception));
        }

        private static a b(Exception exception) {
            return new a(2, exception);
        }

        private static a a(RuntimeException exception) {
            return new a(3, exception);
        }

        /**
         * Valid only when e is 3. The cause is then the RuntimeException passed to
         * a(RuntimeException).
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

    public interface e {
        int[] a();

        s b(Uri uri);
    }

    /**
     * An ad id takes precedence over the content id, which is the same choice a(Object, s.a)
     * makes.
     */
    private static s.a a(s.a adMediaPeriodId, s.a contentMediaPeriodId) {
        return adMediaPeriodId.a() ? adMediaPeriodId : contentMediaPeriodId;
    }

    private final com.anythink.basead.exoplayer.h.a.b d;
    private final ViewGroup e;
    private s[][] o;
    private long[][] p;
    private ae l;
    private Object m;
    private com.anythink.basead.exoplayer.h.a.a n;
    private c_2 k;
    private final s b_5;
    private final e c_5;
    private final Handler f;
    private final d g;
    private final Handler h;
    private final Map<s, List<l>> i;
    private final ae.a j;

    /**
     * The factory is wrapped in an o.c provider. Handler and listener are null, so no events are
     * posted to g.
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

    @Deprecated
    private AdsMediaSource(s contentMediaSource, e mediaSourceProvider, com.anythink.basead.exoplayer.h.a.b adsLoader, ViewGroup adViewGroup, Handler eventHandler, d eventListener) {
        this.b_5 = contentMediaSource;
        this.c_5 = mediaSourceProvider;
        this.d = adsLoader;
        this.e = adViewGroup;
        this.f = eventHandler;
        this.g = eventListener;
        this.h = new Handler(Looper.getMainLooper());
        this.i = new HashMap();
        this.j = new ae.a();
        // Empty per-group arrays until the first ad playback state sizes them.
        this.o = new s[0][];
        this.p = new long[0][];
    }

    @Override
    public final void a(h_2 player, boolean isTopLevelSource) {
        super.a(player, isTopLevelSource);
        // Asserts that this is the top-level source.
        com.anythink.basead.exoplayer.k.a.a(isTopLevelSource);
        // A new c_2 is made for each preparation. a() cancels it, so callbacks from an earlier run
        // are dropped.
        c_2 loaderListener = this.k = new c_2();
        // Content is prepared under the id s.a(0).
        a(new s.a(0), this.b_5);
        this.h.post(new Runnable() {
            @Override
            public final void run() {
                com.anythink.basead.exoplayer.h.a.b adsLoader = AdsMediaSource.this.d;
                ViewGroup adViewGroup = AdsMediaSource.this.e;
            }
        });
    }

    @Override
    public final r a(s.a id, com.anythink.basead.exoplayer.j.b allocator) {
        if (this.n.g <= 0 || !id.a()) {
            l contentMediaPeriod = new l(this.b_5, id, allocator);
            contentMediaPeriod.f();
            return contentMediaPeriod;
        }
        final int adGroupIndex = id.b;
        final int adIndexInAdGroup = id.c;
        Uri adUri = this.n.i[adGroupIndex].b[adIndexInAdGroup];
        // An ad source is created the first time its index is requested. If a group holds 1 slot
        // and index 3 is asked for, o and p grow to 4 and p[1..3] get -9223372036854775807L, not
        // 0.
        if (this.o[adGroupIndex].length <= adIndexInAdGroup) {
            s adMediaSource = this.c_5.b(adUri);
            int adCount = this.o[adGroupIndex].length;
            if (adIndexInAdGroup >= adCount) {
                int newAdCount = adIndexInAdGroup + 1;
                this.o[adGroupIndex] = (s[]) Arrays.copyOf(this.o[adGroupIndex], newAdCount);
                this.p[adGroupIndex] = Arrays.copyOf(this.p[adGroupIndex], newAdCount);
                Arrays.fill(this.p[adGroupIndex], adCount, newAdCount, -9223372036854775807L);
            }
            this.o[adGroupIndex][adIndexInAdGroup] = adMediaSource;
            // An empty list marks the source as waiting for its timeline. Periods added to it only
            // get f() when that timeline arrives.
            this.i.put(adMediaSource, new ArrayList());
            a(id, adMediaSource);
        }
        s mediaSource = this.o[adGroupIndex][adIndexInAdGroup];
        l mediaPeriod = new l(mediaSource, new s.a(0, id.d), allocator);
        mediaPeriod.a(new b(adUri, adGroupIndex, adIndexInAdGroup));
        List<l> mediaPeriods = this.i.get(mediaSource);
        // No list means the ad timeline already arrived, so f() runs at once.
        if (mediaPeriods == null) {
            mediaPeriod.f();
        } else {
            mediaPeriods.add(mediaPeriod);
        }
        return mediaPeriod;
    }

    @Override
    public final void a(r mediaPeriod) {
        l deferredMediaPeriod = (l) mediaPeriod;
        List<l> mediaPeriods = this.i.get(deferredMediaPeriod.a);
        if (mediaPeriods != null) {
            mediaPeriods.remove(deferredMediaPeriod);
        }
        deferredMediaPeriod.g();
    }

    @Override
    public final void a() {
        super.a();
        this.k.c();
        this.k = null;
        this.i.clear();
        this.l = null;
        this.m = null;
        this.n = null;
        this.o = new s[0][];
        this.p = new long[0][];
        this.h.post(new Runnable() {
            @Override
            public final void run() {
                com.anythink.basead.exoplayer.h.a.b adsLoader = AdsMediaSource.this.d;
            }
        });
    }

    @Override
    protected final s.a a(Object id, s.a contentMediaPeriodId) {
        s.a adMediaPeriodId = (s.a) id;
        return adMediaPeriodId.a() ? adMediaPeriodId : contentMediaPeriodId;
    }

    @Override
    protected final void a(Object id, s sourceMediaSource, ae timeline, Object manifest) {
        s.a adMediaPeriodId = (s.a) id;
        if (adMediaPeriodId.a()) {
            int adGroupIndex = adMediaPeriodId.b;
            int adIndexInAdGroup = adMediaPeriodId.c;
            com.anythink.basead.exoplayer.k.a.a(timeline.c() == 1);
            this.p[adGroupIndex][adIndexInAdGroup] = timeline.a(0, this.j, false).d;
            if (this.i.containsKey(sourceMediaSource)) {
                List<l> mediaPeriods = this.i.get(sourceMediaSource);
                for (int i = 0; i < mediaPeriods.size(); i++) {
                    mediaPeriods.get(i).f();
                }
                this.i.remove(sourceMediaSource);
            }
            c();
            return;
        }
        this.l = timeline;
        this.m = manifest;
        c();
    }

    /**
     * Only the first state sizes o and p, to g groups, and later states reuse them. Every group
     * shares one empty array, which is never written because growth replaces the slot with a copy.
     */
    private void a(com.anythink.basead.exoplayer.h.a.a adPlaybackState) {
        if (this.n == null) {
            this.o = new s[adPlaybackState.g][];
            Arrays.fill(this.o, new s[0]);
            this.p = new long[adPlaybackState.g][];
            Arrays.fill(this.p, new long[0]);
        }
        this.n = adPlaybackState;
        c();
    }

    /**
     * Same handling as the content branch of a(Object, s, ae, Object).
     */
    private void b(ae timeline, Object manifest) {
        this.l = timeline;
        this.m = manifest;
        c();
    }

    /**
     * Same logic as a(Object, s, ae, Object), with a typed id.
     */
    private void a(s.a mediaPeriodId, s sourceMediaSource, ae timeline, Object manifest) {
        if (mediaPeriodId.a()) {
            int adGroupIndex = mediaPeriodId.b;
            int adIndexInAdGroup = mediaPeriodId.c;
            com.anythink.basead.exoplayer.k.a.a(timeline.c() == 1);
            this.p[adGroupIndex][adIndexInAdGroup] = timeline.a(0, this.j, false).d;
            if (this.i.containsKey(sourceMediaSource)) {
                List<l> mediaPeriods = this.i.get(sourceMediaSource);
                for (int i = 0; i < mediaPeriods.size(); i++) {
                    mediaPeriods.get(i).f();
                }
                this.i.remove(sourceMediaSource);
            }
            c();
            return;
        }
        this.l = timeline;
        this.m = manifest;
        c();
    }

    /**
     * Same as the ad branch of a(Object, s, ae, Object).
     */
    private void a(s adMediaSource, int adGroupIndex, int adIndexInAdGroup, ae timeline) {
        com.anythink.basead.exoplayer.k.a.a(timeline.c() == 1);
        this.p[adGroupIndex][adIndexInAdGroup] = timeline.a(0, this.j, false).d;
        if (this.i.containsKey(adMediaSource)) {
            List<l> mediaPeriods = this.i.get(adMediaSource);
            for (int i = 0; i < mediaPeriods.size(); i++) {
                mediaPeriods.get(i).f();
            }
            this.i.remove(adMediaSource);
        }
        c();
    }

    /**
     * Does nothing until both n and l are set. Ad durations in p are merged into n. With zero
     * groups the content timeline is passed through unwrapped.
     */
    private void c() {
        com.anythink.basead.exoplayer.h.a.a adPlaybackState = this.n;
        if (adPlaybackState != null && this.l != null) {
            this.n = adPlaybackState.a(this.p);
            ae adTimeline = this.n.g == 0 ? this.l : new com.anythink.basead.exoplayer.h.a.d(this.l, this.n);
            a(adTimeline, this.m);
        }
    }

    /**
     * Keeps the ad's uri and indices so a load error can be reported against that ad.
     */
    private final class b implements l.a {
        private final Uri b_3;
        private final int c_3;
        private final int d;

        public b(Uri adUri, int adGroupIndex, int adIndexInAdGroup) {
            this.b_3 = adUri;
            this.c_3 = adGroupIndex;
            this.d = adIndexInAdGroup;
        }

        @Override
        public final void a(s.a id, IOException exception) {
            // Reported as kind 0, with a k built from the ad uri.
            AdsMediaSource.this.a(id).a(new k(this.b_3), AdsMediaSource.a.a(exception));
            AdsMediaSource.this.h.post(new Runnable() {
                @Override
                public final void run() {
                    com.anythink.basead.exoplayer.h.a.b adsLoader = AdsMediaSource.this.d;
                    int adGroupIndex = b.this.c_3;
                    int adIndexInAdGroup = b.this.d;
                }
            });
        }
    }

    /**
     * Once c() sets c_3, every callback is a no-op. c_3 is checked both before posting and inside
     * the posted runnable, because cancellation can fall in between. new Handler() binds to the
     * constructing thread's looper.
     */
    private final class c_2 implements com.anythink.basead.exoplayer.h.a.b.a {
        private final Handler b;
        private volatile boolean c_3;

        public c_2() {
            this.b = new Handler();
        }

        public final void c() {
            this.c_3 = true;
            this.b.removeCallbacksAndMessages(null);
        }

        @Override
        public final void a(final com.anythink.basead.exoplayer.h.a.a adPlaybackState) {
            if (!this.c_3) {
                this.b.post(new Runnable() {
                    @Override
                    public final void run() {
                        if (!c_2.this.c_3) {
                            AdsMediaSource.this.a(adPlaybackState);
                        }
                    }
                });
            }
        }

        @Override
        public final void a(final a error, k dataSpec) {
            if (!this.c_3) {
                AdsMediaSource.this.a((s.a) null).a(dataSpec, error);
                if (AdsMediaSource.this.f != null && AdsMediaSource.this.g != null) {
                    AdsMediaSource.this.f.post(new Runnable() {
                        @Override
                        public final void run() {
                            if (!c_2.this.c_3) {
                                if (error.e == 3) {
                                    d eventListener = AdsMediaSource.this.g;
                                    a exception = error;
                                    com.anythink.basead.exoplayer.k.a.b(exception.e == 3);
                                    exception.getCause();
                                    return;
                                }
                                d eventListener = AdsMediaSource.this.g;
                            }
                        }
                    });
                }
            }
        }

        @Override
        public final void a() {
            if (!this.c_3) {
                if (AdsMediaSource.this.f != null && AdsMediaSource.this.g != null) {
                    AdsMediaSource.this.f.post(new Runnable() {
                        @Override
                        public final void run() {
                            if (!c_2.this.c_3) {
                                d eventListener = AdsMediaSource.this.g;
                            }
                        }
                    });
                }
            }
        }

        @Override
        public final void b() {
            if (!this.c_3) {
                if (AdsMediaSource.this.f != null && AdsMediaSource.this.g != null) {
                    AdsMediaSource.this.f.post(new Runnable() {
                        @Override
                        public final void run() {
                            if (!c_2.this.c_3) {
                                d eventListener = AdsMediaSource.this.g;
                            }
                        }
                    });
                }
            }
        }
    }
}
