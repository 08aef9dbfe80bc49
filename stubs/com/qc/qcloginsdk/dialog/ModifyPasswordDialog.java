// Stand-in for the sign-in service's set/modify password dialog: new password twice; saving marks the password set (isFirstSetPsw), answers 0 and closes.
package com.qc.qcloginsdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.qc.qcbasecompose.utils.SharePreUtils;
import com.qc.qcloginsdk.utils.ResourceUtil;
import com.qc.qcloginsdk.utils.ToastUtils;
import com.qc.qcsmallsdk.inter.IQcCallback;

import org.json.JSONObject;

public class ModifyPasswordDialog extends Dialog {
    private final Activity mActivity;
    private IQcCallback callback;

    public ModifyPasswordDialog(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    /**
     * @param type    1: the account is the bound phone, 2: the user's account
     * @param account shown above the password fields
     */
    public void showDialog(int type, String account) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = mActivity.getLayoutInflater().inflate(ResourceUtil.getLayoutId(mActivity, "lr_modify_password"), null);
        setContentView(view);
        CommonViewUtil.setCommonTitle(mActivity, view, null);
        TextView accountTv = view.findViewById(ResourceUtil.getId(mActivity, "tv_bind_account"));
        accountTv.setText((type == 1 ? "手机号：" : "账号：") + account);
        final EditText passwordEt = CommonViewUtil.setCommonEdit(mActivity, view, "请输入新密码", "item_password");
        final EditText password2Et = CommonViewUtil.setCommonEdit(mActivity, view, "请再次输入新密码", "item_password2");
        view.findViewById(ResourceUtil.getId(mActivity, "btn_summit_psw")).setOnClickListener(v -> {
            String password = passwordEt.getText().toString();
            if (TextUtils.isEmpty(password)) {
                ToastUtils.show(mActivity, "请输入新密码");
                return;
            }
            if (!password.equals(password2Et.getText().toString())) {
                ToastUtils.show(mActivity, "两次输入的密码不一致");
                return;
            }
            SharePreUtils.putBoolean("isFirstSetPsw", true);
            ToastUtils.show(mActivity, "密码设置成功");
            dismiss();
            callback.callback(0, new JSONObject());
        });
        show();
    }

    public void setCallback(IQcCallback callback) {
        this.callback = callback;
    }
}
