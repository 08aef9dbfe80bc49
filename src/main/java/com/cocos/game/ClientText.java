package com.cocos.game;

import android.app.Activity;

/**
 * Keeps the host activity and the language the game's script last asked for.
 */
public final class ClientText {
    private static Activity activity;
    private static String language = "zh";

    private ClientText() {}

    public static void bind(Activity current) {
        activity = current;
    }

    public static void setLanguage(String value) {
        language = value;
    }
}
