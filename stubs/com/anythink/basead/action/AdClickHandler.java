// Stand-in for the ad SDK's click handler: only its callback type is used here.
package com.anythink.basead.action;

import com.anythink.core.api.IOfferClickHandler;

public final class AdClickHandler {

    public interface ClickCallback {
        void onClickStart();

        boolean interceptUrl(String redirectURL, IOfferClickHandler handler);

        void onClickPending();

        void onClickFinished();

        void onDeeplinkCallback(boolean isSuccess);
    }
}
