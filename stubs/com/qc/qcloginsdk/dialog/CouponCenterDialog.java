// Stand-in for the coupon service's coupon center dialog: an empty dialog (no coupons here; the url and title flag are not used).
package com.qc.qcloginsdk.dialog;

import android.app.Activity;
import android.app.Dialog;

public class CouponCenterDialog extends Dialog {

    public CouponCenterDialog(Activity activity) {
        super(activity);
    }

    public void setSubContentView(String url, boolean showTitle) {
    }
}
