// Stand-in for the sign-in service's permission explanation dialog: an empty dialog (only its type is used here).
package com.qc.qcloginsdk.dialog;

import android.app.Dialog;
import android.content.Context;

public class PermissionDialog extends Dialog {

    public PermissionDialog(Context context) {
        super(context);
    }
}
