// Stand-in for the ad SDK's request model: plain data (placement config).
package com.anythink.core.common.model;

import com.anythink.core.common.entity.PlacementConfig;

public class AdRequestConfig {
    public PlacementConfig placementConfig;
}
