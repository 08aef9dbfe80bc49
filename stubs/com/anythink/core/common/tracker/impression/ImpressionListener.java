// Stand-in for the ad SDK's impression tracker callback: told when a view counts as seen.
package com.anythink.core.common.tracker.impression;

import android.view.View;

public abstract class ImpressionListener {
    public abstract void recordImpression(View view);
}
