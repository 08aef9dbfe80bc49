package com.jalmezo.master.entity.pay;

import android.content.Context;

import java.util.Map;

/**
 * What the pay order exchange sends to the master server.
 */
public class LRMasterPayChannel {
    private final Context context;
    private final String opToken;
    private final String opType;
    private final String orderId;
    private final LRMasterCpPayInfo cpPayInfo;
    private final Map<String, Object> cpPayExtraInfo;

    public LRMasterPayChannel(Context context, String opToken, String opType, String orderId,
                              LRMasterCpPayInfo cpPayInfo, Map<String, Object> cpPayExtraInfo) {
        this.context = context;
        this.opToken = opToken;
        this.opType = opType;
        this.orderId = orderId;
        this.cpPayInfo = cpPayInfo;
        this.cpPayExtraInfo = cpPayExtraInfo;
    }

    public Context getContext() {
        return context;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getOpType() {
        return opType;
    }

    public String getOrderId() {
        return orderId;
    }

    public LRMasterCpPayInfo getCpPayInfo() {
        return cpPayInfo;
    }

    public Map<String, Object> getCpPayExtraInfo() {
        return cpPayExtraInfo;
    }
}
