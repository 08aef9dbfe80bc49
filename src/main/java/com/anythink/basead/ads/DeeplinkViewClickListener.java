/*
 * Sends a view click to AdViewBinder.handleClick with the flag true; ViewClickListener passes
 * false.
 */
package com.anythink.basead.ads;

import android.view.View;

final class DeeplinkViewClickListener implements View.OnClickListener {

    final AdViewBinder owner;

    DeeplinkViewClickListener(AdViewBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.handleClick(view, true);
    }
}
