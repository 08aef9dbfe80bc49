/*
 * Reads one application meta-data entry from the manifest and returns it as text.
 */
package com.qc.qcloginsdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class MetaUtils {

    /**
     * The manifest meta-data value as a string, "" when it is absent.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // No meta-data block, a missing key and an unknown package all give "", so callers
            // cannot tell absent from empty.
            if (appInfo.metaData == null || appInfo.metaData.get(key) == null) {
                return "";
            }
            // String.valueOf turns numeric or boolean meta-data into text; an integer 10 becomes
            // "10".
            return String.valueOf(appInfo.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
