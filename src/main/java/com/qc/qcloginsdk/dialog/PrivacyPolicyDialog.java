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
     * @param callback   told with code 0 when the dialog closes; may be null
     */
    public void show(boolean cancelable, int type, final ICallback callback) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourceUtil.getLayoutId(mActivity, "privacy_policy"));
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
        if (callback != null) {
            setOnDismissListener(d -> callback.callback(0, null));
        }
        show();
    }
}
