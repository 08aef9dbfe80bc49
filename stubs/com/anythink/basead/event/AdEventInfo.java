// Stand-in for the ad SDK's event info made by an adapter: plain data.
package com.anythink.basead.event;

public class AdEventInfo extends com.anythink.basead.ads.AdEventInfo {
}
