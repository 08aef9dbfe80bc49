// Stand-in for the ad player's ads loader: only its event listener type is used here.
package com.anythink.basead.exoplayer.h.a;

import com.anythink.basead.exoplayer.j.k;

public interface b {

    interface a {
        void a(com.anythink.basead.exoplayer.h.a.a adPlaybackState);

        void a(AdsMediaSource.a error, k dataSpec);

        void a();

        void b();
    }
}
