// Stand-in for the ad SDK's device info: no OAID here.
package com.anythink.core.common.utils;

public final class DeviceInfo {

    public static String getOaid() {
        return null;
    }
}
