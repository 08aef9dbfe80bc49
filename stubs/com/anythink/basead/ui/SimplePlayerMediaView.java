// Stand-in for the ad SDK's simple video player view: an empty FrameLayout.
package com.anythink.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class SimplePlayerMediaView extends FrameLayout implements PlayableView {
    public SimplePlayerMediaView(Context context) {
        super(context);
    }
}
