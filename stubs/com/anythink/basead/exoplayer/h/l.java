// Stand-in for the ad player's deferred media period: keeps its source, id, allocator and error listener, and whether it is created.
package com.anythink.basead.exoplayer.h;

import com.anythink.basead.exoplayer.j.b;

import java.io.IOException;

public final class l implements r {

    public interface a {
        void a(s.a id, IOException exception);
    }

    public final s a;
    public final s.a b;
    public final b c;
    public a d;
    public boolean e;

    public l(s source, s.a id, b allocator) {
        this.a = source;
        this.b = id;
        this.c = allocator;
    }

    public void a(a listener) {
        this.d = listener;
    }

    public void f() {
        e = true;
    }

    public void g() {
        e = false;
    }
}
