/*
 * Configures the one-key phone login authorization dialog and adds a custom overlay for leaving
 * it. buildUIConfig fills a LoginUIConfig.Builder with the background, number, slogan, login
 * button and agreement settings, and sizes the dialog by orientation. It then attaches a layout
 * holding a title bar and an underlined "other way" link. The back button and the link both call
 * toOtherLogin, which may open a channel login dialog, then closes the one-key auth page and
 * replaces the shared floating view in INAPI. Results of the channel dialog flow back through both
 * the IQcCallback and the IoneKeyLoginCallBack passed in.
 */
package com.qc.qconekeylogin;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qc.qcloginsdk.INAPI;
import com.qc.qcloginsdk.callback.ICallback;
import com.qc.qcloginsdk.dialog.BaseDialogStack;
import com.qc.qcloginsdk.dialog.NewChannelLoginDialog;
import com.qc.qcloginsdk.utils.BaseUtil;
import com.qc.qcloginsdk.utils.DataUtils;
import com.qc.qcloginsdk.utils.ResourceUtil;
import com.qc.qcloginsdk.widget.FloatViewManager;
import com.qc.qcsmallsdk.inter.IQcCallback;
import com.shlogin.sdk.OneKeyLoginManager;
import com.shlogin.sdk.tool.LoginUIConfig;

import org.json.JSONObject;

import widget.WebviewActivity;

public class UIConfigUtils {
    /**
     * Only the "taptap" channel gets a replacement dialog; for any other channel this method just
     * closes the auth page and rebuilds the floating view. channel must not be null, since equals
     * is called on it.
     */
    private static void toOtherLogin(Activity context, String channel, IQcCallback iCallback, IoneKeyLoginCallBack callBack) {
        if (channel.equals("taptap")) {
            NewChannelLoginDialog loginDialog = new NewChannelLoginDialog(context);
            loginDialog.setCallback(new ICallback() {
                @Override
                public void callback(int retCode, JSONObject data) {
                    // On success the login data goes through the real-name check, and whatever
                    // that check returns is passed to both callbacks; callBack.success receives
                    // the data regardless of the check's code.
                    if (retCode == 0) {
                        INAPI.getInstance().checkRealName(context, data, new ICallback() {
                            @Override
                            public void callback(int retCode, JSONObject data) {
                                iCallback.callback(retCode, data);
                                callBack.success(data);
                            }
                        });
                    } else {
                        // On failure INAPI handles the original code and data first, then
                        // iCallback is told -1 whatever code the dialog reported.
                        INAPI.getInstance().callback(context, new ICallback() {
                            @Override
                            public void callback(int retCode, JSONObject data) {
                                iCallback.callback(-1, data);
                            }
                        }, retCode, data);
                    }
                }
            });
            // Fires only for code 0 and reports a custom-account login to callBack; other codes
            // are ignored.
            loginDialog.setChannelCallBack(new ICallback() {
                @Override
                public void callback(int retCode, JSONObject data) {
                    if (retCode == 0) {
                        //自定义账号登录后回调
                        callBack.otherWayClickCallBack(retCode, data);
                    }
                }
            });
            // The dialog is shown through the shared dialog stack before the one-key page is
            // finished below.
            BaseDialogStack.getInstance().push(loginDialog, context);
        }
        // Runs for every channel, so leaving via back or the link always closes the one-key auth
        // page.
        OneKeyLoginManager.getInstance().finishAuthActivity();

        //关闭旧浮球
        FloatViewManager floatViewManager = INAPI.floatViewManager;
        // The previous floating view is released before being replaced, so the static field ends
        // up pointing at a view bound to this activity.
        if (floatViewManager != null) {
            floatViewManager.release();
        }

        INAPI.floatViewManager = new FloatViewManager(context);
    }


