/*
 * Builds the in-game floating account menu: it loads a layout, binds its entries, fills them from
 * login state, SDK config and saved preferences, and connects each entry to a follow-up dialog,
 * web page or SDK call. The view fields bound in findViewById are used by every later step, so
 * processLogic, setListener and the VIP response handler only work after that binding has run.
 * Login details come from the static LoginModel.userInfo, which is read again at each use and may
 * be null. Two signed network paths start here: a POST whose reply decides the VIP badge, and a
 * customer service URL opened in a web view.
 */
package com.qc.qcloginsdk.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qc.qcbasecompose.utils.HashUtils;
import com.qc.qcbasecompose.utils.SharePreUtils;
import com.qc.qcloginsdk.db.UserDao;
import com.qc.qcloginsdk.utils.BaseUtil;
import com.qc.qcloginsdk.utils.CommonUtil;
import com.qc.qcloginsdk.utils.DataUtils;
import com.qc.qcloginsdk.utils.MetaUtils;
import com.qc.qcloginsdk.utils.ResourceUtil;
import com.qc.qcloginsdk.utils.UserInfoUtils;
import com.qc.qcsmallsdk.QcSmallApi;
import com.qc.qcsmallsdk.QcTaptapApi;
import com.qc.qcsmallsdk.buy.entity.CouponInfo;
import com.qc.qcsmallsdk.coupon.CouponCallBack;
import com.qc.qcsmallsdk.coupon.MenuManager;
import com.qc.qcsmallsdk.inter.IQcCallback;
import com.qc.qcsmallsdk.login.LoginModel;
import com.qc.qcsmallsdk.res.UIManager;
import com.qc.qcsmallsdk.small.Constant;
import com.qc.qcsmallsdk.small.SmallManager;
import com.qc.qcsmallsdk.utils.CouponUtils;
import com.qc.qcsmallsdk.utils.QcHttpAsyTask;
import com.qc.qcsmallsdk.utils.QcHttpCallBack;
import com.qc.qcsmallsdk.utils.SharedPreferenceUtil;
import com.qc.qcsmallsdk.utils.SysTools;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import widget.WebviewActivity;

/**
 * Keeps the host activity in mActivity, which is used for resource lookups, preferences, toasts
 * and every dialog this menu opens.
 */
public class FloatViewDialog extends BaseFloatDialog {

    private LinearLayout llService, llCommunity, llQuestion, llBindPhone, llCommunityGroup;
    // user
    private RelativeLayout rlModifyPsw, rlUserProtocol, rlPrivateProtocol, rlDelAccount;
    private TextView tvLogout, tvAccount, tvShowBindPhoneNum, tvModifyPsw;
    private LinearLayout llallIcon;

    private TextView tvCouponAmount;
    private ImageView ivRedPoint;
    private ImageView ivVip;

    /**
     * Compared with the QC_PROJECT_ID manifest metadata; when they match, the logout entry is
     * hidden.
     */
    private final String FYHJ_GAME_ID = "87";
    private Activity mActivity;
    private FloatViewDialog floatViewDialog;

