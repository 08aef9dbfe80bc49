// Stand-in for the ad SDK's dialog manager: dismisses the dialog it was given (setDialog is the host's part).
package com.anythink.basead.ui.widget;

import android.app.Dialog;

public final class AdDialogManager {

    private static final AdDialogManager INSTANCE = new AdDialogManager();
    private Dialog dialog;

    public static AdDialogManager getInstance() {
        return INSTANCE;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
