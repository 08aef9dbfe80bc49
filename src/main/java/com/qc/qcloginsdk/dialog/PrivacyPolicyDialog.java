package com.qc.qcloginsdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.webkit.WebView;

import com.qc.qcloginsdk.callback.ICallback;
import com.qc.qcloginsdk.utils.BaseUtil;
import com.qc.qcloginsdk.utils.ResourceUtil;

/**
 * WebView dialog on one agreement: 1 the privacy policy, 2 the user agreement, 3 the children's
 * privacy guide.
 */
public class PrivacyPolicyDialog extends Dialog {
    private final Activity mActivity;

    public PrivacyPolicyDialog(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    /**
     * @param cancelable whether the back key closes it (the close image always does)
     */
    public void show(boolean cancelable, int type, ICallback callback) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourceUtil.getLayoutId(mActivity, "webview_activity"));
        setCancelable(cancelable);
        String url;
        if (type == 1) {
            url = BaseUtil.getPrivacyUrl();
        } else if (type == 2) {
            url = BaseUtil.getUserUrl();
        } else {
            url = BaseUtil.getChildrenUrl();
        }
        WebView webView = findViewById(ResourceUtil.getId(mActivity, "webview"));
        webView.loadUrl(url);
        findViewById(ResourceUtil.getId(mActivity, "back_image")).setOnClickListener(v -> dismiss());
        show();
    }
}