    public FloatViewDialog(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected void loadLayout() {
        setContentView(ResourceUtil.getLayoutId(mActivity, "lr_floatview"));
    }

    @Override
    protected void findViewById() {
        // Each later method uses these fields directly, so every name here has to resolve to a
        // view in the loaded layout.
        llService = findViewById(UIManager.getID(mActivity, "ll_Connect_service"));
        llCommunity = findViewById(UIManager.getID(mActivity, "ll_community"));
        llBindPhone = findViewById(UIManager.getID(mActivity, "ll_bind_phone"));
        llQuestion = findViewById(UIManager.getID(mActivity, "ll_question"));

        rlModifyPsw = findViewById(UIManager.getID(mActivity, "rl_modify_password"));
        rlUserProtocol = findViewById(UIManager.getID(mActivity, "rl_user_protocol"));
        rlPrivateProtocol = findViewById(UIManager.getID(mActivity, "rl_private_protocol"));
        rlDelAccount = findViewById(UIManager.getID(mActivity, "rl_delete_account"));
        tvLogout = findViewById(UIManager.getID(mActivity, "tv_account_logout"));
        tvAccount = findViewById(UIManager.getID(mActivity, "tv_account"));

        llallIcon = findViewById(UIManager.getID(mActivity, "ll_floatview_all"));
        tvModifyPsw = findViewById("tv_modify_psw");
        llCommunityGroup = findViewById(UIManager.getID(mActivity, "ll_commuity_group"));
        tvCouponAmount = findViewById(UIManager.getID(mActivity, "tv_coupon_amount"));
        ivRedPoint = findViewById(UIManager.getID(mActivity, "iv_red_point"));
        tvShowBindPhoneNum = findViewById(UIManager.getID(mActivity, "tv_show_bind_phone"));
        ivVip = findViewById(UIManager.getID(mActivity, "iv_vip"));

        // The metadata value is dereferenced with equals, so a QC_PROJECT_ID entry has to be
        // present.
        if(MetaUtils.getMetaData(mActivity,"QC_PROJECT_ID").equals(FYHJ_GAME_ID)){
            tvLogout.setVisibility(View.GONE);
        }

        // The red dot shows until the community_group_tip preference becomes true, which happens
        // when the community group entry is tapped; the dot is only re-evaluated here, when the
        // dialog is built.
        boolean groupTipClicked = (boolean) SharedPreferenceUtil.getPreference(mActivity,"community_group_tip",false);
        if(!groupTipClicked){
            ivRedPoint.setVisibility(View.VISIBLE);
        }else{
            ivRedPoint.setVisibility(View.GONE);
        }

        //判断vip icon值
        String vipIcon = (String) SharedPreferenceUtil.getPreference(mActivity, "VipQrCode", "");
        Log.e("tag","vip_icon:" + vipIcon);
        // A non-empty VipQrCode preference only starts the server check; the badge's final
        // visibility is set later in showVip's response handler.
        if(!TextUtils.isEmpty(vipIcon)){
            showVip(mActivity);
        }
    }

    @Override
    protected void processLogic() {

        // Coupons are requested only for accounts with a bound phone; otherwise the balance text
        // stays hidden.
        if (UserInfoUtils.isBindPhone()) {
            CouponUtils.showCoupon(mActivity,
                    (String) SharedPreferenceUtil.getPreference(mActivity, "lr_userAccount", ""),
                    "",
                    new CouponCallBack() {

                        @Override
                        public void callback(CouponInfo couponInfo) {
                            // The balance shown comes from CouponUtils' shared coupon info, not
                            // from the callback argument. It is the remaining amount divided by
                            // 100, shown with a yuan suffix.
                            if (couponInfo.isShow()) {
                                tvCouponAmount.setVisibility(View.VISIBLE);
                                tvCouponAmount.setText("余额：" + Double.valueOf(CouponUtils
                                        .getCouponInfo().getRemainAmount() / 100) + "元");
                            } else {
                                tvCouponAmount.setVisibility(View.GONE);
                            }
                        }
                    });
        } else {
            tvCouponAmount.setVisibility(View.GONE);
        }
        MenuManager.getInstance().getMenuEntity().isCoupon();

        // Until the isFirstSetPsw flag is true, the entry reads as setting a password rather than
        // changing one.
        if (!SharePreUtils.getBoolean("isFirstSetPsw")) {
            tvModifyPsw.setText("设定密码");
        } else {
            tvModifyPsw.setText("修改密码");
        }
        // account
        tvAccount.setText("账号：" + UserInfoUtils.getUserName());
        if (LoginModel.userInfo != null) {
            // With no bound phone, the account is masked only if it looks like a valid Chinese
            // mobile number; otherwise it is shown as is.
            if (TextUtils.isEmpty(LoginModel.userInfo.getPhone())) {
                if (CommonUtil.isValidChinesePhoneNumber(LoginModel.userInfo.getUser_account())) {
                    tvAccount.setText("账号：" + CommonUtil.maskPhoneNumber(LoginModel.userInfo.getUser_account()));
                } else {
                    tvAccount.setText("账号：" + LoginModel.userInfo.getUser_account());
                }
            } else {
                tvShowBindPhoneNum.setVisibility(View.VISIBLE);
                // With a bound phone, the label depends on channelLoginType: taptap shows the raw
                // account, and accountLogin masks it only if it is phone-shaped. Any other value
                // shows the raw account only when the bound phone is valid.
                if(SharePreUtils.getString("channelLoginType").equals("taptap")){
                    tvAccount.setText("账号：" + LoginModel.userInfo.getUser_account());
                }else if(SharePreUtils.getString("channelLoginType").equals("accountLogin")){
                    if (CommonUtil.isValidChinesePhoneNumber(LoginModel.userInfo.getUser_account())) {
                        tvAccount.setText("账号：" + CommonUtil.maskPhoneNumber(LoginModel.userInfo.getUser_account()));
                    } else {
                        tvAccount.setText("账号：" + LoginModel.userInfo.getUser_account());
                    }
                }else if (CommonUtil.isValidChinesePhoneNumber(LoginModel.userInfo.getPhone())) {
                    tvAccount.setText("账号：" + LoginModel.userInfo.getUser_account());
                }
                // The bound number is always masked in the extra line.
                tvShowBindPhoneNum.setText("已绑定手机号:"+CommonUtil.maskPhoneNumber(LoginModel.userInfo.getPhone()));
            }
        }

        // With no question URL, the question entry is hidden and the icon row's weight sum is
        // reduced. For example, an unbound user on a non-taptap channel also loses the community
        // entry and gets a sum of 3, while taptap keeps community and gets 4.
        if (TextUtils.isEmpty(DataUtils.getSdkConfigData().getWebQuestionUrl())) {
            llQuestion.setVisibility(View.GONE);
            if (UserInfoUtils.isBindPhone()) {
                if(SysTools.getMetaData(mActivity, "CHANNEL_NAME").equals("taptap")){
                    llallIcon.setWeightSum(3);
                }else {
                    llCommunity.setVisibility(View.GONE);
                    llallIcon.setWeightSum(2);
                }
            } else {
                if(SysTools.getMetaData(mActivity, "CHANNEL_NAME").equals("taptap")){
                    llallIcon.setWeightSum(4);
                }else {
                    llCommunity.setVisibility(View.GONE);
                    llallIcon.setWeightSum(3);
                }
            }
        }
        // For bound users this block runs after the one above and decides the final weight sum: 4
        // (taptap) or 3 with a question URL, and 3 (taptap) or 2 without one. Non-taptap channels
        // also hide community.
        if (UserInfoUtils.isBindPhone()) {
            if (!TextUtils.isEmpty(DataUtils.getSdkConfigData().getWebQuestionUrl())) {
                if(SysTools.getMetaData(mActivity, "CHANNEL_NAME").equals("taptap")){
                    llallIcon.setWeightSum(4);
                }else {
                    llCommunity.setVisibility(View.GONE);
                    llallIcon.setWeightSum(3);
                }
            } else {
                if(SysTools.getMetaData(mActivity, "CHANNEL_NAME").equals("taptap")){
                    llallIcon.setWeightSum(3);
                }else {
                    llCommunity.setVisibility(View.GONE);
                    llallIcon.setWeightSum(2);
                }
            }
            // Bound users no longer need the bind-phone entry, which is why their weight sums are
            // one lower than for unbound users.
            llBindPhone.setVisibility(View.GONE);
        }

    }

    @Override
    protected void setListener() {

        tvShowBindPhoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        llBindPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BindPhoneDialog(mActivity).show();
                dismiss();
            }
        });
        rlModifyPsw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TapTap logins with no bound phone are stopped here with a toast, before any
                // password dialog is built.
                if (SharePreUtils.getString("channelLoginType").equals("taptap") && LoginModel.userInfo != null
                        && TextUtils.isEmpty(LoginModel.userInfo.getPhone())) {
                    Toast.makeText(mActivity, "修改密码失败请先绑定手机号，如有疑问请联系客服。", Toast.LENGTH_LONG).show();
                    return;
                }
                ModifyPasswordDialog modifyPasswordDialog = new ModifyPasswordDialog(mActivity);
                // Mode 2 works from the account name when there is no phone, and mode 1 from the
                // phone number. If userInfo is null, the dialog is created but never shown.
                if(LoginModel.userInfo != null){
                    if (TextUtils.isEmpty(LoginModel.userInfo.getPhone())){
                        modifyPasswordDialog.showDialog(2,LoginModel.userInfo.getUser_account());
                    }else {
                        modifyPasswordDialog.showDialog(1,LoginModel.userInfo.getPhone());
                    }
                }
                // Once the password dialog reports back with any code, the floating menu is
                // dismissed as well.
                modifyPasswordDialog.setCallback(new IQcCallback() {
                    @Override
                    public void callback(int code, JSONObject jsonObject) {
                        dismiss();
                    }
                });
            }
        });
        llService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contactCustomerService();
            }
        });
        llCommunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // BaseUtil.isFastClick throttles repeated taps, so a quick double tap opens the
                // moment page only once.
                if (BaseUtil.isFastClick()) {
                    return;
                }
                // Skips opening the moment page when the host activity is already finishing.
                if (!mActivity.isFinishing()) {
                    QcTaptapApi.openMoment(mActivity);
                }
            }
        });
        llQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebviewActivity.openWithUserinfo(mActivity, DataUtils.getSdkConfigData().getWebQuestionUrl());
            }
        });
        llCommunityGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //默认为已点击状态
                SharedPreferenceUtil.savePreference(mActivity,"community_group_tip",true);
                // The flag is saved before the throttle and key checks, so even a throttled or
                // failed tap marks the tip as seen.
                if (BaseUtil.isFastClick()) {
                    return;
                }
                // A missing qq_group_key preference stops the join with a toast instead of calling
                // joinQQGroup with an empty key.
                if(TextUtils.isEmpty(SharePreUtils.getString("qq_group_key"))){
                    Toast.makeText(mActivity,"请配置社群Key",Toast.LENGTH_LONG).show();
                    return;
                }
                BaseUtil.joinQQGroup(mActivity,SharePreUtils.getString("qq_group_key"));
            }
        });
        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SDK logout runs first; this menu is dismissed right after without waiting
                // for any result.
                if (BaseUtil.isFastClick()) return;
                QcSmallApi.logout(mActivity);
                dismiss();
            }
        });
        rlDelAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DelAccountDialog delAccountDialog = new DelAccountDialog(mActivity);
                delAccountDialog.show();
                // The callback is attached after show(); whatever code it reports, the floating
                // menu is closed.
                delAccountDialog.setCallback(new IQcCallback() {
                    @Override
                    public void callback(int code, JSONObject jsonObject) {
                        dismiss();
                    }
                });
            }
        });
        rlUserProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseUtil.isFastClick()) return;
                PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(mActivity);
                // Same dialog as the private-protocol entry; only the second argument differs (2
                // here, 1 there).
                privacyPolicyDialog.show(false, 2, null);
            }
        });
        rlPrivateProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseUtil.isFastClick()) return;
                PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(mActivity);
                privacyPolicyDialog.show(false, 1, null);
            }
        });
        ivVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ScanCodeDialog(mActivity).show();
            }
        });
        tvAccount.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                // The first three characters are dropped to remove the label prefix. For example,
                // "账号：user01" copies "user01", and a masked number is copied with its mask.
                ClipData clip = ClipData.newPlainText("account_value", tvAccount.getText().toString().substring(3, tvAccount.getText().toString().length()));
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(mActivity.getApplicationContext(), "已复制账号", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    /**
     * Opens customer service in a web view with a signed query string. It is throttled, and it
     * needs the qq_group preference to be non-empty.
     */
    private void contactCustomerService() {
        if (BaseUtil.isFastClick()) {
            return;
        }
        if(TextUtils.isEmpty(SharePreUtils.getString("qq_group"))){
            Toast.makeText(mActivity,"请配置QQ号或QQ链接",Toast.LENGTH_LONG).show();
            return;
        }
        SharePreUtils.getString("qq_group");
        // The account comes from the stored current user in UserDao, not from LoginModel.userInfo.
        String uid = UserDao.getInstance(mActivity).getCurUser().getUser_account();
        String appId = SmallManager.getInstance().getAppId();
        // Seconds, not milliseconds: for example, 1234567890123 ms becomes "1234567890".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String salt = "KFAPI_SALT_PLACEHOLDER";
        // The server side has to hash the same concatenation order: salt, then timestamp, then
        // appId, then account.
        String signature = md5(salt + timestamp + appId + uid);
        String baseUrl = "https://cs.service.example/mobile/";
        String finalUrl;

        // Picks "&" when the base URL already has a query string and "?" otherwise, so the four
        // parameters always attach correctly.
        if (baseUrl.contains("?")) {
            finalUrl = baseUrl + "&appId=" + appId + "&account=" + uid + "&time=" + timestamp + "&sign=" + signature;
        } else {
            finalUrl = baseUrl + "?appId=" + appId + "&account=" + uid + "&time=" + timestamp + "&sign=" + signature;
        }
        WebviewActivity.openWithTitle(mActivity, finalUrl, false);
    }

    /**
     * Returns the lowercase hex MD5 of the UTF-8 bytes: 16 digest bytes give 32 characters. Any
     * failure is rethrown unchecked with the cause attached.
     */
    private String md5(String content) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] array = md.digest(content.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte anArray : array) {
                // Each byte is formatted as two unsigned hex digits: for example, byte -1 gives
                // "ff" and byte 10 gives "0a".
                sb.append(String.format(Locale.US, "%02x", anArray));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException("MD5 计算失败", e);
        }
    }

    /**
     * Throttled entry point that opens the coupon center through the shared DialogStack instead of
     * showing the dialog directly.
     */
    private void couponCenter() {
        if (BaseUtil.isFastClick()) return;
        pushToCouponCenter(mActivity);
    }

    private void pushToCouponCenter(Activity activity) {
        CouponCenterDialog couponCenterDialog = createCouponCenterDialog(activity);
        Log.d("pushToCouponCenter", "DialogStack.getInstance().push");
        DialogStack.getInstance().push(couponCenterDialog, activity);
    }

    /**
     * Builds the coupon center dialog and sets its sub content before it is pushed, so the caller
     * gets a ready-to-show dialog.
     */
    public CouponCenterDialog createCouponCenterDialog (Activity activity) {
        CouponCenterDialog couponCenterDialog = new CouponCenterDialog(activity);
        couponCenterDialog.setSubContentView("", true);
        return couponCenterDialog;
    }

    public void hideFloatView() {
        dismiss();
    }

    /**
     * Asks the server for the player's recharge total and shows the VIP badge only above the
     * threshold. The request carries app id, username (empty when userInfo is null), role id and a
     * signature.
     */
    public void showVip(final Activity activity){
        HashMap<String, Object> map = new HashMap<>();
        map.put("app_id", SmallManager.getInstance().getAppId());
        if (LoginModel.userInfo != null) {
            map.put("username", LoginModel.userInfo.getUser_account());
        }else {
            map.put("username", "");
        }
        map.put("role_id", SmallManager.getInstance().getRoleId());
        // The signature is computed before "sign" is added to the map, so it covers only the other
        // three parameters and the SDK secret.
        String sign = HashUtils.getSign(map, SmallManager.getInstance().getSecret());
        map.put("sign", sign);
        QcHttpCallBack httpCallback = new QcHttpCallBack() {
            @Override
            public void onResponse(String resultStr) {
                Log.e("tag","用户信息返回：" + resultStr);
                try {
                    JSONObject result = new JSONObject(resultStr);
                    int code = result.getInt("ret");
                    // Only ret == 1 with a total of at least 1000 shows the badge: for example,
                    // "999.5" hides it and "1000" shows it. Any other ret hides it.
                    if (code == 1) {
                        JSONObject data = result.getJSONObject("content");
                        String recharge = data.getString("recharge_total");
                        float val = Float.valueOf(recharge);
                        if(val < 1000){
                            ivVip.setVisibility(View.GONE);
                        }else {
                            ivVip.setVisibility(View.VISIBLE);
                        }
                    }else {
                        ivVip.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    Log.e("tag","get recharge_total fail");
                }
            }

            @Override
            public void onCancel() {

            }
        };
        // The reply arrives through httpCallback; onCancel leaves the badge unchanged.
        QcHttpAsyTask.newInstance().doPost(activity, Constant.URL_GET_SERVICE_INFO, map,httpCallback);
    }
}
