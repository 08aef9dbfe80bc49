// Stand-in for the ad player's ad playback state: plain data (group count and the ad uris per group); ad durations are not kept.
package com.anythink.basead.exoplayer.h.a;

import android.net.Uri;

public final class a {

    public static final class AdGroup {
        public Uri[] b;
    }

    public int g;
    public AdGroup[] i;

    public a a(long[][] durations) {
        return this;
    }
}
