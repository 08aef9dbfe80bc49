// Stand-in for the sign-in service's delete-account dialog: confirming opens the delete-account page, answers 0 and closes.
package com.qc.qcloginsdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.qc.qcloginsdk.utils.BaseUtil;
import com.qc.qcloginsdk.utils.ResourceUtil;
import com.qc.qcsmallsdk.inter.IQcCallback;

import org.json.JSONObject;

import widget.WebviewActivity;

public class DelAccountDialog extends Dialog {
    private IQcCallback callback;

    public DelAccountDialog(final Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = activity.getLayoutInflater().inflate(ResourceUtil.getLayoutId(activity, "lr_del_account"), null);
        setContentView(view);
        CommonViewUtil.setCommonTitle(activity, view, null);
        view.findViewById(ResourceUtil.getId(activity, "btn_del_account")).setOnClickListener(v -> {
            WebviewActivity.openWithUserinfo(activity, BaseUtil.getDeleteAccountUrl());
            dismiss();
            callback.callback(0, new JSONObject());
        });
    }

    public void setCallback(IQcCallback callback) {
        this.callback = callback;
    }
}
