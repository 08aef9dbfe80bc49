/*
 * Template for title-less dialogs: onCreate runs four subclass hooks in a fixed order, and a
 * helper finds views by resource name.
 */
package com.qc.qcloginsdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.qc.qcloginsdk.utils.ResourceUtil;

/**
 * A dialog that sets itself up when first shown: loadLayout, findViewById, processLogic, then
 * setListener.
 */
public abstract class BaseFloatDialog extends Dialog {

    public BaseFloatDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before content is set, so it runs ahead of loadLayout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadLayout();
        // Views are looked up only after loadLayout sets the content, and listeners are attached
        // last.
        findViewById();
        processLogic();
        setListener();
    }

    protected abstract void loadLayout();

    protected abstract void findViewById();

    protected abstract void processLogic();

    protected abstract void setListener();

    public <T extends View> T findViewById(String idName) {
        return findViewById(ResourceUtil.getId(getContext(), idName));
    }
}
