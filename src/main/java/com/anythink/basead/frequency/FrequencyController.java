package com.anythink.basead.frequency;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.basead.db.CappingRecordDao;
import com.anythink.basead.model.CappingRecord;
import com.anythink.core.common.entity.CappingStrategy;
import com.anythink.core.common.utils.task.TaskManager;
import com.anythink.core.strategy.PlacementStrategy;
import com.anythink.core.strategy.PlacementStrategyManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

/**
 * Frequency Capping Controller.
 * Manages display limits for ad placements based on strategy configurations.
 *
 * Features:
 * - Maximum number of views per day
 * - Minimum interval between displays (in milliseconds)
 */
public final class FrequencyController {

    /**
     * Created by the first getInstance call; the Context passed to any later call is ignored.
     */
    private static FrequencyController instance;

    private Context appContext;

    /**
     * In-memory cache for frequency records.
     */
    private ConcurrentHashMap<String, CappingRecord> recordCache = new ConcurrentHashMap<>();

    /**
     * Day format (yyyyMMdd).
     */
    private SimpleDateFormat dayFormat;

    private FrequencyController(Context context) {
        // Holds the application context so this long-lived singleton does not keep a passed-in
        // Activity alive.
        this.appContext = context.getApplicationContext();
        // Day keys are eight-digit strings in the device's default time zone, so they are compared
        // with equals and a record rolls over at local midnight.
        dayFormat = new SimpleDateFormat("yyyyMMdd");
    }

    public static FrequencyController getInstance(Context context) {
        if (instance == null) {
            instance = new FrequencyController(context);
        }
        return instance;
    }

    /**
     * Record an impression for a placement strategy.
     *
     * @param strategy The placement strategy that was just displayed
     */
    public final void recordImpression(CappingStrategy strategy) {
        long now = System.currentTimeMillis();
        String today = dayFormat.format(new Date(now));

        // getOrCreateRecord has already moved record.day to today and zeroed the count, so the
        // same-day branch normally runs. The else branch covers the clock passing midnight between
        // the two day computations.
        CappingRecord record = getOrCreateRecord(strategy);

        // Check if we need to reset daily count (new day)
        if (record.day.equals(today)) {
            // Same day, increment count
            record.showCount++;
        } else {
            // New day, reset count
            record.showCount = 1;
            record.day = today;
        }

        record.lastShowTime = now;

        // Save asynchronously
        // The cached record is updated at once, but the database only when this task runs. Expired
        // rows are cleared before the save, using the record's own day as the cutoff.
        TaskManager.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                // Clean up old records first
                CappingRecordDao.getInstance(appContext).clearExpired(record.day);

                // Save current record
                CappingRecordDao.getInstance(appContext).save(record);
            }
        }, 2, true);
    }

    /**
     * Check if a strategy has reached its frequency capping limit.
     *
     * @param strategy The placement strategy to check
     * @return true if capping has been reached, false otherwise
     */
    public final boolean isCapReached(CappingStrategy strategy) {
        // Fetching the record also resets its count on a new day, so a cap reached yesterday no
        // longer applies.
        CappingRecord record = getOrCreateRecord(strategy);

        // If capping is unlimited (-1), never cap
        if (strategy.maxDailyShows == -1) {
            return false;
        }

        // Any value other than -1 is a hard limit. With 0 every check is capped, and 3 shows
        // against a limit of 3 is capped.
        return record.showCount >= strategy.maxDailyShows;
    }

    /**
     * Check if the time interval since last impression is within allowed interval.
     *
     * @param strategy The placement strategy to check
     * @return true if within interval (should wait), false if can show
     */
    public final boolean isWithinInterval(CappingStrategy strategy) {
        long now = System.currentTimeMillis();
        CappingRecord record = getOrCreateRecord(strategy);

        // A record never shown has lastShowTime 0, so elapsed is the whole epoch time. The bound
        // is inclusive: with an interval of 30000, exactly 30000 ms later still counts as waiting.
        long elapsed = now - record.lastShowTime;
        return elapsed <= strategy.showInterval;
    }

    /**
     * Get the ids of today's capping records in JSON format.
     *
     * @return JSON array string of the ids of today's records
     */
    public final String getTodayRecordsJson() {
        long now = System.currentTimeMillis();
        String today = dayFormat.format(new Date(now));

        // Reads the database, not the cache, so impressions whose background save has not run yet
        // are left out.
        List<CappingRecord> records = CappingRecordDao.getInstance(appContext).queryByDay(today);

        JSONArray array = new JSONArray();
        // A null result gives "[]".
        if (records != null) {
            for (CappingRecord record : records) {
                array.put(record.id);
            }
        }
        return array.toString();
    }

    /**
     * Check if all strategies in a placement have reached their capping.
     *
     * @param placementId The placement ID to check
     * @return true if all strategies are capped, false otherwise
     */
    public final boolean isPlacementFull(String placementId) {
        PlacementStrategy placement = PlacementStrategyManager.getInstance(appContext).getPlacementStrategy(placementId);
        // An unknown placement, or one with no strategies, is never reported full.
        if (placement == null) {
            return false;
        }

        List<CappingStrategy> strategies = placement.getCappingStrategies();
        if (strategies == null || strategies.size() == 0) {
            return false;
        }

        // Only daily caps are checked here, not intervals. The first strategy under its cap ends
        // the loop.
        for (CappingStrategy strategy : strategies) {
            if (!isCapReached(strategy)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Looks in the cache first, then the database, and creates a record only if both miss. The
     * limits copied into a new record are not used by the checks, which read them from the
     * strategy.
     */
    public final CappingRecord getOrCreateRecord(CappingStrategy strategy) {
        long now = System.currentTimeMillis();
        String today = dayFormat.format(new Date(now));

        CappingRecord record = recordCache.get(strategy.getId());
        if (record == null) {
            // Try to load from database
            record = CappingRecordDao.getInstance(appContext).queryById(strategy.getId());
            if (record == null) {
                // Create new record
                record = new CappingRecord();
                record.id = strategy.getId();
                record.maxDailyShows = strategy.maxDailyShows;
                record.showInterval = strategy.showInterval;
                record.lastShowTime = 0;
                record.showCount = 0;
                record.day = today;
            }
            // Put into cache
            recordCache.put(strategy.getId(), record);
        }

        // Check if we need to update the date
        if (!TextUtils.equals(today, record.day)) {
            // New day, reset count
            record.day = today;
            // This reset changes only memory. The database row keeps the old day until the next
            // impression is saved.
            record.showCount = 0;
        }

        return record;
    }
}
