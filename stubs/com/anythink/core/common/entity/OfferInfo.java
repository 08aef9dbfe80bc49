// Stand-in for the ad SDK's offer entity: plain data (offer id and type).
package com.anythink.core.common.entity;

public class OfferInfo {
    public String offerId;
    public int offerType;

    public String getOfferId() {
        return offerId;
    }

    public int getOfferType() {
        return offerType;
    }
}
