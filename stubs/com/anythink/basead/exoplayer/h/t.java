// Stand-in for the ad player's source event dispatcher: keeps the last load error reported.
package com.anythink.basead.exoplayer.h;

import com.anythink.basead.exoplayer.j.k;

import java.io.IOException;

public interface t {

    final class a {
        public final s.a id;
        public k dataSpec;
        public IOException error;

        public a(s.a id) {
            this.id = id;
        }

        public void a(k dataSpec, IOException error) {
            this.dataSpec = dataSpec;
            this.error = error;
        }
    }
}
