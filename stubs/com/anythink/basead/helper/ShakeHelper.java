// Stand-in for the ad SDK's shake helper: shake is on when the request's setting says so.
package com.anythink.basead.helper;

import com.anythink.core.common.entity.AdRequestConfig;

public final class ShakeHelper {

    public static boolean isShakeEnabled(AdRequestConfig requestConfig) {
        return requestConfig != null && requestConfig.setting != null && requestConfig.setting.shake;
    }
}
