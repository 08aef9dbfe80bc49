// Stand-in for the sign-in service's bind-phone dialog: phone and code; binding sets the phone on the logged-in user and closes.
package com.qc.qcloginsdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.qc.qcloginsdk.utils.CommonUtil;
import com.qc.qcloginsdk.utils.ResourceUtil;
import com.qc.qcloginsdk.utils.ToastUtils;
import com.qc.qcsmallsdk.login.LoginModel;

public class BindPhoneDialog extends Dialog {

    public BindPhoneDialog(final Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = activity.getLayoutInflater().inflate(ResourceUtil.getLayoutId(activity, "lr_bind_phone"), null);
        setContentView(view);
        CommonViewUtil.setCommonTitle(activity, view, null);
        final EditText phoneEt = CommonViewUtil.setPhoneWithBtn(activity, view, View.GONE, null);
        final EditText codeEt = CommonViewUtil.setCode(activity, view, null);
        view.findViewById(ResourceUtil.getId(activity, "btn_bind_phone")).setOnClickListener(v -> {
            String phone = phoneEt.getText().toString();
            if (!CommonUtil.isValidChinesePhoneNumber(phone)) {
                ToastUtils.show(activity, "请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(codeEt.getText())) {
                ToastUtils.show(activity, "请输入验证码");
                return;
            }
            LoginModel.userInfo.setPhone(phone);
            ToastUtils.show(activity, "绑定成功");
            dismiss();
        });
    }
}
