// Stand-in for the ad player's media source, with its period id (ad group, ad index, window sequence).
package com.anythink.basead.exoplayer.h;

public interface s {

    final class a {
        public int b = -1;
        public int c = -1;
        public final long d;

        public a(int periodIndex) {
            this(periodIndex, -1);
        }

        public a(int periodIndex, long windowSequenceNumber) {
            this.d = windowSequenceNumber;
        }

        public boolean a() {
            return b != -1;
        }
    }
}
