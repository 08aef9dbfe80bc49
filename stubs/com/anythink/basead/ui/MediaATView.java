// Stand-in for the ad SDK's standard media view: the plain media view base.
package com.anythink.basead.ui;

import android.content.Context;

import com.anythink.core.common.entity.AdRequestConfig;
import com.anythink.core.common.entity.MediaOffer;

public class MediaATView extends BaseMediaATView {
    public MediaATView(Context context, MediaOffer offer, AdRequestConfig requestConfig, boolean addTestLabel, CloseViewClickListener closeListener) {
        super(context, offer, requestConfig, addTestLabel, closeListener);
    }
}
