// Stand-in for the ad player's data spec: plain type made from a uri.
package com.anythink.basead.exoplayer.j;

import android.net.Uri;

public final class k {

    public k(Uri uri) {
    }
}
