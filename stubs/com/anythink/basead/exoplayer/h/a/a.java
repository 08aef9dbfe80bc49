// Stand-in for the ad player's ad playback state: the ad groups (uris per group) and the ad durations given.
package com.anythink.basead.exoplayer.h.a;

import android.net.Uri;

public final class a {

    public static final class AdGroup {
        public final Uri[] b;

        public AdGroup(Uri... uris) {
            this.b = uris;
        }
    }

    public final int g;
    public final AdGroup[] i;
    public final long[][] j;

    public a(AdGroup[] groups, long[][] durations) {
        this.g = groups.length;
        this.i = groups;
        this.j = durations;
    }

    public a a(long[][] durations) {
        return new a(i, durations);
    }
}
