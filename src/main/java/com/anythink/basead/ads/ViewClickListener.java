/*
 * Sends a view click to AdViewBinder.handleClick with the flag false, the counterpart of
 * DeeplinkViewClickListener.
 */
package com.anythink.basead.ads;

import android.view.View;

final class ViewClickListener implements View.OnClickListener {

    final AdViewBinder owner;

    ViewClickListener(AdViewBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.handleClick(view, false);
    }
}
