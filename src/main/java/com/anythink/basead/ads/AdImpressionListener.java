/*
 * Passes each impression on to its AdViewBinder through the static notifyImpression, without
 * passing on which view recorded it.
 */
package com.anythink.basead.ads;

import android.view.View;

import com.anythink.core.common.tracker.impression.ImpressionListener;

final class AdImpressionListener extends ImpressionListener {

    final AdViewBinder owner;

    AdImpressionListener(AdViewBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void recordImpression(View view) {
        AdViewBinder.notifyImpression(owner);
    }
}
