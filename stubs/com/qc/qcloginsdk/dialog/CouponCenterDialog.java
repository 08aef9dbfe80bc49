// Stand-in for the coupon service's coupon center dialog: the title only (no coupons here; the url and title flag are not used).
package com.qc.qcloginsdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.qc.qcloginsdk.utils.ResourceUtil;

public class CouponCenterDialog extends Dialog {
    private final Activity mActivity;

    public CouponCenterDialog(Activity activity) {
        super(activity);
        mActivity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setSubContentView(String url, boolean showTitle) {
        View view = mActivity.getLayoutInflater().inflate(ResourceUtil.getLayoutId(mActivity, "lr_common_title"), null);
        setContentView(view);
        CommonViewUtil.setCommonTitle(mActivity, view, null);
    }
}
