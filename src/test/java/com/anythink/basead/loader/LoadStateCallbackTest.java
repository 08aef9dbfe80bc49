/*
 * Checks that LoadStateCallback clears the loader's loadingStates flag for the config's placement
 * id before it calls the load listener, on both success and failure, and still clears it when no
 * listener is given.
 */
package com.anythink.basead.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.anythink.basead.error.AdLoadError;
import com.anythink.core.common.entity.AdRequestConfig;
import com.anythink.core.common.entity.LoadResult;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class LoadStateCallbackTest {

    @Test
    public void theLoadingFlagIsClearedBeforeTheListenerHears() {
        NativeAdLoader loader = new NativeAdLoader();
        AdRequestConfig config = new AdRequestConfig();
        config.placementId = "p1";
        LoadResult result = new LoadResult();
        AdLoadError error = new AdLoadError();
        List<Object> got = new ArrayList<>();
        // The listener reads the flag from inside its own callback, so a recorded false proves the
        // flag was cleared before the call.
        NativeAdLoader.LoadListener listener = new NativeAdLoader.LoadListener() {
            public void onLoaded(LoadResult loaded) {
                got.add(loaded);
                got.add(loader.loadingStates.get("p1"));
            }

            public void onLoadFailed(LoadResult failed, AdLoadError loadError) {
                got.add(loadError);
                got.add(loader.loadingStates.get("p1"));
            }
        };
        LoadStateCallback callback = new LoadStateCallback(loader, config, listener, result);
        // The flag is set back to true before each callback so every clearing is observed on its
        // own.
        loader.loadingStates.put("p1", true);
        callback.onSuccess();
        loader.loadingStates.put("p1", true);
        callback.onFailed(error);
        assertEquals(List.of(result, false, error, false), got);

        loader.loadingStates.put("p1", true);
        // With a null listener the callback must not throw and must still clear the flag.
        new LoadStateCallback(loader, config, null, result).onSuccess();
        assertFalse(loader.loadingStates.get("p1"));
    }
}
