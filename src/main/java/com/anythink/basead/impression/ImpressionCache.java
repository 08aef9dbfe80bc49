/*
 * Keeps one process-wide record, per request ID, of the most recent offer ids shown for type 3
 * offers, capped by the placement's impression cap. Each list lives in memory and is mirrored as a
 * JSON array in preferences. It is loaded lazily from preferences on first access, by either
 * recording or reading. Both public methods are synchronized on the single instance, so list
 * changes and the writes that follow them are serialized.
 */
package com.anythink.basead.impression;

import android.content.Context;

import com.anythink.core.common.entity.OfferInfo;
import com.anythink.core.common.entity.PlacementCapConfig;
import com.anythink.core.common.entity.PlacementConfig;
import com.anythink.core.common.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

public class ImpressionCache {
    /**
     * volatile is required for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    private static volatile ImpressionCache instance = null;
    /**
     * Lists are keyed by request ID and changed in place under the instance lock.
     */
    ConcurrentHashMap<String, ArrayList<String>> impressionCache = new ConcurrentHashMap<>();

    private ImpressionCache() {
    }

    public static ImpressionCache getInstance() {
        if (instance == null) {
            synchronized (ImpressionCache.class) {
                if (instance == null) {
                    instance = new ImpressionCache();
                }
            }
        }
        return instance;
    }

    /**
     * This is plain concatenation with no separator, so ("ab", "c") and ("a", "bc") both give
     * "abc".
     */
    public static String combineKey(String placementID, String requestID) {
        return placementID + requestID;
    }

    public final synchronized void recordImpression(Context context, String requestID, OfferInfo offerInfo, PlacementConfig placementConfig) {
        // Only type 3 offers with a cap config are recorded; all other calls return without any
        // effect.
        if (offerInfo.getOfferType() == 3 && (placementConfig instanceof PlacementCapConfig)) {
            if (((PlacementCapConfig) placementConfig).getImpressionCap() <= 0) {
                return;
            }

            PlacementCapConfig placementCapConfig = (PlacementCapConfig) placementConfig;
            ArrayList<String> offerIds = this.impressionCache.get(requestID);
            if (offerIds == null) {
                offerIds = new ArrayList<>();
                // A missing entry returns "", which fails to parse as JSON. The exception is
                // swallowed and the list starts empty.
                String saved = PreferenceUtil.getString(context, "anythinkown_offerid_impression", requestID, "");
                try {
                    JSONArray savedIds = new JSONArray(saved);
                    if (savedIds.length() > 0) {
                        for (int i = 0; i < savedIds.length(); i++) {
                            offerIds.add(savedIds.optString(i));
                        }
                    }
                } catch (Exception e) {
                }
                // Even an empty list is cached, so preferences are read only once per request ID.
                this.impressionCache.put(requestID, offerIds);
            }

            // Keeps the newest offer ids first, dropping the oldest once the cap is reached
            if (offerIds.size() >= placementCapConfig.getImpressionCap()) {
                // With a cap of 3 and [c,b,a], recording d removes a and gives [d,c,b]. Only one
                // id is removed per call, so if the cap drops below the stored size, the list
                // keeps its old size.
                offerIds.remove(offerIds.size() - 1);
            }

            offerIds.add(0, offerInfo.getOfferId());
            // The whole list is rewritten after every record.
            PreferenceUtil.putString(context, "anythinkown_offerid_impression", requestID, new JSONArray(offerIds).toString());
        }
    }

    /**
     * Returns null when nothing is in memory and the stored value is missing, empty or malformed;
     * otherwise it returns an array copy of the list.
     */
    public final synchronized String[] getImpressions(Context context, String requestID) {
        String[] offerIdArray = null;
        ArrayList<String> offerIds = this.impressionCache.get(requestID);
        if (offerIds == null) {
            String saved = PreferenceUtil.getString(context, "anythinkown_offerid_impression", requestID, "");
            try {
                JSONArray savedIds = new JSONArray(saved);
                if (savedIds.length() > 0) {
                    offerIds = new ArrayList<>();
                    for (int i = 0; i < savedIds.length(); i++) {
                        offerIds.add(savedIds.optString(i));
                    }
                }
            } catch (Exception e) {
            }
        }
        if (offerIds != null) {
            // The loaded list is cached so later recordImpression calls extend it instead of
            // reloading.
            this.impressionCache.put(requestID, offerIds);
            offerIdArray = new String[offerIds.size()];
            offerIds.toArray(offerIdArray);
        }
        return offerIdArray;
    }

}
