// Stand-in for the ad player's data source: only its factory type is used here.
package com.anythink.basead.exoplayer.j;

public interface h {

    interface a {
    }
}
