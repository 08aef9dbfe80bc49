// Stand-in for the ad SDK's privacy settings: keeps whether data collection is allowed; the setter is the host's part.
package com.anythink.core.common.config;

import android.content.Context;

public final class PrivacyManager {

    private static final PrivacyManager INSTANCE = new PrivacyManager();
    private boolean dataCollectionAllowed;

    public static PrivacyManager getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isDataCollectionAllowed() {
        return dataCollectionAllowed;
    }

    public void setDataCollectionAllowed(boolean allowed) {
        this.dataCollectionAllowed = allowed;
    }
}
