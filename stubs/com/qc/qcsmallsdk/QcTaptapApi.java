// Stand-in for the community (moment) page of the sign-in service: logs the request.
package com.qc.qcsmallsdk;

import android.app.Activity;
import android.util.Log;

public class QcTaptapApi {

    public static void openMoment(Activity activity) {
        Log.i("QcTaptapApi", "openMoment");
    }
}
