// Stand-in for the ad SDK's simple image view: a FrameLayout that keeps the offer it shows.
package com.anythink.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.common.entity.MediaOffer;

public class SimpleMediaATView extends FrameLayout {
    public MediaOffer offer;

    public SimpleMediaATView(Context context) {
        super(context);
    }

    public void initView(MediaOffer offer) {
        this.offer = offer;
    }
}
