// Stand-in for the sign-in service's user: account, token, bound phone and recharge total.
package com.qc.qcsmallsdk.login;

public class UserInfo {
    private final String user_account;
    private final String token;
    private String phone = "";
    private String recharge_total = "0";

    public UserInfo(String userAccount, String token) {
        this.user_account = userAccount;
        this.token = token;
    }

    public String getUser_account() {
        return user_account;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRecharge_total() {
        return recharge_total;
    }
}
