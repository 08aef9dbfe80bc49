// Stand-in for the support library's ActivityCompat: hands the permission request on to the framework.
package com.cs.mastersdk.support.v4.app;

import android.app.Activity;

public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
