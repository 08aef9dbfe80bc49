// Stand-in for the sign-in service's user store: the current user is the logged-in one, or null.
package com.qc.qcloginsdk.db;

import android.content.Context;

import com.qc.qcsmallsdk.login.LoginModel;
import com.qc.qcsmallsdk.login.UserInfo;

public class UserDao {
    private static final UserDao INSTANCE = new UserDao();

    public static UserDao getInstance(Context context) {
        return INSTANCE;
    }

    public UserInfo getCurUser() {
        return LoginModel.userInfo;
    }
}
