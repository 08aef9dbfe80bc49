/*
 * Declares what a game calls on the master SDK, split into two nested interfaces.
 * LRMasterPlatformAPI covers setup, account, payment, role reports and relays that mirror the
 * Activity lifecycle. MasterJYAPI covers the channel's extras. Most results come back later
 * through callback objects rather than return values; only convertAmount and onGetMemberInfo
 * return something directly.
 */
package com.jalmezo.master.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.jalmezo.master.callback.LRMasterCallBack;
import com.jalmezo.master.callback.LRMasterInitCallBack;
import com.jalmezo.master.callback.LRMasterQuitCallBack;
import com.jalmezo.master.callback.LRMasterSwitchAccountCallback;
import com.jalmezo.master.callback.LRMasterUpdateCallback;
import com.jalmezo.master.callback.LRVideoCallBack;
import com.jalmezo.master.entity.LRMasterConfig;
import com.jalmezo.master.entity.LRMasterMemberInfo;
import com.jalmezo.master.entity.pay.LRMasterCpPayInfo;
import com.jalmezo.master.entity.pay.LRMasterGotPayInfo;
import com.jalmezo.master.entity.user.LRMasterGotUserInfo;
import com.jalmezo.master.entity.user.LRMasterPlatformSubUserInfo;
import com.jalmezo.master.enums.LRMasterGameAction;

import java.util.Map;

public interface LRMasterApi {

    /**
     * The SDK calls a game makes: setup, account, pay, role reports and the activity lifecycle.
     */
    interface LRMasterPlatformAPI {
        /**
         * Takes no callback and returns nothing, unlike initSDK, which reports its outcome later.
         */
        void initApplication(Context context, LRMasterConfig config);

        void initGameActivity(Activity activity);

        /**
         * The outcome arrives only as onInitSuccess or onInitFail, and neither carries any detail.
         */
        void initSDK(Activity activity, LRMasterInitCallBack callBack);

        void autoLogin(Context context, LRMasterCallBack<LRMasterGotUserInfo> callBack);

        void login(Context context, LRMasterCallBack<LRMasterGotUserInfo> callBack);

        void onLoginVerifyResponse(Activity activity, String maLoginToken);

        void logout(Context context, LRMasterCallBack<String> callback);

        void setFloatViewSwitchAccountListener(Context context, LRMasterSwitchAccountCallback switchAccountCallback);

        /**
         * On success the result is a Bundle; on failure it is an LRMasterErrorInfo with a code and
         * a message.
         */
        void doPayBySDK(Context context, LRMasterCpPayInfo cpPayInfo, LRMasterCallBack<Bundle> callBack);

        /**
         * Takes the amount as a String, matching how LRMasterCpPayInfo holds amount, and returns
         * an int.
         */
        int convertAmount(String cashAmount);

        /**
         * gameAction says which of the five LRMasterGameAction events the role report belongs to.
         */
        void submitUserInfo(Context context, LRMasterGameAction gameAction, LRMasterPlatformSubUserInfo subUserInfo);

        /**
         * The callback's quit or cancel tells which choice the player made;
         * AppActivity.exitChannel destroys the SDK itself on quit.
         */
        void quit(Context context, LRMasterQuitCallBack callBack);

        void destroySDK(Context context);

        /**
         * Exchanges a channel token and type, plus the game's extra values, for an
         * LRMasterGotUserInfo with an auth code and an openid.
         */
        void onGotUserInfo(Context context, String op_token, String op_type, Map<String, String> cpUserExtraInfo, LRMasterCallBack<LRMasterGotUserInfo> callback);

        /**
         * Works like onGotUserInfo but for a payment order; the result carries an order id and a
         * paid flag.
         */
        void onGotOrderInfo(Context context, String op_token, String op_type, String order_id, LRMasterCpPayInfo cpPayInfo, Map<String, Object> cpPayExtraInfo, LRMasterCallBack<LRMasterGotPayInfo> callback);

        void onCheckUpdate(Activity activity, LRMasterUpdateCallback callback);

        LRMasterMemberInfo onGetMemberInfo(Context context);

        void onCreate(Context context);

        void onStart(Context context);

        void onResume(Context context);

        void onPause(Context context);

        void onStop(Context context);

        void onDestroy(Context context);

        void onRestart(Context context);

        void onNewIntent(Context context, Intent intent);

        void onActivityResult(Context context, int requestCode, int resultCode, Intent data);

        void onConfigurationChanged(Context context, Configuration newConfig);

        void onSaveInstanceState(Context context, Bundle outState);

        /**
         * This is the only lifecycle relay that takes no Context.
         */
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /**
     * The channel's extras: gift codes, share, notices, web pages and reward ads.
     */
    interface MasterJYAPI {
        void submitGiftCode(Context context, String giftCode);

        void screenToShare(Activity activity, String sort);

        void screenToShare(Activity activity, String sort, String iconPath, boolean isAutoScreenListener);

        void callNoticeDialog(Activity activity);

        void showPreLoginNoticeDialog(Activity activity);

        void openTaptapMoment();

        void openTapTapReview();

        void goToWeb(Activity activity, String link);

        /**
         * Loading and showing take the same parameters, and both report through LRVideoCallBack as
         * an int code and a message.
         */
        void loadRewardVideoAd(Activity activity, String extra, LRVideoCallBack iCallBack);

        void showRewardVideoAd(Activity activity, String extra, LRVideoCallBack iCallBack);
    }
}
