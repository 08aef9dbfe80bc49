// Stand-in for the ad SDK's native ad given to a player: plain data.
package com.anythink.basead.nativead;

public class NativeAd {
}
