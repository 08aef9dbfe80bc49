// Stand-in for the ad SDK's media offer: plain data (MRAID flag, click, video, image and CTA texts).
package com.anythink.core.common.entity;

public class MediaOffer {
    public boolean mraid;
    public String clickUrl;
    public String videoUrl;
    public String imageUrl;
    public String ctaText;

    public boolean isMraid() {
        return mraid;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCtaText() {
        return ctaText;
    }
}
