// Stand-in for the ad player's data spec: keeps the uri it names.
package com.anythink.basead.exoplayer.j;

import android.net.Uri;

public final class k {
    public final Uri a;

    public k(Uri uri) {
        this.a = uri;
    }
}
