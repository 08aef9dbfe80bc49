package com.jalmezo.master.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences. The callers keep booleans and strings: a Boolean is saved as one,
 * anything else as a string, and the default's type decides which getter reads.
 */
public class SharedPreferenceUtil {
    private static final String NAME = "lr_master_sdk";

    public static void savePreference(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static Object getPreference(Context context, String key, Object defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        }
        return preferences.getString(key, (String) defaultValue);
    }
}
