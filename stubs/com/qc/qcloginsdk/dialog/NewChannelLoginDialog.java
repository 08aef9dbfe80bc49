// Stand-in for the sign-in service's account login dialog: account, password and agreement; login makes the user (token derived from the account) and answers 0, leaving it answers -1.
package com.qc.qcloginsdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.qc.qcbasecompose.utils.HashUtils;
import com.qc.qcbasecompose.utils.SharePreUtils;
import com.qc.qcloginsdk.callback.ICallback;
import com.qc.qcloginsdk.utils.ResourceUtil;
import com.qc.qcloginsdk.utils.ToastUtils;
import com.qc.qcsmallsdk.login.LoginModel;
import com.qc.qcsmallsdk.login.UserInfo;
import com.qc.qcsmallsdk.utils.SharedPreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class NewChannelLoginDialog extends Dialog {
    private final Activity mActivity;
    private ICallback callback;
    private ICallback channelCallBack;
    private boolean agreed;
    private boolean answered;

    public NewChannelLoginDialog(Activity activity) {
        super(activity);
        mActivity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = activity.getLayoutInflater().inflate(ResourceUtil.getLayoutId(activity, "lr_account_login"), null);
        setContentView(view);
        CommonViewUtil.setCommonTitle(activity, view, null);
        final EditText accountEt = CommonViewUtil.setCommonEdit(activity, view, "请输入账号", "item_username");
        final EditText passwordEt = CommonViewUtil.setCommonEdit(activity, view, "请输入密码", "item_password");
        CommonViewUtil.setAgreement(activity, view, false, new Callable<Boolean>() {
            @Override
            public void call(Boolean isAgree) {
                agreed = isAgree;
            }
        });
        view.findViewById(ResourceUtil.getId(activity, "btn_login")).setOnClickListener(v ->
                login(accountEt.getText().toString().trim(), passwordEt.getText().toString()));
    }

    public void setCallback(ICallback callback) {
        this.callback = callback;
    }

    public void setChannelCallBack(ICallback channelCallBack) {
        this.channelCallBack = channelCallBack;
    }

    private void login(String account, String password) {
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(mActivity, "请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(mActivity, "请输入密码");
            return;
        }
        if (!agreed) {
            ToastUtils.show(mActivity, "请先勾选同意用户协议和隐私政策");
            return;
        }
        UserInfo user = new UserInfo(account, HashUtils.md5("token:" + account));
        LoginModel.userInfo = user;
        SharePreUtils.putString("channelLoginType", "accountLogin");
        SharedPreferenceUtil.savePreference(mActivity, "lr_userAccount", account);
        JSONObject data = new JSONObject();
        try {
            data.put("token", user.getToken());
            data.put("user_account", account);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        answered = true;
        dismiss();
        callback.callback(0, data);
        if (channelCallBack != null) {
            channelCallBack.callback(0, data);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!answered) {
            answered = true;
            JSONObject data = new JSONObject();
            try {
                data.put("msg", "用户取消登录");
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            callback.callback(-1, data);
        }
    }
}
