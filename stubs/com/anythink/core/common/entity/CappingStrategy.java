// Stand-in for the ad SDK's capping strategy: plain data (id, daily show limit, interval in ms).
package com.anythink.core.common.entity;

public class CappingStrategy {
    public String id;
    public int maxDailyShows;
    public long showInterval;

    public String getId() {
        return id;
    }
}
