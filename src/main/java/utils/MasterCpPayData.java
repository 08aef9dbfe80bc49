package utils;

import com.jalmezo.master.entity.pay.LRMasterCpPayInfo;

/**
 * The record of a pay call that PayDialog shows: the method, how many pay calls were made and
 * the fields of the latest one.
 */
public class MasterCpPayData extends LRMasterCpPayInfo {
    private String method;
    private int count;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
