/*
 * Checks that ImpressionCache keeps, per request id, the ids of shown offers, newest first, both
 * in its in-memory map and in the preference file FILE as a JSON array. The first case shows the
 * list is limited to the cap and still readable after the in-memory map is cleared. The second
 * shows a longer stored list loses only one entry per new impression, and that some offers or
 * configs record nothing.
 */
package com.anythink.basead.impression;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.anythink.core.common.entity.OfferInfo;
import com.anythink.core.common.entity.PlacementCapConfig;
import com.anythink.core.common.entity.PlacementConfig;
import com.anythink.core.common.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImpressionCacheTest {

    /**
     * Must match the preference file the cache writes to, since the cases read and seed it
     * directly.
     */
    private static final String FILE = "anythinkown_offerid_impression";
    private final Context context = RuntimeEnvironment.getApplication();
    private final ImpressionCache cache = ImpressionCache.getInstance();

    private static OfferInfo offer(String id, int type) {
        OfferInfo offer = new OfferInfo();
        offer.offerId = id;
        offer.offerType = type;
        return offer;
    }

    private static PlacementCapConfig cap(int impressionCap) {
        PlacementCapConfig config = new PlacementCapConfig();
        config.impressionCap = impressionCap;
        return config;
    }

    @Test
    public void newestOffersFirstUpToTheCapAreSavedAndReadBack() {
        // Trace with cap 3: a gives [a], b gives [b,a], c gives [c,b,a], and d gives [d,c,b,a] cut
        // back to [d,c,b].
        for (String id : new String[]{"a", "b", "c", "d"}) {
            cache.recordImpression(context, "req-1", offer(id, 3), cap(3));
        }
        assertArrayEquals(new String[]{"d", "c", "b"}, cache.getImpressions(context, "req-1"));
        assertEquals("[\"d\",\"c\",\"b\"]", PreferenceUtil.getString(context, FILE, "req-1", ""));

        // With the in-memory map empty, the read has to come from the preference file.
        cache.impressionCache.clear();
        assertArrayEquals(new String[]{"d", "c", "b"}, cache.getImpressions(context, "req-1"));
    }

    @Test
    public void oneEntryDroppedPerRecordAndOthersIgnored() {
        PreferenceUtil.putString(context, FILE, "req-long", "[\"e\",\"d\",\"c\",\"b\",\"a\"]");
        // Five stored ids plus f make six, and one oldest entry is dropped, leaving five, still
        // above the cap of 3.
        cache.recordImpression(context, "req-long", offer("f", 3), cap(3));
        assertArrayEquals(new String[]{"f", "e", "d", "c", "b"}, cache.getImpressions(context, "req-long"));

        // Offer type 2, a cap of 0 and a config that is not a PlacementCapConfig each record
        // nothing, so the request id has no entry at all.
        cache.recordImpression(context, "req-none", offer("x", 2), cap(3));
        cache.recordImpression(context, "req-none", offer("x", 3), cap(0));
        cache.recordImpression(context, "req-none", offer("x", 3), new PlacementConfig());
        assertNull(cache.getImpressions(context, "req-none"));
    }
}
