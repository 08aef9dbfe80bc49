package com.cocos.game;

import android.content.Context;

/**
 * Reads a field of the app's generated BuildConfig, found from the context's package.
 */
public final class ClientBuildConfig {

    private ClientBuildConfig() {}

    /**
     * Throws IllegalStateException when the field is missing or empty.
     */
    public static String require(Context context, String name) {
        Object value;
        try {
            value = Class.forName(context.getPackageName() + ".BuildConfig").getField(name).get(null);
        } catch (ReflectiveOperationException error) {
            throw new IllegalStateException("BuildConfig." + name + " is missing", error);
        }
        if (value == null || value.toString().isEmpty()) {
            throw new IllegalStateException("BuildConfig." + name + " is empty");
        }
        return value.toString();
    }
}
