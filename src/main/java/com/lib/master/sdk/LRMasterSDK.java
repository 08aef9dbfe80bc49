package com.lib.master.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.jalmezo.master.api.LRMasterBaseSDK;
import com.jalmezo.master.callback.LRMasterCallBack;
import com.jalmezo.master.callback.LRMasterSwitchAccountCallback;
import com.jalmezo.master.entity.LRMasterErrorInfo;
import com.jalmezo.master.entity.pay.LRMasterCpPayInfo;
import com.jalmezo.master.entity.user.LRMasterGotUserInfo;
import com.jalmezo.master.entity.user.LRMasterPlatformSubUserInfo;
import com.jalmezo.master.enums.LRMasterGameAction;
import com.jalmezo.master.utils.ConfigUtil;
import com.qc.qcloginsdk.INAPI;
import com.qc.qcloginsdk.widget.FloatViewManager;
import com.qc.qcsmallsdk.QcSmallApi;
import com.qc.qcsmallsdk.inter.IQcCallback;
import com.qc.qcsmallsdk.login.LoginModel;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import utils.PayDialog;
import utils.PayDialogCallBack;
import utils.SavePayDataUtil;
import utils.SharedPreferencesUtil;

/**
 * The channel's master SDK: sign-in through the QC login SDK, and the test records and pay dialog
 * of this channel.
 */
public class LRMasterSDK extends LRMasterBaseSDK {
    private static LRMasterSDK instance;

    /**
     * The game's account switch listener; the float menu's logout fires it.
     */
    public LRMasterSwitchAccountCallback switchCallback;

    public static LRMasterSDK getInstance() {
        if (instance == null) {
            instance = new LRMasterSDK();
        }
        return instance;
    }

    @Override
    public void setFloatViewSwitchAccountListener(Context context, LRMasterSwitchAccountCallback switchAccountCallback) {
        super.setFloatViewSwitchAccountListener(context, switchAccountCallback);
        switchCallback = switchAccountCallback;
    }

    /**
     * Opens the channel's account login; its token is exchanged with the master server, then the
     * float ball is shown. A cancelled or failed sign-in answers onFailed with the sign-in's code
     * and message.
     */
    @Override
    public void login(Context context, LRMasterCallBack<LRMasterGotUserInfo> callBack) {
        super.login(context, callBack);
        final Activity activity = (Activity) context;
        QcSmallApi.login(activity, new IQcCallback() {
            @Override
            public void callback(int code, JSONObject data) {
                if (code != 0) {
                    loginCallBack.onFailed(new LRMasterErrorInfo(code, data.optString("msg")));
                    return;
                }
                Map<String, String> extra = new HashMap<>();
                extra.put("user_account", data.optString("user_account"));
                onGotUserInfo(activity, data.optString("token"), getChannelName(), extra, new LRMasterCallBack<LRMasterGotUserInfo>() {
                    @Override
                    public void onSuccess(LRMasterGotUserInfo info) {
                        if (INAPI.floatViewManager != null) {
                            INAPI.floatViewManager.release();
                        }
                        INAPI.floatViewManager = new FloatViewManager(activity);
                        loginCallBack.onSuccess(info);
                    }

                    @Override
                    public void onFailed(LRMasterErrorInfo errorInfo) {
                        loginCallBack.onFailed(errorInfo);
                    }
                });
            }
        });
    }

    /**
     * Ends the sign-in session and removes the float ball. This is not an account switch, so
     * switchCallback is not fired.
     */
    @Override
    public void logout(Context context, LRMasterCallBack<String> callback) {
        super.logout(context, callback);
        LoginModel.userInfo = null;
        if (INAPI.floatViewManager != null) {
            INAPI.floatViewManager.release();
            INAPI.floatViewManager = null;
        }
        callback.onSuccess("logout");
    }

    /**
     * Records each call for TestDialog under "submitUserInfo" + its number.
     */
    @Override
    public void submitUserInfo(Context context, LRMasterGameAction gameAction, LRMasterPlatformSubUserInfo subUserInfo) {
        super.submitUserInfo(context, gameAction, subUserInfo);
        LRMasterApplication.count++;
        SharedPreferencesUtil.saveData(context, "submitUserInfo" + LRMasterApplication.count, masterConfig, gameAction, subUserInfo);
    }

    /**
     * Records the pay call with the number of pay calls so far, then shows PayDialog. There is no
     * billing here: its button answers unpaid.
     */
    @Override
    public void doPayBySDK(Context context, LRMasterCpPayInfo cpPayInfo, LRMasterCallBack<Bundle> callBack) {
        super.doPayBySDK(context, cpPayInfo, callBack);
        int count = SavePayDataUtil.getPayData(context, "doPayBySDK").getCount() + 1;
        SavePayDataUtil.savePayData(context, "doPayBySDK", count, cpPayInfo);
        PayDialog.createPayDialog(context, new PayDialogCallBack() {
            @Override
            public void onSure() {
                payCallBack.onFailed(new LRMasterErrorInfo(-1, "未支付"));
            }
        }).show();
    }

    /**
     * This channel reads its settings from the manifest meta-data, so it needs no sdk.properties
     * keys.
     */
    @Override
    public String[] getConfigKeys() {
        return new String[0];
    }

    @Override
    public String getPayType() {
        return "qc";
    }

    @Override
    public boolean hadPlatformQuitUI() {
        return true;
    }

    @Override
    public String getChannelName() {
        return ConfigUtil.getMetaData(mContext, "CHANNEL_NAME");
    }

    @Override
    public String getPlatformVersion() {
        return "1.0";
    }
}
