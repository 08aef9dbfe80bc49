// Stand-in for the ad player's media source for one uri; c makes one per uri.
package com.anythink.basead.exoplayer.h;

import android.net.Uri;

import com.anythink.basead.exoplayer.h.a.AdsMediaSource;
import com.anythink.basead.exoplayer.j.h;

public final class o implements s {

    public static final class c implements AdsMediaSource.e {

        public c(h.a dataSourceFactory) {
        }

        @Override
        public int[] a() {
            return new int[]{3};
        }

        @Override
        public s b(Uri uri) {
            return new o();
        }
    }
}
