// Stand-in for the ad SDK's click handler type: plain marker.
package com.anythink.core.api;

public interface IOfferClickHandler {
}
