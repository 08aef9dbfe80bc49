// Stand-in for the sign-in service's session: the logged-in user, null when nobody is logged in.
package com.qc.qcsmallsdk.login;

public class LoginModel {
    public static UserInfo userInfo;
}
