/*
 * Base implementation of the platform and ad API that each channel SDK extends by supplying config
 * keys, pay type, a quit-UI flag, a channel name and a platform version. initApplication runs
 * first with a context: it stores the config and loads properties using the subclass's keys, sets
 * debug flags and the crash handler, pre-initialises UmSdkUtils, and starts the ad API unless the
 * CHANNEL_NAME meta-data is one of five listed values. initGameActivity stores the activity that
 * the permission code later checks against. initSDK stores the init callback and goes through
 * init, which obtains an OAID, saves it, and then runs SdkInitUtil on the UI thread with the
 * subclass's channel name and version. Login, pay and quit callbacks are kept in public fields,
 * many platform hooks here only log, and share, notice, web and reward video calls are posted to
 * the activity's UI thread.
 */
package com.jalmezo.master.api;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.cs.mastersdk.support.v4.app.ActivityCompat;
import com.cs.mastersdk.support.v4.content.ContextCompat;
import com.jalmezo.master.ad.QcMasterAdApi;
import com.jalmezo.master.callback.LRMasterCallBack;
import com.jalmezo.master.callback.LRMasterInitCallBack;
import com.jalmezo.master.callback.LRMasterQuitCallBack;
import com.jalmezo.master.callback.LRMasterSwitchAccountCallback;
import com.jalmezo.master.callback.LRMasterUpdateCallback;
import com.jalmezo.master.callback.LRPermissionCallBack;
import com.jalmezo.master.callback.LRVideoCallBack;
import com.jalmezo.master.entity.LRMasterConfig;
import com.jalmezo.master.entity.LRMasterMemberInfo;
import com.jalmezo.master.entity.LRMasterSDKConfigInfo;
import com.jalmezo.master.entity.pay.LRMasterCpPayInfo;
import com.jalmezo.master.entity.pay.LRMasterGotPayInfo;
import com.jalmezo.master.entity.pay.LRMasterPayChannel;
import com.jalmezo.master.entity.user.LRMasterGotUserInfo;
import com.jalmezo.master.entity.user.LRMasterLoginChannel;
import com.jalmezo.master.entity.user.LRMasterPlatformSubUserInfo;
import com.jalmezo.master.enums.LRMasterGameAction;
import com.jalmezo.master.http.LRMasterGotPayOrderTask;
import com.jalmezo.master.http.LRMasterGotUserTask;
import com.jalmezo.master.http.LRMasterHttp;
import com.jalmezo.master.utils.CNOaidUtils;
import com.jalmezo.master.utils.ConfigUtil;
import com.jalmezo.master.utils.CrashHandler;
import com.jalmezo.master.utils.LRAppPreference;
import com.jalmezo.master.utils.LogUtil;
import com.jalmezo.master.utils.NetworkUtil;
import com.jalmezo.master.utils.OAIDReflexUtil;
import com.jalmezo.master.utils.RoleInfoSubmitUtils;
import com.jalmezo.master.utils.SdkInitUtil;
import com.jalmezo.master.utils.SharedPreferenceUtil;
import com.jalmezo.master.utils.UIUtil;
import com.jalmezo.master.utils.UmSdkUtils;
import com.jalmezo.master.widget.LRMasterWebviewDialog;
import com.sdk.taptapshare.LRSDK;

import java.util.Map;

public abstract class LRMasterBaseSDK implements LRMasterApi.LRMasterPlatformAPI, LRMasterApi.MasterJYAPI {
    /**
     * Placement id chosen by the most recent reward video load or show call; it is overwritten
     * from manifest meta-data on every call.
     */
    private String adCodeId;
    public static Object[] objects = new Object[0];
    public LRMasterQuitCallBack quitCallBack;
    public LRMasterSDKConfigInfo configInfo;
    /**
     * Static context set by initApplication; requestPermission reads its targetSdkVersion, so
     * initApplication must have run before any permission request.
     */
    public static Context mContext;
    public LRMasterConfig masterConfig;
    /**
     * Set by initGameActivity; the permission checks and onRequestPermissionsResult use this
     * activity, not the one passed to them.
     */
    public Activity mActivity;
    /**
     * Never assigned, so it keeps the int default 0, which differs from WRITER_READ_CODE (1);
     * onRequestPermissionsResult tells the two requests apart by these values.
     */
    private static int READ_PHONE_REQUEST_CODE;
    private static int WRITER_READ_CODE = 1;
    /**
     * Stored by initSDK and handed to SdkInitUtil only after the OAID callback delivers a value.
     */
    private LRMasterInitCallBack mInitCallBack;
    public LRMasterCallBack<LRMasterGotUserInfo> loginCallBack;
    public LRMasterCallBack<Bundle> payCallBack;
    /**
     * Holds the callback from the latest requestPermission call; onRequestPermissionsResult fires
     * onSuccess or onCancel on it.
     */
    private LRPermissionCallBack mPermissionCallBack;


