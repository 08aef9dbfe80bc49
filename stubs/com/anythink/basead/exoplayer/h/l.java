// Stand-in for the ad player's deferred media period: keeps its source.
package com.anythink.basead.exoplayer.h;

import com.anythink.basead.exoplayer.j.b;

import java.io.IOException;

public final class l implements r {

    public interface a {
        void a(s.a id, IOException exception);
    }

    public final s a;

    public l(s source, s.a id, b allocator) {
        this.a = source;
    }

    public void a(a listener) {
    }

    public void f() {
    }

    public void g() {
    }
}
