// Stand-in for the sign-in service's protocol reminder dialog: an empty dialog (only its type is used here).
package com.qc.qcloginsdk.dialog;

import android.app.Dialog;
import android.content.Context;

public class ProtocolTipDialog extends Dialog {

    public ProtocolTipDialog(Context context) {
        super(context);
    }
}
