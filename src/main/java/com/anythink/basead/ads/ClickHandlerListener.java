/*
 * Relays the progress of one click on an AdViewBinder's ad, keeping the tap position so that the
 * click report carries it.
 */
package com.anythink.basead.ads;

import com.anythink.basead.action.AdClickHandler;
import com.anythink.basead.entity.AdClickInfo;
import com.anythink.core.api.IOfferClickHandler;
import com.anythink.basead.ui.widget.AdDialogManager;

final class ClickHandlerListener implements AdClickHandler.ClickCallback {

    final AdViewBinder owner;

    final int x;
    final int y;

    ClickHandlerListener(AdViewBinder owner, int x, int y) {
        this.owner = owner;
        this.x = x;
        this.y = y;
    }

    /**
     * The click is reported as soon as handling starts, with the x and y saved at construction.
     */
    @Override
    public final void onClickStart() {
        if (owner.listener != null) {
            owner.listener.onAdClick(new AdClickInfo().setClickPosition(x, y));
        }
    }

    /**
     * Never intercepts: false is returned for every redirect URL.
     */
    @Override
    public final boolean interceptUrl(String redirectURL, IOfferClickHandler handler) {
        return false;
    }

    @Override
    public final void onClickPending() {

    }

    /**
     * Any dialog from AdDialogManager is dismissed when handling finishes, whether or not a
     * listener is set.
     */
    @Override
    public final void onClickFinished() {
        AdDialogManager.getInstance().dismissDialog();
    }

    @Override
    public final void onDeeplinkCallback(boolean isSuccess) {
        if (owner.listener != null) {
            owner.listener.onDeeplinkCallback(isSuccess);
        }
    }
}
