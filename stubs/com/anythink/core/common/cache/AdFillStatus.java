// Stand-in for the ad SDK's fill status recorder: keeps whether it is enabled; recording does nothing here.
package com.anythink.core.common.cache;

import android.content.Context;

import com.anythink.core.common.model.AdRequestConfig;
import com.anythink.core.common.model.OfferInfo;

public class AdFillStatus {
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void fillDataFetchStatus(Context context, OfferInfo offerInfo, AdRequestConfig requestConfig) {
    }
}
