package widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.qc.qcloginsdk.db.UserDao;
import com.qc.qcloginsdk.utils.ResourceUtil;
import com.qc.qcsmallsdk.login.UserInfo;
import com.qc.qcsmallsdk.res.UIManager;
import com.qc.qcsmallsdk.small.SmallManager;

public class WebviewActivity extends Activity {

    private String mUrl = "";

    private WebView mWebView = null;

    private ImageView backBtn = null;

    /**
     * Holds the page's file callback between onShowFileChooser and onActivityResult; null means no
     * chooser is pending.
     */
    private ValueCallback<Uri[]> mUploadMessage;
    /**
     * This request code ties the chooser started in onShowFileChooser to its result in
     * onActivityResult.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    private static final String PROTOCOL = "lrgamesdk://";

    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which is why the title bar is
        // removed first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourceUtil.getLayoutId(this, "webview_activity"));

        backBtn = findViewById(UIManager.getID(this, "back_image"));
        mWebView = findViewById(UIManager.getID(this, "webview"));
        WebSettings web = mWebView.getSettings();
        web.setJavaScriptEnabled(true);// 开启JavaScript
        web.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load come from the network rather than from the cache.
        web.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Third-party cookies are accepted for this view, so embedded content from other hosts can
        // keep its cookies.
        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);

        mUrl = getIntent().getStringExtra("url");
        // 链接中带有token，只记录问号之前的部分
        Log.e("tag", "链接：" + (mUrl == null ? null : mUrl.split("\\?")[0]));
        mWebView.loadUrl(mUrl);
        // 只保留竖向滚动条
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("tag", "拦截url:" + url);
                // 在界面点击taptap按钮
                if (url.startsWith("taptap://taptap.com")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                    // 在界面点击支付宝按钮
                } else if (url.startsWith("alipays:")
                        || url.startsWith("alipay")) {
                    // When no installed app handles the scheme, startActivity throws, and the
                    // catch shows a prompt to install the payment app instead.
                    try {
                        Log.e("tag", "有alipays");
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse(url)));
                    } catch (Exception e) {
                        Log.e("tag", "没有alipays");
                        Toast.makeText(WebviewActivity.this, "请安装支付宝", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                    // 界面的微信支付
                } else if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (url.startsWith("weixin://")) { // 如果异常且包含这个说明用户未安装微信
                            Toast.makeText(WebviewActivity.this, "请安装微信", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;
                } else if (url.startsWith(PROTOCOL)) {
                    String protocol = url.replace(PROTOCOL, "");

                    handleProtocol(protocol);
                    return true;
                }
                return false;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {

                // A chooser still pending from an earlier request is answered with null first, so
                // that page request ends before the new callback takes its place.
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadMessage = filePathCallback;

                Intent intent = fileChooserParams.createIntent();
                // 设置只获取图片
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                try {
                    startActivityForResult(
                            Intent.createChooser(intent, "Image Chooser"),
                            FILECHOOSER_RESULTCODE);
                } catch (ActivityNotFoundException e) {
                    // When no app can pick files, the callback is cleared and false is returned,
                    // meaning filePathCallback will not be invoked here.
                    mUploadMessage = null;
                    Toast.makeText(getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Each JS dialog hook only logs the event, then defers to the default handling.
                Log.e("tag", "网页onJsAlert");
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                Log.e("tag", "网页onJsConfirm");
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Log.e("tag", "网页onJsPrompt");
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });

        // 标题栏返回按钮单击事件
        backBtn.setOnClickListener(new View.OnClickListener() {
            // finish only schedules destruction, so the WebView still exists while its content is
            // cleared here.
            public void onClick(View v) {
                finish(); // 退出本界面

                if (mWebView != null) {
                    mWebView.clearView();
                    mWebView.removeAllViews();
                }
            }
        });

        // The default is true, so the back button shows when the extra is absent.
        boolean showtitle = getIntent().getBooleanExtra("showtitle", true);
        backBtn.setVisibility(showtitle ? View.VISIBLE : View.GONE);
    }

    /**
     * Only closeView is acted on. Any other action is consumed without effect, because
     * shouldOverrideUrlLoading has already returned true.
     */
    private void handleProtocol(String protocol) {
        if ("closeView".equals(protocol)) {
            finish();
        }
    }

    /**
     * Only the chooser request code is handled, and a result that arrives with no pending callback
     * is dropped.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) return;
            if (resultCode == Activity.RESULT_OK) {
                // The array starts empty, so an OK result without data still answers the page,
                // with no files.
                Uri[] results = new Uri[0];
                if (intent != null && (intent.getData() != null || intent.getClipData() != null)) {
                    Log.e("tag", "intent不为空");
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    // A multiple selection arrives in ClipData and takes precedence over getData;
                    // two picked images give a two-element array. A single pick uses the data URI
                    // string.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    } else {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                } else {
                    Log.e("tag", "intent为空");
                }
                Log.e("tag", "获取上传的图片：" + (intent != null ? intent.getDataString() : null));
                // The page is answered, then the field is cleared so that the next chooser starts
                // fresh.
                mUploadMessage.onReceiveValue(results);
                mUploadMessage = null;
                super.onActivityResult(requestCode, resultCode, intent);
            } else {
                // A cancelled chooser answers null, so the page's request ends.
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
        }
    }

    public static void openWithUserinfo(Activity activity, String url) {
        openWithTitle(activity, url, true);
    }

    public static void openWithTitle(Activity activity, String url, boolean showtitle) {
        // With no current user the token is unlogin; otherwise it is the stored user's token.
        UserInfo user = UserDao.getInstance(activity).getCurUser();
        String token;
        if (user == null) {
            token = "unlogin";
        } else {
            token = user.getToken();
        }

        Uri newUri;
        // A URL that already has ? gets the parameters appended with &; otherwise ? starts the
        // query. For example, page?a=1 becomes page?a=1&app_id=X&token=T, while page becomes
        // page?app_id=X&token=T. An empty url takes the ? branch.
        if (!TextUtils.isEmpty(url) && url.contains("?")) {
            newUri = Uri.parse(url + "&app_id=" + SmallManager.getInstance().getAppId() + "&token=" + token);
        } else {
            newUri = Uri.parse(url + "?app_id=" + SmallManager.getInstance().getAppId() + "&token=" + token);
        }

        Intent intent = new Intent(activity, WebviewActivity.class);
        // onCreate reads these two extras under the same keys, url and showtitle.
        intent.putExtra("url", newUri.toString());
        intent.putExtra("showtitle", showtitle);
        activity.startActivity(intent);
    }
}
