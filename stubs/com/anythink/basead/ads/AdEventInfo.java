// Stand-in for the ad SDK's event info: plain data.
package com.anythink.basead.ads;

public class AdEventInfo {
}
