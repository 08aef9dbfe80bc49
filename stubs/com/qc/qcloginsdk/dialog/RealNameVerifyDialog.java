// Stand-in for the sign-in service's real-name verification dialog: an empty dialog (only its type is used here).
package com.qc.qcloginsdk.dialog;

import android.app.Dialog;
import android.content.Context;

public class RealNameVerifyDialog extends Dialog {

    public RealNameVerifyDialog(Context context) {
        super(context);
    }
}
