// Stand-in for the ad SDK's placement config with an impression cap: plain data.
package com.anythink.core.common.entity;

public class PlacementCapConfig extends PlacementConfig {
    public int impressionCap;

    public int getImpressionCap() {
        return impressionCap;
    }
}
