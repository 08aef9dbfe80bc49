/*
 * Launches WebviewActivity with "url" and "showtitle" extras and checks the WebView's clients. The
 * page loads the url extra, and the back image shows only when showtitle is true and finishes the
 * activity. shouldOverrideUrlLoading leaves web pages to the WebView and handles app schemes
 * itself. The chrome client's file chooser starts a picker and hands its result back to the page's
 * callback. open builds a fresh activity on every call, so each activity starts with its own
 * state.
 */
package widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The web page loads its url extra and handles the app links. */
@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
    private static final String URL = "https://question.example/faq?app_id=10086&token=t";

    private WebviewActivity open(boolean showTitle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("url", URL).putExtra("showtitle", showTitle);
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    private static View find(WebviewActivity activity, String name) {
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    @Test
    public void loadsTheUrlAndTheBackImageClosesIt() {
        // With showtitle false the back image is hidden.
        assertEquals(View.GONE, find(open(false), "back_image").getVisibility());
        WebviewActivity activity = open(true);
        assertEquals(URL, shadowOf((WebView) find(activity, "webview")).getLastLoadedUrl());
        View back = find(activity, "back_image");
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appLinksAreHandedOnOrHandledAndPagesLoad() {
        WebviewActivity activity = open(true);
        WebView webView = (WebView) find(activity, "webview");
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // false lets the WebView load an ordinary https page itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://qc.example/page"));

        // true means the client handled the link, here by starting an ACTION_VIEW intent with the
        // link as its data.
        assertTrue(client.shouldOverrideUrlLoading(webView, "taptap://taptap.com/app?id=1"));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("taptap://taptap.com/app?id=1", view.getDataString());

        // From here startActivity fails when no activity resolves the intent, so the next schemes
        // fall back to toasts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With no app to handle the alipays scheme, the link is still consumed and a toast asks
        // for the app to be installed.
        assertTrue(client.shouldOverrideUrlLoading(webView, "alipays://platformapi/startapp?appId=1"));
        assertEquals("请安装支付宝", ShadowToast.getTextOfLatestToast());
        // The weixin scheme falls back the same way, with its own install toast.
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://wap/pay?prepayid=1"));
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());

        assertFalse(activity.isFinishing());
        // The SDK's own closeView link finishes the activity instead of loading.
        assertTrue(client.shouldOverrideUrlLoading(webView, "lrgamesdk://closeView"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fileChooserAnswersTheCancelAndEachPickedImage() {
        WebviewActivity activity = open(true);
        WebView webView = (WebView) find(activity, "webview");
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        // Asks for several images, so a result may carry more than one uri in its ClipData.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
            public int getMode() { return MODE_OPEN_MULTIPLE; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
        };
        List<Uri[]> answers = new ArrayList<>();
        // Every value the chooser hands back to the page is recorded in order.
        ValueCallback<Uri[]> page = answers::add;

        // true means the activity took over the chooser and started a picker for a result.
        assertTrue(chrome.onShowFileChooser(webView, page, params));
        ShadowActivity shadow = shadowOf(activity);
        // A cancelled picker answers the page's callback once, with null.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, answers.size());
        assertNull(answers.get(0));

        // The callback was used by the cancel, so the chooser is opened again for the next pick.
        assertTrue(chrome.onShowFileChooser(webView, page, params));
        Uri one = Uri.parse("content://images/1");
        Uri two = Uri.parse("content://images/2");
        // Two uris in one ClipData stand for a multiple selection.
        ClipData picked = ClipData.newRawUri("images", one);
        picked.addItem(new ClipData.Item(two));
        Intent result = new Intent();
        result.setClipData(picked);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        assertEquals(2, answers.size());
        // Both picked uris reach the page in one array, in the order they were picked.
        assertArrayEquals(new Uri[]{one, two}, answers.get(1));
    }
}
