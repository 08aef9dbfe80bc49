// Stand-in for the coupon service: no coupon here, so every user's answer is isShow false with nothing remaining.
package com.qc.qcsmallsdk.utils;

import android.app.Activity;

import com.qc.qcsmallsdk.buy.entity.CouponInfo;
import com.qc.qcsmallsdk.coupon.CouponCallBack;

public class CouponUtils {
    private static CouponInfo couponInfo;

    public static void showCoupon(Activity activity, String userAccount, String roleId, CouponCallBack callBack) {
        couponInfo = new CouponInfo(false, 0);
        callBack.callback(couponInfo);
    }

    public static CouponInfo getCouponInfo() {
        return couponInfo;
    }
}
