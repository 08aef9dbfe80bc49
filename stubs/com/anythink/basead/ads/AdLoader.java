// Stand-in for the ad SDK's offer loader: plain holder of the context, request info and request config.
package com.anythink.basead.ads;

import android.content.Context;

import com.anythink.core.common.model.AdRequestConfig;
import com.anythink.core.common.model.OfferInfo;

public class AdLoader {
    public Context context;
    public OfferInfo requestInfo;
    public AdRequestConfig requestConfig;
}
