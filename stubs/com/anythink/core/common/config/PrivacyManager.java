// Stand-in for the ad SDK's privacy settings: nothing here allows data collection.
package com.anythink.core.common.config;

import android.content.Context;

public final class PrivacyManager {

    private static final PrivacyManager INSTANCE = new PrivacyManager();

    public static PrivacyManager getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isDataCollectionAllowed() {
        return false;
    }
}
