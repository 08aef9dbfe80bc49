// Stand-in for the ad player's media period: plain marker.
package com.anythink.basead.exoplayer.h;

public interface r {
}
