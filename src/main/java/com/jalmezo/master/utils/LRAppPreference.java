package com.jalmezo.master.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in platform account kept by the SDK (platform id and user name).
 */
public class LRAppPreference {
    private final SharedPreferences preferences;

    private LRAppPreference(Context context) {
        preferences = context.getSharedPreferences("lr_app_preference", Context.MODE_PRIVATE);
    }

    // A new wrapper per call, so it always works on the given context's preferences.
    public static LRAppPreference getInstance(Context context) {
        return new LRAppPreference(context);
    }

    public void setPlatformId(String platformId) {
        preferences.edit().putString("platform_id", platformId).apply();
    }

    public void setUserName(String userName) {
        preferences.edit().putString("user_name", userName).apply();
    }
}
