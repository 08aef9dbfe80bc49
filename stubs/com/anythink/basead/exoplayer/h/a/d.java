// Stand-in for the ad player's content-with-ads timeline: answers from the content timeline.
package com.anythink.basead.exoplayer.h.a;

import com.anythink.basead.exoplayer.ae;

public final class d extends ae {
    private final ae b;

    public d(ae content, com.anythink.basead.exoplayer.h.a.a adPlaybackState) {
        this.b = content;
    }

    @Override
    public int c() {
        return b.c();
    }

    @Override
    public ae.a a(int periodIndex, ae.a period, boolean setIds) {
        return b.a(periodIndex, period, setIds);
    }
}
