// Stand-in for the sign-in service's VIP QR code dialog: the title and a placeholder code image.
package com.qc.qcloginsdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.qc.qcloginsdk.utils.ResourceUtil;

public class ScanCodeDialog extends Dialog {

    public ScanCodeDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = activity.getLayoutInflater().inflate(ResourceUtil.getLayoutId(activity, "lr_scan_qr_code"), null);
        setContentView(view);
        CommonViewUtil.setCommonTitle(activity, view, null);
    }
}
