// Stand-in for the ad SDK's offer model: plain data (video URL).
package com.anythink.core.common.model;

public class OfferInfo {
    public String videoUrl;
}
