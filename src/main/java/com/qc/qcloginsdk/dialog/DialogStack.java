package com.qc.qcloginsdk.dialog;

/**
 * The same stack as BaseDialogStack under another name.
 */
public class DialogStack {

    public static BaseDialogStack getInstance() {
        return BaseDialogStack.getInstance();
    }
}
