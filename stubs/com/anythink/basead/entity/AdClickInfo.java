// Stand-in for the ad SDK's click info: plain data (click position).
package com.anythink.basead.entity;

import com.anythink.basead.ads.AdEventInfo;

public class AdClickInfo extends AdEventInfo {
    public int x;
    public int y;

    public AdClickInfo setClickPosition(int x, int y) {
        this.x = x;
        this.y = y;
        return this;
    }
}
