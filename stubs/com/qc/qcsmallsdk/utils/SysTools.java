// Stand-in for the sign-in service's tools: manifest meta-data ("" when absent) and md5.
package com.qc.qcsmallsdk.utils;

import android.content.Context;

import com.qc.qcbasecompose.utils.HashUtils;
import com.qc.qcloginsdk.utils.MetaUtils;

public class SysTools {

    public static String getMetaData(Context context, String key) {
        return MetaUtils.getMetaData(context, key);
    }

    public static String md5(String content) {
        return HashUtils.md5(content);
    }
}
