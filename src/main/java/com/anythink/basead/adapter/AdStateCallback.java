/*
 * Forwards ad SDK state events to the adapter's close listener, acting only on code 2 and ignoring
 * every other code and the bundle.
 */
package com.anythink.basead.adapter;

import android.os.Bundle;

import com.qumeng.advlib.core.IMultiAdObject;

final class AdStateCallback implements IMultiAdObject.ADStateListener {

    final QmAdAdapter adapter;

    AdStateCallback(QmAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdEvent(int stateCode, Bundle bundle) {
        // 2: ad closed
        if (stateCode == 2) {
            if (adapter.closeListener != null) {
                adapter.closeListener.onAdClosed();
            }
        }
    }
}
