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

import utils.LRMasterSaveData;
import utils.MasterCpPayData;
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
        LRMasterSaveData saveData = new LRMasterSaveData();
        saveData.setMethod("submitUserInfo");
        saveData.setScreen(masterConfig.isLandscape());
        saveData.setDebug(masterConfig.isDebug());
        saveData.setAction(gameAction.name());
        saveData.setZoneName(subUserInfo.getZoneName());
        saveData.setProfession(subUserInfo.getProfession());
        saveData.setGameLevel(subUserInfo.getGameLevel());
        saveData.setGender(subUserInfo.getGender());
        saveData.setGuildName(subUserInfo.getGuildName());
        saveData.setGuildTitleName(subUserInfo.getGuildTitleName());
        saveData.setRoleId(subUserInfo.getRoleId());
        saveData.setRoleName(subUserInfo.getRoleName());
        saveData.setUserName(subUserInfo.getUserName());
        saveData.setVipLevel(subUserInfo.getVipLevel());
        saveData.setGuildId(subUserInfo.getGuildId());
        saveData.setGuildTitleId(subUserInfo.getGuildTitleId());
        saveData.setProfessionId(subUserInfo.getProfessionId());
        saveData.setRoleCTime(subUserInfo.getRoleCTime());
        saveData.setZoneId(subUserInfo.getZoneId());
        SharedPreferencesUtil.saveData(context, "submitUserInfo" + LRMasterApplication.count, saveData);
    }

    /**
     * Records the pay call with the number of pay calls so far, then shows PayDialog. There is no
     * billing here: its button answers unpaid.
     */
    @Override
    public void doPayBySDK(Context context, LRMasterCpPayInfo cpPayInfo, LRMasterCallBack<Bundle> callBack) {
        super.doPayBySDK(context, cpPayInfo, callBack);
        MasterCpPayData payData = new MasterCpPayData();
        payData.setMethod("doPayBySDK");
        payData.setCount(SavePayDataUtil.getPayData(context, "doPayBySDK").getCount() + 1);
        payData.setZoneName(cpPayInfo.getZoneName());
        payData.setAmount(cpPayInfo.getAmount());
        payData.setProductNameNoCount(cpPayInfo.getProductNameNoCount());
        payData.setProductCount(cpPayInfo.getProductCount());
        payData.setAppName(cpPayInfo.getAppName());
        payData.setGameLevel(cpPayInfo.getGameLevel());
        payData.setBalance(cpPayInfo.getBalance());
        payData.setDeveloperUrl(cpPayInfo.getDeveloperUrl());
        payData.setProductId(cpPayInfo.getProductId());
        payData.setProductName(cpPayInfo.getProductName());
        payData.setRoleName(cpPayInfo.getRoleName());
        payData.setUserName(cpPayInfo.getUserName());
        payData.setVipLevel(cpPayInfo.getVipLevel());
        payData.setTerminalId(cpPayInfo.getTerminalId());
        payData.setZoneId(cpPayInfo.getZoneId());
        payData.setRatio(cpPayInfo.getRatio());
        payData.setExtraData(cpPayInfo.getExtraData());
        SavePayDataUtil.savePayData(context, "doPayBySDK", payData);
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