    /**
     * context is captured by the click listeners below, so toOtherLogin and the customer service
     * page run against this activity when the user taps.
     */
    public static void buildUIConfig(final Activity context, final String channel, LoginUIConfig.Builder builder, final IQcCallback iCallback, final IoneKeyLoginCallBack callBack) {


        //授权页面背景
        builder.setAuthBGImgPath(context.getDrawable(ResourceUtil.getDrawableId(context, "lr_bg_onekeylogin_corner")));

        //授权页面导航栏
        //隐藏顶部导航栏
        builder.setAuthNavHidden(true);

        //隐藏App Logo
        builder.setLogoHidden(true);


        //显示slogan
        builder.setSloganHidden(false);
        //屏蔽返回键
        builder.setBackPressedAvailable(false);
        //字体和大小颜色
        builder.setNumberColor(Color.parseColor("#212121"));
        builder.setNumberSize(25);
        //手机掩码位置
        builder.setNumFieldOffsetBottomY(150);
        //Slogan位置
        builder.setSloganOffsetBottomY(140);

        //按钮资源图片，drawable和mipmap
        builder.setLogBtnImgPath(context.getDrawable(ResourceUtil.getDrawableId(context, "ic_login_btn_bg")));
        //登录按钮字体
        builder.setLogBtnText("手机号一键登录");
        builder.setLogBtnTextBold(true);
        //按钮宽高
        builder.setLogBtnWidth(250);
        builder.setLogBtnHeight(35);
        //登录按钮位置
        builder.setLogBtnOffsetY(155);


        //授权页使用自定义toast前缀
        builder.setPrivacyCustomToastText("请勾选并同意服务条款");

        //App隐私条款
        builder.setAppPrivacyOne("运营商条款", DataUtils.getSdkConfigData().getServeUrl());
        // Like the first clause, the second and third take their URLs from DataUtils config data
        // rather than from BaseUtil's signed URL builders.
        builder.setAppPrivacyTwo("隐私协议", DataUtils.getSdkConfigData().getPrivacyUrl());
        builder.setAppPrivacyThree("儿童个人信息保护政策", DataUtils.getSdkConfigData().getChildUrl());

        //授权页协议栏文字，按顺序添加
        builder.setPrivacyText("我已阅读并同意", "和", "、", "、", "");

        builder.setPrivacySmhHidden(false);
        //勾选框初始化
        builder.setPrivacyState(false);
        //协议字体的颜色
        builder.setAppPrivacyColor(Color.parseColor("#9C9C9C"), Color.parseColor("#9C9C9C"));
        builder.setPrivacyActivityEnabled(true);
        //协议栏居中显示
        builder.setPrivacyGravityHorizontalCenter(true);
        //协议栏文字靠左显示
        builder.setPrivacyOffsetGravityLeft(true);
        //统一设置协议栏宽度：直接指定宽度
        builder.setPrivacyWidth(500);
        //统一设定隐私协议相对于底部的偏移
        builder.setPrivacyOffsetBottomY(40);
        //协议栏checkbox位置
        builder.setcheckBoxOffsetXY(0, 8);
        //协议页导航栏颜色
        builder.setPrivacyNavColor(0xff0000ff);

        //协议页导航栏文字颜色
        builder.setPrivacyNavTextColor(0xff0000ff);
        builder.setPrivacyTextSize(10);


        //弹窗主题尺寸
        int width = 330;
        // Any orientation other than portrait widens the dialog from 330 to 360, while the height
        // stays 290.
        if (context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            width = 360;
        }
        builder.setDialogTheme(true, width, 290, 0, 0, false);

        RelativeLayout customLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        customLayout.setLayoutParams(rlp);

        LayoutInflater inflater = context.getLayoutInflater();
        // Inflated with the parent but without attaching, so the view gets its layout params only
        // when it is added with backRl below.
        View view = inflater.inflate(ResourceUtil.getLayoutId(context, "lr_common_title"), customLayout, false);
        view.findViewById(ResourceUtil.getId(context, "ll_common_back")).setOnClickListener(v -> {
            //返回其他登录方式
            toOtherLogin(context, channel, iCallback, callBack);
        });
        // The view with the cancel id opens the customer service page from BaseUtil.getKfUrl in a
        // WebviewActivity.
        view.findViewById(ResourceUtil.getId(context, "iv_common_cancel")).setOnClickListener(v -> {
            WebviewActivity.openWithTitle(
                    context,
                    BaseUtil.getKfUrl(context),
                    false
            );
        });
        RelativeLayout.LayoutParams backRl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        backRl.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        customLayout.addView(view, backRl);

        TextView otherLoginText = new TextView(context);

        //创建ColorStateList对象

        int[] colors = new int[]{Color.parseColor("#9C9C9C"), Color.parseColor("#212121")};
        // ColorStateList uses the first state set that matches, so the pressed entry must precede
        // the empty set, which matches every state; if they were swapped, the text would never
        // show the pressed color.
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_pressed};
        states[1] = new int[]{};
        //给view设置前景色，传入ColorStateList对象
        ColorStateList colorStateList = new ColorStateList(states, colors);

        otherLoginText.setTextColor(colorStateList);
        String value = "其他方式登录";
        SpannableString underlinedLabel = new SpannableString(value);
        UnderlineSpan span = new UnderlineSpan();
        // End index 6 equals the length of the six-character label, so the whole text is
        // underlined; changing the label needs a matching end index.
        underlinedLabel.setSpan(span, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        otherLoginText.setText(underlinedLabel);
        //设置点击事件
        otherLoginText.setOnClickListener((v) -> {
            toOtherLogin(context, channel, iCallback, callBack);
        });


        RelativeLayout.LayoutParams otherLoginParams = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        otherLoginParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        otherLoginParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Layout margins are in raw pixels, not density-independent units.
        otherLoginParams.bottomMargin = 30;
        customLayout.addView(otherLoginText, otherLoginParams);

        // Clicks are handled by the listeners set on the child views, so the overlay's own
        // listener is empty.
        builder.addCustomView(customLayout, false, false, (c, v) -> {
        });

    }

}
