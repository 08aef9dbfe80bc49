// Stand-in for the ad SDK's loaded native ad: plain data.
package com.anythink.basead.entity;

public class NativeAd {
}
