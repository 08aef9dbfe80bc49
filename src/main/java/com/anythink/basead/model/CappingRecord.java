package com.anythink.basead.model;

/**
 * One strategy's frequency record: shows counted on day (yyyyMMdd) and the last show time.
 */
public class CappingRecord {
    public String id;
    public String day;
    public int showCount;
    public long lastShowTime;
    public int maxDailyShows;
    public long showInterval;
}
