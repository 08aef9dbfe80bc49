// Stand-in for the sign-in service's resource lookup: ids and drawables of the app by name.
package com.qc.qcsmallsdk.res;

import android.content.Context;

public class UIManager {

    public static int getID(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int getDrawable(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
