// Stand-in for the sign-in service's API: privacy consent dialog (agree 0 and stored, refuse 301), account login through NewChannelLoginDialog, logout reported to the master SDK as an account switch.
package com.qc.qcsmallsdk;

import android.app.Activity;
import android.app.AlertDialog;

import com.jalmezo.master.callback.LRMasterSwitchAccountCallback;
import com.lib.master.sdk.LRMasterSDK;
import com.qc.qcbasecompose.utils.SharePreUtils;
import com.qc.qcloginsdk.dialog.BaseDialogStack;
import com.qc.qcloginsdk.dialog.NewChannelLoginDialog;
import com.qc.qcsmallsdk.inter.IQcCallback;
import com.qc.qcsmallsdk.login.LoginModel;

import org.json.JSONObject;

public class QcSmallApi {
    private static final int CODE_PRIVACY_AGREE = 0;
    private static final int CODE_PRIVACY_DENY = 301;

    public static void showPrivacyDialog(Activity activity, final IQcCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("请阅读并同意用户协议和隐私政策后开始游戏")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    SharePreUtils.putBoolean("firstInit", true);
                    callback.callback(CODE_PRIVACY_AGREE, new JSONObject());
                })
                .setNegativeButton("拒绝", (dialog, which) -> callback.callback(CODE_PRIVACY_DENY, new JSONObject()))
                .show();
    }

    public static void login(Activity activity, final IQcCallback callback) {
        NewChannelLoginDialog loginDialog = new NewChannelLoginDialog(activity);
        loginDialog.setCallback((code, data) -> callback.callback(code, data));
        BaseDialogStack.getInstance().push(loginDialog, activity);
    }

    public static void logout(Activity activity) {
        LoginModel.userInfo = null;
        LRMasterSwitchAccountCallback cb = LRMasterSDK.getInstance().switchCallback;
        if (cb != null) {
            cb.onSwitchAccount();
        }
    }
}
