// Stand-in for the ad SDK's device info: keeps the OAID; setOaid is the host's part.
package com.anythink.core.common.utils;

public final class DeviceInfo {

    private static String oaid;

    public static String getOaid() {
        return oaid;
    }

    public static void setOaid(String value) {
        oaid = value;
    }
}
