// Stand-in for the ad player's timeline: period count and period lookup, given by its subclass.
package com.anythink.basead.exoplayer;

public abstract class ae {

    public static final class a {
        public long d;
    }

    public abstract int c();

    public abstract a a(int periodIndex, a period, boolean setIds);
}
