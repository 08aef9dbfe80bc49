// Stand-in for the ad SDK's placement strategy: holds the placement's capping strategies.
package com.anythink.core.strategy;

import com.anythink.core.common.entity.CappingStrategy;

import java.util.List;

public class PlacementStrategy {
    public List<CappingStrategy> cappingStrategies;

    public List<CappingStrategy> getCappingStrategies() {
        return cappingStrategies;
    }
}
