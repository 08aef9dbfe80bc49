// Stand-in for the coupon service's callback: hands on the user's coupon info.
package com.qc.qcsmallsdk.coupon;

import com.qc.qcsmallsdk.buy.entity.CouponInfo;

public interface CouponCallBack {
    void callback(CouponInfo couponInfo);
}
