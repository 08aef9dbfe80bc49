/*
 * Reads the signed-in user from LoginModel.userInfo; with no user there is no bound phone and the
 * name is "".
 */
package com.qc.qcloginsdk.utils;

import android.text.TextUtils;

import com.qc.qcsmallsdk.login.LoginModel;

public class UserInfoUtils {

    public static boolean isBindPhone() {
        return LoginModel.userInfo != null && !TextUtils.isEmpty(LoginModel.userInfo.getPhone());
    }

    public static String getUserName() {
        return LoginModel.userInfo == null ? "" : LoginModel.userInfo.getUser_account();
    }
}
