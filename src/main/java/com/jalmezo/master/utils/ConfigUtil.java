/*
 * Reads SDK settings from two places: chosen keys from the sdk.properties asset into an
 * LRMasterSDKConfigInfo, and manifest meta-data values as strings. The app id and secret are read
 * through two fixed meta-data keys. Both paths absorb failures: an unreadable asset gives error
 * code -1, and a missing meta-data key or package gives an empty string.
 */
package com.jalmezo.master.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.jalmezo.master.entity.LRMasterSDKConfigInfo;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class ConfigUtil {

    /**
     * Reads the given keys from assets/sdk.properties. When the file cannot be read, the error code
     * is -1 and no value is set.
     */
    public static LRMasterSDKConfigInfo loadConfig(Context context, String[] keys) {
        LRMasterSDKConfigInfo configInfo = new LRMasterSDKConfigInfo();
        try (InputStream in = context.getAssets().open("sdk.properties")) {
            Properties properties = new Properties();
            // Decoded as UTF-8 rather than the ISO-8859-1 that Properties uses for byte streams,
            // so non-Latin values are read correctly.
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String key : keys) {
                // A key missing from the file maps to "", so after a successful load every
                // requested key is in the map.
                configInfo.getConfigs().put(key, properties.getProperty(key, ""));
            }
        } catch (Exception e) {
            // Every exception is caught here, so a missing or unreadable asset never reaches the
            // caller.
            configInfo.setErrorCode(-1);
        }
        return configInfo;
    }

    /**
     * The manifest meta-data value as a string (numbers and booleans too), "" when absent.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                // String.valueOf turns an int meta-data value of 123 into "123" and a boolean into
                // "true".
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getAppgameAppId(Context context) {
        return getMetaData(context, "QC_APPGAME_APPID");
    }

    public static String getAppgameAppSecret(Context context) {
        return getMetaData(context, "QC_APPGAME_SECRET");
    }
}