    @Override
    public void initApplication(Context context, LRMasterConfig config) {
        mContext = context;
        try {
            // Class.forName initialises the AsyncTask class on whichever thread calls
            // initApplication; a failure is only printed and setup continues.
            Class.forName("android.os.AsyncTask");
        } catch (Exception e) {
            e.printStackTrace();
        }

        /**全局参数*/
        masterConfig = config;
        // The landscape flag is also saved under the "screen" preference key, so it can be read
        // from preferences without this config object.
        SharedPreferenceUtil.savePreference(context, "screen", config.isLandscape());
        // Must run before CrashHandler init, which receives configInfo; the keys come from the
        // subclass's getConfigKeys.
        configInfo = ConfigUtil.loadConfig(context, getConfigKeys());
        LogUtil.setCPLogDebug(config.isDebug());

        /**设置Http的访问环境*/
        LRMasterHttp.setIsDebug(config.isDebug());
        LogUtil.i("==========initApplication==========");
        //异常捕获
        CrashHandler.getInstance().init(context,configInfo,this);
        // A non-zero error code means the properties file was missing; this is only logged and
        // initialisation carries on.
        if (configInfo.getErrorCode() != 0) {
            LogUtil.i("缺少sdk.properties文件(可忽略)");
        }
        /**SDK初始化*/
        UmSdkUtils.preInitUmSdk(context);
        String channelName = ConfigUtil.getMetaData(context,"CHANNEL_NAME");
        // Only these five channel values skip ad init; any other value, including missing
        // meta-data (equals on null is false), leads to QcMasterAdApi.init.
        boolean isTaptap = "taptap".equals(channelName) || "bn".equals(channelName)|| "dygb".equals(channelName)
                || "xhy".equals(channelName) || "lingtao".equals(channelName);
        //taptap和不全版本的渠道不初始化
        if (!isTaptap){
            Log.e("tag" ,"============硬核广告初始化===========");
            QcMasterAdApi.init(context);
        }
    }

    @Override
    public void autoLogin(Context context, LRMasterCallBack<LRMasterGotUserInfo> callBack) {
        LogUtil.i("==========autoLogin==========");
        // Only the callback is recorded, so loginCallBack holds whichever of autoLogin or login
        // was called last.
        this.loginCallBack = callBack;
    }

    @Override
    public void initGameActivity(Activity activity) {
        LogUtil.i("==========initGameActivity==========");
        mActivity = activity;
        // LRSDK is initialised with this activity; the share and notice methods below call LRSDK,
        // so this should run before them.
        LRSDK.initSdk(activity);
    }

    @Override
    public void initSDK(final Activity activity, LRMasterInitCallBack callBack) {
        LogUtil.i("==========initSDK==========");
        this.mInitCallBack = callBack;
        // The init callback fires only after an OAID arrives, since init defers SdkInitUtil to the
        // OAID callback.
        init(activity);
    }

    @Override
    public void login(Context context, LRMasterCallBack<LRMasterGotUserInfo> callBack) {
        LogUtil.i("==========login==========");
        this.loginCallBack = callBack;
    }


    @Override
    public void onLoginVerifyResponse(Activity activity, String maLoginToken) {
        LogUtil.i("==========onLoginVerifyResponse==========：" + maLoginToken);
        // The token is persisted under the "user_token" preference key.
        SharedPreferenceUtil.savePreference(activity, "user_token", maLoginToken);
    }

    @Override
    public void setFloatViewSwitchAccountListener(Context context, LRMasterSwitchAccountCallback switchAccountCallback) {
        LogUtil.i("==========setFloatViewSwitchAccountListener==========");
    }

    @Override
    public void doPayBySDK(Context context, LRMasterCpPayInfo cpPayInfo, LRMasterCallBack<Bundle> callBack) {
        LogUtil.i("==========doPayBySDK==========");
        this.payCallBack = callBack;
    }

    @Override
    public void submitGiftCode(Context context, String giftCode) {
        LogUtil.i("==========submitGiftCode==========");
    }

    @Override
    public void screenToShare(final Activity activity, final String sort) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("==========screenToShare==========:"+sort);

