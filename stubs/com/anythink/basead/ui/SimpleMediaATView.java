// Stand-in for the ad SDK's simple image view: an empty FrameLayout.
package com.anythink.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.common.entity.MediaOffer;

public class SimpleMediaATView extends FrameLayout {

    public SimpleMediaATView(Context context) {
        super(context);
    }

    public void initView(MediaOffer offer) {
    }
}
