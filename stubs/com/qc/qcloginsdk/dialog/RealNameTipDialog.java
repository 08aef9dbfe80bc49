// Stand-in for the sign-in service's real-name reminder dialog: an empty dialog (only its type is used here).
package com.qc.qcloginsdk.dialog;

import android.app.Dialog;
import android.content.Context;

public class RealNameTipDialog extends Dialog {

    public RealNameTipDialog(Context context) {
        super(context);
    }
}
