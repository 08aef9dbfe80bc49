// Stand-in for the ad player's content-with-ads timeline: answers from the content timeline.
package com.anythink.basead.exoplayer.h.a;

import com.anythink.basead.exoplayer.ae;

public final class d extends ae {
    private final ae contentTimeline;

    public d(ae content, com.anythink.basead.exoplayer.h.a.a adPlaybackState) {
        this.contentTimeline = content;
    }

    @Override
    public int c() {
        return contentTimeline.c();
    }

    @Override
    public ae.a a(int periodIndex, ae.a period, boolean setIds) {
        return contentTimeline.a(periodIndex, period, setIds);
    }
}
