/*
 * Application subclass that, on creation, builds a portrait, debug-enabled LRMasterConfig and
 * passes it with itself to the LRMasterSDK singleton.
 */
package com.bradanex.game;

import com.lib.master.sdk.LRMasterApplication;
import com.lib.master.sdk.LRMasterSDK;
import com.jalmezo.master.entity.LRMasterConfig;

public final class BradanexApplication extends LRMasterApplication {
    @Override
    public void onCreate() {
        // The parent onCreate runs before the SDK is initialized below.
        super.onCreate();

        LRMasterConfig config = new LRMasterConfig();
        config.setLandscape(false);
        config.setDebug(true);
        LRMasterSDK.getInstance().initApplication(this, config);
    }
}
