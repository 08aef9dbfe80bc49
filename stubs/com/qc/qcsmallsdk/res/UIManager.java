// Stand-in for the sign-in service's resource lookup: ids and drawables of the app by name.
package com.qc.qcsmallsdk.res;

import android.content.Context;

import com.qc.qcloginsdk.utils.ResourceUtil;

public class UIManager {

    public static int getID(Context context, String name) {
        return ResourceUtil.getId(context, name);
    }

    public static int getDrawable(Context context, String name) {
        return ResourceUtil.getDrawableId(context, name);
    }
}
