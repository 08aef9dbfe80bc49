// Stand-in for the ad SDK's strategy store: placement strategies held in memory; put is the host's part.
package com.anythink.core.strategy;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class PlacementStrategyManager {

    private static final PlacementStrategyManager INSTANCE = new PlacementStrategyManager();
    private final ConcurrentHashMap<String, PlacementStrategy> strategies = new ConcurrentHashMap<>();

    public static PlacementStrategyManager getInstance(Context context) {
        return INSTANCE;
    }

    public PlacementStrategy getPlacementStrategy(String placementId) {
        return strategies.get(placementId);
    }

    public void put(String placementId, PlacementStrategy strategy) {
        strategies.put(placementId, strategy);
    }
}
