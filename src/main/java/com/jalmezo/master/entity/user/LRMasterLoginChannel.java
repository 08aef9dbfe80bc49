package com.jalmezo.master.entity.user;

import android.content.Context;

import java.util.Map;

/**
 * What the user exchange sends to the master server: the channel's token and type and the game's
 * extra values.
 */
public class LRMasterLoginChannel {
    private final String opToken;
    private final String opType;
    private final Map<String, String> cpUserExtraInfo;

    public LRMasterLoginChannel(Context context, String opToken, String opType, Map<String, String> cpUserExtraInfo) {
        this.opToken = opToken;
        this.opType = opType;
        this.cpUserExtraInfo = cpUserExtraInfo;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getOpType() {
        return opType;
    }

    public Map<String, String> getCpUserExtraInfo() {
        return cpUserExtraInfo;
    }
}
