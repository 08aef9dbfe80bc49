/*
 * Sets up the shared parts of the login dialog layouts: an agreement checkbox with links that open
 * policy dialogs, a title bar with back and customer-service actions, and typed input rows. Every
 * method takes an already inflated view and looks up child views by resource name through
 * UIManager, so the layout must contain those names for the later calls on the found views to
 * work. Two static fields carry state between calls: the agreement flag toggled by the checkbox,
 * and the code button saved by setCode and read back through getCodeBtn.
 */
package com.qc.qcloginsdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qc.qcloginsdk.utils.BaseUtil;
import com.qc.qcsmallsdk.res.UIManager;
import com.qc.qcsmallsdk.utils.SysTools;

import widget.WebviewActivity;

public class CommonViewUtil {
    /**
     * Static, so one flag is shared by every agreement row in the process: each setAgreement call
     * resets it, and a tap on any row's checkbox flips this same value.
     */
    private static boolean isAgreement;
    /**
     * Holds the button found by the most recent setCode call; it is null before the first call,
     * and each later call replaces it.
     */
    private static Button mCodeBtn;

    /**
     * Returns the button saved by the last setCode call, or null if setCode has not run yet.
     */
    public static Button getCodeBtn() {
        return mCodeBtn;
    }

    /**
     * 设置协议
     *
     * @param isAgree  协议是否初始为已勾选
     */
    public static void setAgreement(final Activity activity, View item, boolean isAgree, final Callable<Boolean> callback) {
        View agreementItem = item.findViewById(UIManager.getID(activity, "item_agreement"));
        agreementItem.setVisibility(View.VISIBLE);
        final ImageView imageView = agreementItem.findViewById(UIManager.getID(activity, "agreement_btn"));
        View textView = agreementItem.findViewById(UIManager.getID(activity, "agreement_text"));
        TextView protocolText = agreementItem.findViewById(UIManager.getID(activity, "protocol_text"));
        TextView privacyPolicyText = agreementItem.findViewById(UIManager.getID(activity, "privacy_policy_text"));
        TextView privacyChildrenText = agreementItem.findViewById(UIManager.getID(activity, "privacy_children_text"));
        // The flag and the icon are set together here so the checkbox starts in step with its
        // state; the callback is not called for this initial value.
        if (isAgree) {
            isAgreement = true;
            imageView.setImageResource(UIManager.getDrawable(activity, "ic_check_click"));
        } else {
            isAgreement = false;
            imageView.setImageResource(UIManager.getDrawable(activity, "ic_check_normal"));
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap inverts the flag, swaps the icon, then reports the new state. For
                // example, starting from isAgree false, the first tap gives true and calls
                // callback.call(true); a second tap calls callback.call(false).
                if (isAgreement) {
                    isAgreement = false;
                    imageView.setImageResource(UIManager.getDrawable(activity, "ic_check_normal"));
                    callback.call(false);
                } else {
                    isAgreement = true;
                    imageView.setImageResource(UIManager.getDrawable(activity, "ic_check_click"));
                    callback.call(true);
                }
            }
        };
        // The checkbox and its label text share one listener, so a tap on either toggles the same
        // state.
        imageView.setOnClickListener(onClickListener);
        textView.setOnClickListener(onClickListener);
        protocolText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks that BaseUtil.isFastClick reports are ignored, so a rapid double tap does
                // not open two dialogs.
                if (BaseUtil.isFastClick()) {
                    return;
                }
                // Only the second argument differs between the three links: 2 for this text, 1 for
                // the privacy policy text and 3 for the children's privacy text.
                new PrivacyPolicyDialog(activity).show(false,
                        2, null);
            }
        });
        privacyPolicyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BaseUtil.isFastClick()) {
                    return;
                }
                new PrivacyPolicyDialog(activity).show(false,
                        1, null);
            }
        });
        privacyChildrenText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BaseUtil.isFastClick()) {
                    return;
                }
                new PrivacyPolicyDialog(activity).show(false,
                        3, null);
            }
        });
    }

    /**
     * 设置公共布局头部
     */
    public static void setCommonTitle(final Activity activity, View item, Dialog lastDialog) {
        LinearLayout commonBack = item.findViewById(UIManager.getID(activity, "ll_common_back"));
        //客服
        ImageView commonCancel = item.findViewById(UIManager.getID(activity, "iv_common_cancel"));
        //后退
        ImageView commonBackIv = item.findViewById(UIManager.getID(activity, "iv_common_back"));
        //logo显示
        ImageView iconTitle = item.findViewById(UIManager.getID(activity, "iv_icon_title"));
        Log.e("tag", "获取projectId：" + SysTools.getMetaData(activity, "QC_PROJECT_ID"));
        // The title logo is made visible only when the project meta-data equals "42"; for any
        // other value the logo keeps the visibility given by the layout.
        if (SysTools.getMetaData(activity, "QC_PROJECT_ID").equals("42")) {
            iconTitle.setVisibility(View.VISIBLE);
        }
        // With no previous dialog, or when coming from NewChannelLoginDialog, the back arrow and
        // its container are hidden. A null lastDialog fails every instanceof test below, so only
        // this branch applies to it.
        if (null == lastDialog || lastDialog instanceof NewChannelLoginDialog) {
            commonBackIv.setVisibility(View.GONE);
            commonBack.setVisibility(View.GONE);
        }
        // After these tip and verification dialogs the customer-service icon is also hidden, along
        // with the back controls.
        if (lastDialog instanceof ProtocolTipDialog || lastDialog instanceof RealNameTipDialog || lastDialog instanceof RealNameVerifyDialog) {
            commonBackIv.setVisibility(View.GONE);
            commonCancel.setVisibility(View.GONE);
            commonBack.setVisibility(View.GONE);
        }
        commonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back goes to the previous dialog by popping the shared dialog stack.
                BaseDialogStack.getInstance().pop(activity);
            }
        });
        commonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the customer-service page from BaseUtil.getKfUrl in WebviewActivity.
                WebviewActivity.openWithTitle(activity, BaseUtil.getKfUrl(activity), false);
            }
        });
    }

    /**
     * Limits the code field to numeric input, wires the send-code button to the given listener and
     * saves that button in mCodeBtn so other code can reach it through getCodeBtn.
     */
    public static EditText setCode(Activity activity, View item, View.OnClickListener listener) {
        View codeItem = item.findViewById(UIManager.getID(activity, "item_code"));
        EditText codeEt = codeItem.findViewById(UIManager.getID(activity, "et_content"));
        codeEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        mCodeBtn = codeItem.findViewById(UIManager.getID(activity, "code_btn"));
        mCodeBtn.setOnClickListener(listener);
        return codeEt;
    }

    /**
     * 设置基础输入框加载
     *
     * @param hint     输入框提示语
     * @param type     输入框样式类型
     */
    public static EditText setCommonEdit(Activity activity, View item, String hint, String type) {
        // type is both the resource name of the row inside item and the key that picks its style.
        // For example, "item_password2" gives a masked password field with the key icon and a
        // visible option icon. Any name not listed falls through to plain text with the user icon.
        View accountItem = item.findViewById(UIManager.getID(activity, type));
        ImageView iconIv = accountItem.findViewById(UIManager.getID(activity, "iv_icon"));
        EditText contentEt = accountItem.findViewById(UIManager.getID(activity, "et_content"));
        final ImageView optionIv = accountItem.findViewById(UIManager.getID(activity, "iv_option"));
        contentEt.setHint(hint);
        if ("item_phone_num".equals(type)) {
            contentEt.setInputType(InputType.TYPE_CLASS_PHONE);
            iconIv.setImageResource(UIManager.getDrawable(activity, "ic_phone_black"));
            optionIv.setVisibility(View.GONE);
        } else if ("item_password".equals(type) || "item_password2".equals(type) || "item_old_password".equals(type)) {
            contentEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            iconIv.setImageResource(UIManager.getDrawable(activity, "ic_key_black"));
            // The option icon is only shown here; no click listener is attached to it in this
            // method.
            optionIv.setImageResource(UIManager.getDrawable(activity, "ic_password_enable"));
            optionIv.setVisibility(View.VISIBLE);
        } else if ("item_reaName".equals(type)) {
            contentEt.setInputType(InputType.TYPE_CLASS_TEXT);
            iconIv.setImageResource(UIManager.getDrawable(activity, "ic_name_black"));
            optionIv.setVisibility(View.GONE);
        } else if ("item_idCard".equals(type)) {
            contentEt.setInputType(InputType.TYPE_CLASS_TEXT);
            iconIv.setImageResource(UIManager.getDrawable(activity, "ic_user_id_card"));
            optionIv.setVisibility(View.GONE);
        } else {
            contentEt.setInputType(InputType.TYPE_CLASS_TEXT);
            iconIv.setImageResource(UIManager.getDrawable(activity, "ic_user_black"));
            optionIv.setVisibility(View.GONE);
        }
        return contentEt;
    }

    /**
     * 设置带按钮的手机号码
     */
    public static EditText setPhoneWithBtn(Activity activity, View item, int btnVisibility, View.OnClickListener listener) {
        View phoneWithBtn = item.findViewById(UIManager.getID(activity, "item_phone_with_btn"));
        EditText phoneEt = phoneWithBtn.findViewById(UIManager.getID(activity, "et_content"));
        // Numeric input, not phone input as in setCommonEdit, so the keyboard offers digits only.
        phoneEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button phoneBtn = phoneWithBtn.findViewById(UIManager.getID(activity, "phone_btn"));
        phoneBtn.setOnClickListener(listener);
        // btnVisibility is passed straight to setVisibility, so it must be View.VISIBLE,
        // View.INVISIBLE or View.GONE, not a 0/1 flag.
        phoneBtn.setVisibility(btnVisibility);
        return phoneEt;
    }


    /**
     * Generic helper: finds the view whose resource name is tag, applies one of the View
     * visibility constants and returns the view so the caller can configure it further.
     */
    public static View setViewVisibility(Activity activity, View item, String tag, int visibility) {
        View view = item.findViewById(UIManager.getID(activity, tag));
        view.setVisibility(visibility);
        return view;
    }
}
