package com.qc.qcloginsdk.dialog;

import android.app.Activity;
import android.app.Dialog;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Dialogs shown one over another: push hides the current top and shows the new one; when the top
 * closes (pop, or dismissed on its own) the one below shows again.
 */
public class BaseDialogStack {
    private static final BaseDialogStack INSTANCE = new BaseDialogStack();

    private final Deque<Dialog> dialogs = new ArrayDeque<>();

    public static BaseDialogStack getInstance() {
        return INSTANCE;
    }

    public void push(Dialog dialog, Activity activity) {
        if (!dialogs.isEmpty()) {
            dialogs.peek().hide();
        }
        dialogs.push(dialog);
        dialog.setOnDismissListener(d -> {
            boolean wasTop = dialogs.peek() == d;
            dialogs.remove(d);
            if (wasTop && !dialogs.isEmpty()) {
                dialogs.peek().show();
            }
        });
        dialog.show();
    }

    public void pop(Activity activity) {
        if (!dialogs.isEmpty()) {
            dialogs.peek().dismiss();
        }
    }
}
