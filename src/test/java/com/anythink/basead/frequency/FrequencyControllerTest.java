/*
 * Tests the daily show caps and the minimum show intervals that FrequencyController keeps per
 * CappingStrategy, with records stored through CappingRecordDao. Before each case the static
 * instance fields of both classes are set to null by reflection, so getInstance builds new
 * objects. Writes are expected to land after recordImpression returns, so awaitSaved polls the DAO
 * before anything relies on the stored row. Resetting the controller in the middle of a case shows
 * that a new instance reloads caps and intervals from the stored rows.
 */
package com.anythink.basead.frequency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.anythink.basead.db.CappingRecordDao;
import com.anythink.basead.model.CappingRecord;
import com.anythink.core.common.entity.CappingStrategy;
import com.anythink.core.strategy.PlacementStrategy;
import com.anythink.core.strategy.PlacementStrategyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FrequencyControllerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshSingletons() throws Exception {
        reset(FrequencyController.class);
        reset(CappingRecordDao.class);
    }

    /**
     * Depends on a static field named exactly "instance"; renaming that field in either class
     * makes this throw NoSuchFieldException.
     */
    private static void reset(Class<?> type) throws Exception {
        Field field = type.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    private static CappingStrategy strategy(String id, int maxDailyShows, long showInterval) {
        CappingStrategy strategy = new CappingStrategy();
        strategy.id = id;
        strategy.maxDailyShows = maxDailyShows;
        strategy.showInterval = showInterval;
        return strategy;
    }

    /**
     * Up to 500 checks 10 ms apart, about five seconds, before failing with the record id.
     */
    private void awaitSaved(String id, int showCount) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            CappingRecord saved = CappingRecordDao.getInstance(context).queryById(id);
            if (saved != null && saved.showCount == showCount) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("record " + id + " not saved");
    }

    @Test
    public void impressionsAreCheckedAndKeptInSqliteForAFreshController() throws Exception {
        // Cap of 2 shows per day and a 30000 ms interval between shows.
        CappingStrategy s1 = strategy("s1", 2, 30000);
        FrequencyController controller = FrequencyController.getInstance(context);
        // No show has been recorded yet, so the strategy is not inside its interval.
        assertFalse(controller.isWithinInterval(s1));

        controller.recordImpression(s1);
        assertFalse(controller.isCapReached(s1));
        assertTrue(controller.isWithinInterval(s1));
        controller.recordImpression(s1);
        assertTrue(controller.isCapReached(s1));
        awaitSaved("s1", 2);
        // Only strategies with shows recorded today are listed, as a JSON array of ids.
        assertEquals("[\"s1\"]", controller.getTodayRecordsJson());

        // Dropping the controller forces the next one to read its state from the stored rows.
        reset(FrequencyController.class);
        FrequencyController fresh = FrequencyController.getInstance(context);
        assertTrue(fresh.isCapReached(s1));
        assertTrue(fresh.isWithinInterval(s1));
        assertEquals("[\"s1\"]", fresh.getTodayRecordsJson());
    }

    @Test
    public void capsOfMinusOneAndZeroAndTheFullPlacement() throws Exception {
        FrequencyController controller = FrequencyController.getInstance(context);
        // A cap of -1 never caps; a cap of 0 counts as reached before any show.
        CappingStrategy unlimited = strategy("unlimited", -1, 0);
        CappingStrategy none = strategy("none", 0, 0);
        CappingStrategy one = strategy("one", 1, 0);
        assertTrue(controller.isCapReached(none));
        for (int i = 0; i < 3; i++) {
            controller.recordImpression(unlimited);
        }
        assertFalse(controller.isCapReached(unlimited));

        PlacementStrategy placement = new PlacementStrategy();
        // With "none" already capped, the placement reads full only after "one" also reaches its
        // cap of 1; an unregistered placement id reads not full.
        placement.cappingStrategies = Arrays.asList(none, one);
        PlacementStrategyManager.getInstance(context).put("p-full", placement);
        assertFalse(controller.isPlacementFull("p-full"));
        controller.recordImpression(one);
        assertTrue(controller.isPlacementFull("p-full"));
        assertFalse(controller.isPlacementFull("p-unknown"));
        awaitSaved("one", 1);
    }

    @Test
    public void intervalBoundIsInclusiveAndAnEarlierDayCountsZero() throws Exception {
        FrequencyController controller = FrequencyController.getInstance(context);
        CappingStrategy s = strategy("interval", 3, 30000);
        CappingRecord record = controller.getOrCreateRecord(s);
        boolean atBound;
        long before;
        // Repeats until the clock did not tick during the check, so lastShowTime was exactly 30000
        // ms before the controller's current time; that bound counts as inside, and 30001 ms does
        // not.
        do {
            before = System.currentTimeMillis();
            record.lastShowTime = before - 30000;
            atBound = controller.isWithinInterval(s);
        } while (before != System.currentTimeMillis());
        assertTrue(atBound);
        record.lastShowTime = System.currentTimeMillis() - 30001;
        assertFalse(controller.isWithinInterval(s));

        // A row dated on an earlier day with 5 shows is written straight to the DAO.
        CappingRecord old = new CappingRecord();
        old.id = "old";
        old.day = "20000101";
        old.showCount = 5;
        CappingRecordDao.getInstance(context).save(old);
        CappingStrategy oldStrategy = strategy("old", 3, 0);
        // The earlier day counts as 0 shows, so a cap of 3 is not reached and neither this row nor
        // the interval record shows in today's list.
        assertFalse(controller.isCapReached(oldStrategy));
        assertEquals(0, controller.getOrCreateRecord(oldStrategy).showCount);
        assertEquals("[]", controller.getTodayRecordsJson());
    }
}
