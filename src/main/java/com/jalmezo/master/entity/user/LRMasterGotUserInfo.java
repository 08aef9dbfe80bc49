/*
 * Login result with an auth code and an openid, both null until something sets them.
 */
package com.jalmezo.master.entity.user;

public class LRMasterGotUserInfo {
    private String authCode;
    private String openid;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
