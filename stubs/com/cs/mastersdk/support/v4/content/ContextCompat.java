// Stand-in for the support library's ContextCompat: hands the permission check on to the framework.
package com.cs.mastersdk.support.v4.content;

import android.content.Context;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
