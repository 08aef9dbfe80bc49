package com.jalmezo.master.entity.pay;

import android.content.Context;

import java.util.Map;

/**
 * What the pay order exchange sends to the master server; the server stand-in reads only the
 * order id.
 */
public class LRMasterPayChannel {
    private final String orderId;

    public LRMasterPayChannel(Context context, String opToken, String opType, String orderId,
                              LRMasterCpPayInfo cpPayInfo, Map<String, Object> cpPayExtraInfo) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
