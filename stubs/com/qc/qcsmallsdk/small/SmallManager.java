// Stand-in for the sign-in service's state: app id and secret from the QC settings, uid from the logged-in user.
package com.qc.qcsmallsdk.small;

import com.qc.qcsmallsdk.QcSdkInfo;
import com.qc.qcsmallsdk.login.LoginModel;

public class SmallManager {
    private static final SmallManager INSTANCE = new SmallManager();

    public static SmallManager getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return QcSdkInfo.getAppId();
    }

    public String getSecret() {
        return QcSdkInfo.getAppSecret();
    }

    public String getUid() {
        return LoginModel.userInfo == null ? "" : LoginModel.userInfo.getUser_account();
    }

    /**
     * No role is reported to the sign-in service here.
     */
    public String getRoleId() {
        return "";
    }
}
