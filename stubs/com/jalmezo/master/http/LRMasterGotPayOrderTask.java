// Stand-in for the master server's pay order exchange: answers the given order as unpaid.
package com.jalmezo.master.http;

import android.content.Context;

import com.jalmezo.master.callback.LRMasterCallBack;
import com.jalmezo.master.entity.pay.LRMasterGotPayInfo;
import com.jalmezo.master.entity.pay.LRMasterPayChannel;

public class LRMasterGotPayOrderTask {

    private LRMasterGotPayOrderTask() {
    }

    public static LRMasterGotPayOrderTask newInstance(Context context) {
        return new LRMasterGotPayOrderTask();
    }

    public void doRequest(LRMasterPayChannel channel, LRMasterCallBack<LRMasterGotPayInfo> callBack) {
        LRMasterGotPayInfo info = new LRMasterGotPayInfo();
        info.setOrderId(channel.getOrderId());
        info.setPaid(false);
        callBack.onSuccess(info);
    }
}
