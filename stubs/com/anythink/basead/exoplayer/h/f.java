// Stand-in for the ad player's composite media source: the calls its subclass makes and overrides; the player itself is not here.
package com.anythink.basead.exoplayer.h;

import com.anythink.basead.exoplayer.ae;
import com.anythink.basead.exoplayer.h_2;
import com.anythink.basead.exoplayer.j.b;

public abstract class f implements s {

    public void a(h_2 player, boolean isTopLevelSource) {
    }

    public void a() {
    }

    public abstract r a(s.a id, b allocator);

    public abstract void a(r mediaPeriod);

    protected s.a a(Object id, s.a mediaPeriodId) {
        return mediaPeriodId;
    }

    protected abstract void a(Object id, s source, ae timeline, Object manifest);

    protected final void a(Object id, s source) {
    }

    protected final t.a a(s.a id) {
        return new t.a();
    }

    protected final void a(ae timeline, Object manifest) {
    }
}
