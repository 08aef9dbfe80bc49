// Stand-in for the ad player's player type: plain marker.
package com.anythink.basead.exoplayer;

public interface h_2 {
}
