// Stand-in for the ad SDK's init state: not initialised here, so no context and no denied device keys.
package com.anythink.core.common.config;

import android.content.Context;

public final class SdkInitManager {

    private static final SdkInitManager INSTANCE = new SdkInitManager();

    public static SdkInitManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return null;
    }

    public boolean isDeniedDeviceKey(String key) {
        return false;
    }
}
