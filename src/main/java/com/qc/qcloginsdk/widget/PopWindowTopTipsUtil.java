/*
 * Wraps a PopupWindow built from a layout looked up by name, full width and as tall as its
 * content, shown flush against the top edge.
 */
package com.qc.qcloginsdk.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.qc.qcloginsdk.utils.ResourceUtil;

/**
 * A popup at the top of the screen showing the named layout.
 */
public class PopWindowTopTipsUtil {
    private final PopupWindow popupWindow;

    public PopWindowTopTipsUtil(Activity activity, String layoutName) {
        View view = activity.getLayoutInflater().inflate(ResourceUtil.getLayoutId(activity, layoutName), null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showPop(View parent) {
        // parent supplies only the window token, so any view attached to the activity window will
        // do; offsets 0,0 keep it at the very top.
        popupWindow.showAtLocation(parent, Gravity.TOP, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
