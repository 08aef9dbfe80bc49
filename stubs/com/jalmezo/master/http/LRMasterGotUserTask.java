// Stand-in for the master server's user exchange: answers a user whose auth code and openid are md5 values of the channel token and account it is given.
package com.jalmezo.master.http;

import android.content.Context;

import com.jalmezo.master.callback.LRMasterCallBack;
import com.jalmezo.master.entity.LRMasterErrorInfo;
import com.jalmezo.master.entity.user.LRMasterGotUserInfo;
import com.jalmezo.master.entity.user.LRMasterLoginChannel;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

public class LRMasterGotUserTask {

    private LRMasterGotUserTask() {
    }

    public static LRMasterGotUserTask newInstance(Context context) {
        return new LRMasterGotUserTask();
    }

    public void doRequest(LRMasterLoginChannel channel, LRMasterCallBack<LRMasterGotUserInfo> callBack) {
        String token = channel.getOpToken();
        if (token.isEmpty()) {
            callBack.onFailed(new LRMasterErrorInfo(-1, "登录凭据为空"));
            return;
        }
        Map<String, String> extra = channel.getCpUserExtraInfo();
        String user = extra.get("user_account") != null ? extra.get("user_account") : token;
        LRMasterGotUserInfo info = new LRMasterGotUserInfo();
        info.setOpenid(md5("openid:" + channel.getOpType() + ":" + user));
        info.setAuthCode(md5("auth:" + token + ":" + user));
        callBack.onSuccess(info);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
