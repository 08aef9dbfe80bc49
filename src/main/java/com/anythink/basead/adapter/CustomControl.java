package com.anythink.basead.adapter;

import com.anythink.core.common.config.PrivacyManager;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.utils.DeviceInfo;
import com.qumeng.advlib.core.QMCustomControl;

/**
 * Device data permissions reported to the SDK.
 */
final class CustomControl extends QMCustomControl {

    final QmAdapter adapter;

    CustomControl(QmAdapter adapter) {
        this.adapter = adapter;
    }

    public final boolean isCanUseAndroidId() {
        // Allowed only when data collection is permitted and the key is not denied
        if (!PrivacyManager.getInstance(SdkInitManager.getInstance().getContext()).isDataCollectionAllowed()) {
            return false;
        }
        return !SdkInitManager.getInstance().isDeniedDeviceKey("android_id");
    }

    /**
     * The app list is always refused, whatever the privacy settings.
     */
    public final boolean isCanUseAppList() {
        return false;
    }

    public final boolean isCanUsePhoneState() {
        // Allowed only when data collection is permitted and none of the phone keys is denied
        if (!PrivacyManager.getInstance(SdkInitManager.getInstance().getContext()).isDataCollectionAllowed()) {
            return false;
        }
        // Any single denied key among imei, imsi and mac turns phone state off as a whole.
        if (SdkInitManager.getInstance().isDeniedDeviceKey("imei")) {
            return false;
        }
        if (SdkInitManager.getInstance().isDeniedDeviceKey("imsi")) {
            return false;
        }
        if (SdkInitManager.getInstance().isDeniedDeviceKey("mac")) {
            return false;
        }
        return true;
    }

    /**
     * Null unless data collection is permitted.
     */
    public final String getOaid() {
        if (!PrivacyManager.getInstance(SdkInitManager.getInstance().getContext()).isDataCollectionAllowed()) {
            return null;
        }
        return DeviceInfo.getOaid();
    }
}
