// Stand-in for the ad SDK's init state: keeps the context and the denied device keys; init and denyDeviceKey are the host's part.
package com.anythink.core.common.config;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class SdkInitManager {

    private static final SdkInitManager INSTANCE = new SdkInitManager();
    private Context context;
    private final Set<String> deniedKeys = new HashSet<>();

    public static SdkInitManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void denyDeviceKey(String key) {
        deniedKeys.add(key);
    }

    public boolean isDeniedDeviceKey(String key) {
        return deniedKeys.contains(key);
    }
}
