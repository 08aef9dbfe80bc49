// Stand-in for the ad player's composite media source: keeps the player, child sources and the last timeline published.
package com.anythink.basead.exoplayer.h;

import com.anythink.basead.exoplayer.ae;
import com.anythink.basead.exoplayer.h_2;
import com.anythink.basead.exoplayer.j.b;

import java.util.HashMap;
import java.util.Map;

public abstract class f implements s {

    protected h_2 player;
    protected final Map<Object, s> children = new HashMap<>();
    protected ae timeline;
    protected Object manifest;

    public void a(h_2 player, boolean isTopLevelSource) {
        this.player = player;
    }

    public void a() {
        player = null;
        children.clear();
    }

    public abstract r a(s.a id, b allocator);

    public abstract void a(r mediaPeriod);

    protected s.a a(Object id, s.a mediaPeriodId) {
        return mediaPeriodId;
    }

    protected abstract void a(Object id, s source, ae timeline, Object manifest);

    protected final void a(Object id, s source) {
        children.put(id, source);
    }

    protected final t.a a(s.a id) {
        return new t.a(id);
    }

    protected final void a(ae timeline, Object manifest) {
        this.timeline = timeline;
        this.manifest = manifest;
    }
}
