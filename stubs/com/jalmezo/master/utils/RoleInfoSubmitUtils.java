// Stand-in for the master server's role report: logs the action and role it is given.
package com.jalmezo.master.utils;

import android.content.Context;
import android.util.Log;

import com.jalmezo.master.entity.user.LRMasterPlatformSubUserInfo;
import com.jalmezo.master.enums.LRMasterGameAction;

public class RoleInfoSubmitUtils {

    public static void reportRoleInfo(Context context, LRMasterGameAction gameAction, LRMasterPlatformSubUserInfo info) {
        Log.i("RoleInfoSubmitUtils", gameAction + " roleId=" + info.getRoleId() + " roleName=" + info.getRoleName()
                + " zoneId=" + info.getZoneId() + " level=" + info.getGameLevel());
    }
}
