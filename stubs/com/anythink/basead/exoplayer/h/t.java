// Stand-in for the ad player's source event dispatcher: nothing listens here.
package com.anythink.basead.exoplayer.h;

import com.anythink.basead.exoplayer.j.k;

import java.io.IOException;

public interface t {

    final class a {
        public void a(k dataSpec, IOException error) {
        }
    }
}
