// Stand-in for the ad player's allocator: plain marker.
package com.anythink.basead.exoplayer.j;

public interface b {
}
