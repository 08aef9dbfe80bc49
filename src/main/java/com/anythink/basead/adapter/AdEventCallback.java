/*
 * Relays ad SDK exposure and click events to the adapter's show and click listeners, each with a
 * fresh empty AdEventInfo; failures are only logged.
 */
package com.anythink.basead.adapter;

import android.util.Log;

import com.anythink.basead.event.AdEventInfo;
import com.qumeng.advlib.core.IMultiAdObject;

final class AdEventCallback implements IMultiAdObject.ADEventListener {

    final QmAdAdapter adapter;

    AdEventCallback(QmAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdFailed(String message) {
        Log.e(adapter.logTag, "onAdFailed: " + message);
    }

    @Override
    public void onADExposed() {
        // The listener is read at call time, and a missing one drops the event.
        if (adapter.showListener != null) {
            adapter.showListener.onAdShow(new AdEventInfo());
        }
    }

    @Override
    public void onAdClick() {
        if (adapter.clickListener != null) {
            adapter.clickListener.onAdClick(new AdEventInfo());
        }
    }
}
