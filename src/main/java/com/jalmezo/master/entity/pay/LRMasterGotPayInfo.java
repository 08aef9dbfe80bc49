/*
 * Payment result from onGotOrderInfo: an order id and a paid flag, which is false until set.
 */
package com.jalmezo.master.entity.pay;

public class LRMasterGotPayInfo {
    private String orderId;
    private boolean paid;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }
}