                // Integer.valueOf throws NumberFormatException for a non-numeric sort; this
                // happens inside the runnable on the UI thread, not in the caller.
                LRSDK.screenToShare(activity, Integer.valueOf(sort));
            }
        });
    }

    @Override
    public void screenToShare(final Activity activity, final String sort, final String iconPath, final boolean isAutoScreenListener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("==========screenToShare==========:"+sort+"==="+iconPath);

                // When true, the tap-share UI is shown with the icon; otherwise a screenshot share
                // is made directly with the same sort and icon.
                if (isAutoScreenListener){
                    LRSDK.showTapShareUI(activity, Integer.valueOf(sort),iconPath);
                }else {
                    LRSDK.screenToShare(activity, Integer.valueOf(sort),iconPath);
                }
            }
        });
    }

    @Override
    public void callNoticeDialog(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("==========callNoticeDialog==========");
                LRSDK.callNoticeDialog(activity);
            }
        });
    }

    @Override
    public void showPreLoginNoticeDialog(Activity activity) {
        LogUtil.i("==========showPreLoginNoticeDialog==========");
    }

    @Override
    public void openTaptapMoment() {
        LogUtil.i("==========openTaptapMoment==========");
    }
    @Override
    public void openTapTapReview() {
        LogUtil.i("==========openTaptapReview==========");
    }


    @Override
    public int convertAmount(String cashAmount) {
        int amount;
        // The fraction is dropped without rounding: "12.99" splits into "12" and "99" and gives
        // 12, while "30" gives 30. ".5" splits to an empty first part and throws
        // NumberFormatException.
        if (cashAmount.contains(".")) {
            String[] strs = cashAmount.split("\\.");
            amount = Integer.valueOf(strs[0]);
        } else {
            amount = Integer.valueOf(cashAmount);
        }
        return amount;
    }
    @Override
    public void submitUserInfo(final Context context, LRMasterGameAction gameAction, LRMasterPlatformSubUserInfo subUserInfo) {
        LogUtil.i("==========submitUserInfo==========："+gameAction);
        // With no network a toast is shown and nothing is reported; there is no callback to tell
        // the caller.
        if (!NetworkUtil.isNetworkConnected(context)) {  //网络不可用
            Toast.makeText(context, "没有网络,请检查网络设置", Toast.LENGTH_LONG).show();
            return;
        }
        //等级上传
        if (gameAction == LRMasterGameAction.LEVEL_UP ||gameAction == LRMasterGameAction.ENTER_SERVER ||
                gameAction == LRMasterGameAction.CREATE_ROLE) {
            //上传
            RoleInfoSubmitUtils.reportRoleInfo(context,gameAction,subUserInfo);
        }
    }

    @Override
    public void quit(final Context context, LRMasterQuitCallBack callBack) {
        // hadPlatformQuitUI is only logged; the default quit dialog is always shown with the
        // callback.
        LogUtil.i("==========this platform have exit ui:"+hadPlatformQuitUI()+"================");
        this.quitCallBack = callBack;
        UIUtil.showDefaultQuit(context, callBack);
    }

    @Override
    public void destroySDK(Context context) {
        LogUtil.i("==========destroySDK==========");
        // Clears the stored platform id and user name by writing empty strings.
        LRAppPreference.getInstance(context).setPlatformId("");
        LRAppPreference.getInstance(context).setUserName("");
    }

    @Override
    public void onGotUserInfo(Context context, String op_token, String op_type, Map<String, String> cpUserExtraInfo, LRMasterCallBack<LRMasterGotUserInfo> callback) {
        // Same network guard as submitUserInfo: the callback is not invoked when offline.
        if (!NetworkUtil.isNetworkConnected(context)) {  //网络不可用
            Toast.makeText(context, "没有网络,请检查网络设置", Toast.LENGTH_LONG).show();
            return;
        }
        // Token, type and extra info are bundled into a login channel; the user task performs the
        // request and reports to the callback.
        LRMasterLoginChannel loginChannel = new LRMasterLoginChannel(context, op_token, op_type, cpUserExtraInfo);
        LRMasterGotUserTask.newInstance(context).doRequest(loginChannel, callback);
    }

    @Override
    public void onGotOrderInfo(Context context, String op_token, String op_type, String order_id, LRMasterCpPayInfo cpPayInfo, Map<String, Object> cpPayExtraInfo, LRMasterCallBack<LRMasterGotPayInfo> callback) {
        if (!NetworkUtil.isNetworkConnected(context)) {  //网络不可用
            Toast.makeText(context, "没有网络,请检查网络设置", Toast.LENGTH_LONG).show();
            return;
        }
        // Same pattern as onGotUserInfo, with order id and pay info bundled into a pay channel for
        // the order task.
        LRMasterPayChannel payChannel = new LRMasterPayChannel(context, op_token, op_type, order_id, cpPayInfo, cpPayExtraInfo);
        LRMasterGotPayOrderTask.newInstance(context).doRequest(payChannel, callback);
    }

    @Override
    public void logout(Context context, LRMasterCallBack<String> callback) {
        LogUtil.i("==========logout==========");
    }

    public abstract String[] getConfigKeys();

    public abstract String getPayType();


    public abstract boolean hadPlatformQuitUI();

    public abstract String getChannelName();

    public abstract String getPlatformVersion();

    @Override
    public void onCheckUpdate(final Activity activity, final LRMasterUpdateCallback callback) {
        // Reports no update immediately, on the caller's thread.
        callback.checkFinish(false);
    }

    @Override
    public LRMasterMemberInfo onGetMemberInfo(Context context) {
        LogUtil.i("==========onMemberRight==========");
        // Always returns null here, so callers must handle a missing member info.
        return null;
    }

    @Override
    public void loadRewardVideoAd(final Activity activity, final String extra, final LRVideoCallBack iCallBack) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //判断是否使用Sigmob广告位
                boolean isSigmob = ConfigUtil.getMetaData(activity, "IS_SIGMOB_AD").equals("true");
                if (isSigmob){
                    adCodeId = ConfigUtil.getMetaData(activity, "SIGMOB_PLACEMENTID");
                }else {
                    adCodeId = ConfigUtil.getMetaData(activity, "PLACEMENT_ID");
                }

                LogUtil.i("==========loadRewardVideoAd==========" + adCodeId+"，extra:"+extra);
                QcMasterAdApi.loadRewardVideoAd(activity, adCodeId, extra, iCallBack);
            }
        });
    }

    @Override
    public void showRewardVideoAd(final Activity activity, final String extra, final LRVideoCallBack iCallBack) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same selection as in loadRewardVideoAd, so with unchanged meta-data show uses
                // the placement that was loaded.
                boolean isSigmob = ConfigUtil.getMetaData(activity, "IS_SIGMOB_AD").equals("true");
                if (isSigmob){
                    adCodeId = ConfigUtil.getMetaData(activity, "SIGMOB_PLACEMENTID");
                }else {
                    adCodeId = ConfigUtil.getMetaData(activity, "PLACEMENT_ID");
                }
                LogUtil.i("==========showRewardVideoAd==========" + adCodeId+",extra:"+extra);
                QcMasterAdApi.showRewardVideoAd(activity, adCodeId,extra, iCallBack);
            }
        });
    }

    /**
     * *********************************************************************************
     * Activity 生命周期
     * *********************************************************************************
     */
    @Override
    public void onCreate(Context context) {
        LogUtil.i("==========onCreate==========");

        /**初始化umsdk*/
        UmSdkUtils.initUmSdk(context);

    }

    @Override
    public void onStart(Context context) {
        LogUtil.i("==========onStart==========");

    }

    @Override
    public void onResume(Context context) {
        LogUtil.i("==========onResume==========");

    }

    @Override
    public void onPause(Context context) {
        LogUtil.i("==========onPause==========");

    }

    @Override
    public void onStop(Context context) {
        LogUtil.i("==========onStop==========");

    }

    @Override
    public void onDestroy(Context context) {
        LogUtil.i("==========onDestroy==========");

    }


    @Override
    public void onRestart(Context context) {
        LogUtil.i("==========onRestart==========");

    }

    @Override
    public void onNewIntent(Context context, Intent intent) {
        LogUtil.i("==========onNewIntent==========");

    }


    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        LogUtil.i("==========onActivityResult==========");

    }

    /**
     * 横竖屏幕切换监听
     */
    @Override
    public void onConfigurationChanged(Context context, Configuration newConfig) {
        LogUtil.i("==========onConfigurationChanged==========");
    }

    @Override
    public void onSaveInstanceState(Context context, Bundle outState) {
        LogUtil.i("==========onSaveInstanceState==========");
    }

    /**
     * H5跳转传参
     * @param link
     */

    @Override
    public void goToWeb(final Activity activity, final String link) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("==========goToWeb==========");
                // A new dialog is built and shown on every call.
                new LRMasterWebviewDialog(activity, link).show();
            }
        });
    }



    /**
     * 赋予权限
     * */

    private void setPermission(final Activity context){
        // init saves isPermission as true, so once init has run, later calls skip the request;
        // success and cancel both end in init.
        boolean isPermission = (Boolean) SharedPreferenceUtil.getPreference(context,"isPermission",false);
        if (!isPermission){
            requestPermission(context, new LRPermissionCallBack() {
                @Override
                public void onSuccess() {
                    init(context);
                }
                @Override
                public void onCancel() {
                    init(context);
                }
            });
        }else {
            init(context);
        }
    }

    private void init(final Activity activity){
        /**初始化成功记录状态*/
        SharedPreferenceUtil.savePreference(activity,"isPermission",true);
        // SdkInitUtil runs only from valid, so without an OAID result the init callback is never
        // reached.
        CNOaidUtils.initOaid(activity, new OAIDReflexUtil.OAIDCallBack() {
            @Override
            public void valid(String oaid) {
                /**存入oaid*/
                SharedPreferenceUtil.savePreference(activity,"lr_oaid",oaid);
                Log.e("tag","rh_oaid:"+oaid);
                // Posted to the UI thread so SdkInitUtil runs there, whatever thread the OAID
                // callback uses.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //初始化
                        SdkInitUtil.init(activity,getChannelName(),getPlatformVersion(),mInitCallBack);
                    }
                });
            }
        });
    }

    private void requestPermission(final Activity context, LRPermissionCallBack permissionCallBack){
        mPermissionCallBack = permissionCallBack;
        /**请求权限*/
        //Android6.0需要动态获取权限
        if (mContext.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                String[] PERMISSIONS_READ_PHONE_STATE = { Manifest.permission.READ_PHONE_STATE };
                // The refusal flag is only ever set to true in this class, so after one refusal
                // the phone-state permission is never requested again.
                boolean isRefuse = (Boolean) SharedPreferenceUtil.getPreference(context,"refuse_read_phone_permission",false);
                if (!isRefuse){
                    Log.e("permission","LR读取手机权限");
                    ActivityCompat.requestPermissions(context, PERMISSIONS_READ_PHONE_STATE, READ_PHONE_REQUEST_CODE);
                }
            }
        }
        //Android6.0需要动态获取权限
        if (mContext.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //读写权限为同一组权限，判断一次即可
                boolean isRefuse = (Boolean) SharedPreferenceUtil.getPreference(context,"refuse_write_permission",false);
                if (!isRefuse){
                    Log.e("permission","LR读写权限");
                    String[] PERMISSIONS_STORAGE = {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE , };
                    // Both requests can be issued back to back, with codes 0 and 1 respectively.
                    ActivityCompat.requestPermissions(context, PERMISSIONS_STORAGE, WRITER_READ_CODE);
                }
            }
        }
    }

    /**
     * 重写onRequestPermissionsResult()方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.i("==========onRequestPermissionsResult==========");

        Log.e("permission","授权回调返回："+requestCode);
        if (requestCode == READ_PHONE_REQUEST_CODE) {
            // An empty grantResults, as from a cancelled request, leads to no callback at all.
            if (grantResults.length > 0){
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    /**如果不同意授权读取手机，做SDK提示，只能下次生效*/
                    Log.e("permission","拒绝读取手机权限");
                    // Records the refusal so requestPermission skips this permission on later
                    // runs.
                    SharedPreferenceUtil.savePreference(mActivity,"refuse_read_phone_permission",true);
                    /**去初始化*/
                    if (mPermissionCallBack != null) mPermissionCallBack.onCancel();
                } else {
                    Log.e("permission","===授权激活===");
                    // onSuccess runs before the storage request, so init is not held back by it;
                    // the storage request then asks for write and read if either is missing.
                    if (mPermissionCallBack != null) mPermissionCallBack.onSuccess();
                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            ||ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) !=PackageManager.PERMISSION_GRANTED) {
                        Log.e("permission","LR读写权限");
                        String[] PERMISSIONS_STORAGE = {
                                Manifest.permission.WRITE_EXTERNAL_STORAGE ,Manifest.permission.READ_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions(mActivity, PERMISSIONS_STORAGE, WRITER_READ_CODE);
                    }
                }
            }

        }
         else if (requestCode == WRITER_READ_CODE) {
            if (grantResults.length > 0){
                // A storage refusal is saved and triggers onCancel; a grant does nothing further
                // and no onSuccess is called.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Log.e("permission","LR拒绝读写权限");
                    /**拒绝读写权限后记录状态，下次不再申请*/
                    SharedPreferenceUtil.savePreference(mActivity,"refuse_write_permission",true);
                    /**去初始化*/
                    if (mPermissionCallBack != null) mPermissionCallBack.onCancel();
                }
            }
        }
    }
}
