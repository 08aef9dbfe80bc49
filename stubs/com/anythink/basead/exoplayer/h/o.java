// Stand-in for the ad player's media source for one uri: keeps the uri and data source factory; c makes one per uri.
package com.anythink.basead.exoplayer.h;

import android.net.Uri;

import com.anythink.basead.exoplayer.h.a.AdsMediaSource;
import com.anythink.basead.exoplayer.j.h;

public final class o implements s {
    public final Uri a;
    public final h.a b;

    public o(Uri uri, h.a dataSourceFactory) {
        this.a = uri;
        this.b = dataSourceFactory;
    }

    public static final class c implements AdsMediaSource.e {
        private final h.a a;

        public c(h.a dataSourceFactory) {
            this.a = dataSourceFactory;
        }

        @Override
        public int[] a() {
            return new int[]{3};
        }

        @Override
        public s b(Uri uri) {
            return new o(uri, a);
        }
    }
}
