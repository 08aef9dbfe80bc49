// Stand-in for the ad player's assertions: throws when a condition is false.
package com.anythink.basead.exoplayer.k;

public final class a {

    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void b(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
