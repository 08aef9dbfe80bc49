// Stand-in for the sign-in service's VIP QR code dialog: an empty dialog (it is only shown).
package com.qc.qcloginsdk.dialog;

import android.app.Activity;
import android.app.Dialog;

public class ScanCodeDialog extends Dialog {

    public ScanCodeDialog(Activity activity) {
        super(activity);
    }
}
