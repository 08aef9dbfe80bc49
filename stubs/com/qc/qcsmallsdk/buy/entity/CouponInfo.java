// Stand-in for the coupon service's coupon info: whether to show it and the remaining amount in cents.
package com.qc.qcsmallsdk.buy.entity;

public class CouponInfo {
    private final boolean show;
    private final int remainAmount;

    public CouponInfo(boolean show, int remainAmount) {
        this.show = show;
        this.remainAmount = remainAmount;
    }

    public boolean isShow() {
        return show;
    }

    public int getRemainAmount() {
        return remainAmount;
    }
}
