/*
 * Adds an inflated float_view layout to the activity's content frame, pinned to the start edge and
 * centred vertically, and takes it off again on release.
 */
package com.qc.qcloginsdk.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qc.qcloginsdk.dialog.FloatViewDialog;
import com.qc.qcloginsdk.utils.ResourceUtil;

/**
 * The float ball: a small button over the activity's content; tapping it opens the float menu.
 */
public class FloatViewManager {
    private final View floatView;

    public FloatViewManager(final Activity activity) {
        floatView = activity.getLayoutInflater().inflate(ResourceUtil.getLayoutId(activity, "float_view"), null);
        // Each tap builds a new FloatViewDialog on the same activity.
        floatView.setOnClickListener(v -> new FloatViewDialog(activity).show());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL);
        // android.R.id.content is the frame holding the activity's layout, so the ball is drawn
        // above the game's views.
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(floatView, lp);
    }

    public void release() {
        // Once detached the parent is null and nothing is removed, so calling release twice is
        // harmless.
        ViewGroup parent = (ViewGroup) floatView.getParent();
        if (parent != null) {
            parent.removeView(floatView);
        }
    }
}
