/*
 * Exercises the LRMasterSDK singleton inside the app's Robolectric application. It covers what
 * start-up set (preference, logs, crash handler), which channels skip ad init, and permission
 * refusals recorded from the game activity. It also covers the demo pay dialog, the user and order
 * exchanges with and without network, the web dialog, share and notice logging, amount conversion,
 * the update check and destroySDK. Calls that answer through a callback get an `Answer`, which
 * keeps the last success or failure. That lets a test tell which callback ran, or that neither
 * did.
 */
package com.lib.master.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bradanex.game.BradanexApplication;
import com.cocos.game.AppActivity;
import com.jalmezo.master.callback.LRMasterCallBack;
import com.jalmezo.master.entity.LRMasterConfig;
import com.jalmezo.master.entity.LRMasterErrorInfo;
import com.jalmezo.master.entity.pay.LRMasterCpPayInfo;
import com.jalmezo.master.entity.pay.LRMasterGotPayInfo;
import com.jalmezo.master.entity.user.LRMasterGotUserInfo;
import com.jalmezo.master.utils.CrashHandler;
import com.jalmezo.master.utils.LRAppPreference;
import com.jalmezo.master.utils.SharedPreferenceUtil;
import com.jalmezo.master.widget.LRMasterWebviewDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LRMasterSDKTest {
    /**
     * Log text under tag "tag" that shows ad init ran.
     */
    private static final String AD_INIT = "硬核广告初始化";

    private final LRMasterSDK sdk = LRMasterSDK.getInstance();
    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void initApplicationRunsFromTheApplication() {
        // BradanexApplication.onCreate: portrait, debug on; no assets/sdk.properties in this app.
        assertTrue(app instanceof BradanexApplication);
        // Read with default true, so false proves start-up wrote the "screen" preference.
        assertEquals(false, SharedPreferenceUtil.getPreference(app, "screen", true));
        assertTrue(logged("LRMasterSDK", "缺少sdk.properties文件(可忽略)"));
        assertTrue(logged("tag", AD_INIT));
        // Start-up installs CrashHandler as the default uncaught-exception handler.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    }

    @Test
    public void excludedChannelsSkipTheAds() {
        // The mutable manifest meta-data, so a changed CHANNEL_NAME is seen by the next
        // initApplication.
        Bundle metaData = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        for (String channel : new String[]{"taptap", "bn", "dygb", "xhy", "lingtao", "bradanex"}) {
            metaData.putString("CHANNEL_NAME", channel);
            ShadowLog.clear();
            sdk.initApplication(app, config());
            // Only "bradanex" of the six channels logs ad init; the assertion message names the
            // channel that failed.
            assertEquals(channel, "bradanex".equals(channel), logged("tag", AD_INIT));
        }
    }

    @Test
    public void permissionResultsTheGameHandsOnAreRecordedWithoutAPendingRequest() {
        // The game activity receives the results directly, with no requestPermissions call first.
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        int[] refused = {PackageManager.PERMISSION_DENIED};
        game.onRequestPermissionsResult(0, new String[]{"android.permission.READ_PHONE_STATE"}, refused);
        game.onRequestPermissionsResult(1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, refused);
        // Denials for request codes 0 and 1 set the read-phone and write refusal flags to true.
        assertEquals(true, SharedPreferenceUtil.getPreference(app, "refuse_read_phone_permission", false));
        assertEquals(true, SharedPreferenceUtil.getPreference(app, "refuse_write_permission", false));
    }

    @Test
    public void doPayBySDKShowsPayDialogAndAnswersUnpaid() {
        Answer<Bundle> first = new Answer<>();
        // The dialog lists app id, secret, a call counter and the pay fields; the counter reads 1
        // here and 2 on the second call.
        sdk.doPayBySDK(activity, payInfo("60钻石", "6"), first);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String text = texts(dialog.getWindow().getDecorView());
        assertTrue(text, text.contains("APPGAME_APPID: 10086"));
        assertTrue(text, text.contains("APPGAME_SECRET: demo-secret"));
        assertTrue(text, text.contains("调用次数: 1次"));
        assertTrue(text, text.contains("productName: 60钻石"));
        assertTrue(text, text.contains("amount: 6"));

        // Confirming closes the dialog and answers with failure code -1, never success.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(first.success);
        assertEquals(-1, first.error.getErrorCode());
        assertFalse(dialog.isShowing());

        sdk.doPayBySDK(activity, payInfo("300钻石", "30"), new Answer<>());
        text = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(text, text.contains("调用次数: 2次"));
        assertTrue(text, text.contains("productName: 300钻石"));
    }

    @Test
    public void serverExchangesAnswer() {
        Map<String, String> extra = new HashMap<>();
        extra.put("user_account", "alice");
        Answer<LRMasterGotUserInfo> user = new Answer<>();
        // With a user_account extra the exchange answers a non-empty auth code and openid.
        sdk.onGotUserInfo(activity, "token-a", "bradanex", extra, user);
        assertFalse(user.success.getAuthCode().isEmpty());
        assertFalse(user.success.getOpenid().isEmpty());

        Answer<LRMasterGotPayInfo> order = new Answer<>();
        // The order answer echoes the order id and reports it unpaid.
        sdk.onGotOrderInfo(activity, "token-a", "bradanex", "order-1", payInfo("60钻石", "6"), new HashMap<>(), order);
        assertEquals("order-1", order.success.getOrderId());
        assertFalse(order.success.isPaid());
    }

    @Test
    public void withoutNetworkTheExchangesToastAndDoNotAnswer() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network both exchanges only toast (two toasts); neither callback runs.
        shadowOf(manager).setActiveNetworkInfo(null);
        Answer<LRMasterGotUserInfo> user = new Answer<>();
        sdk.onGotUserInfo(activity, "token-a", "bradanex", new HashMap<>(), user);
        assertEquals("没有网络,请检查网络设置", ShadowToast.getTextOfLatestToast());
        Answer<LRMasterGotPayInfo> order = new Answer<>();
        sdk.onGotOrderInfo(activity, "token-a", "bradanex", "order-1", payInfo("60钻石", "6"), new HashMap<>(), order);
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(user.success == null && user.error == null && order.success == null && order.error == null);
    }

    @Test
    public void goToWebShowsTheLink() {
        sdk.goToWeb(activity, "https://web.example/page");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LRMasterWebviewDialog);
        assertTrue(dialog.isShowing());
        // The WebView is the first child of the dialog's content view.
        WebView webView = (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://web.example/page", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void shareAndNoticeReachTheShareSdk() {
        ShadowLog.clear();
        // The flag picks the route: true logs showTapShareUI with the path, false logs
        // screenToShare with it, and the short form logs only the type.
        sdk.screenToShare(activity, "2");
        sdk.screenToShare(activity, "3", "/sdcard/icon.png", true);
        sdk.screenToShare(activity, "4", "/sdcard/icon.png", false);
        sdk.callNoticeDialog(activity);
        assertTrue(logged("LRSDK", "screenToShare 2"));
        assertTrue(logged("LRSDK", "showTapShareUI 3 /sdcard/icon.png"));
        assertTrue(logged("LRSDK", "screenToShare 4 /sdcard/icon.png"));
        assertTrue(logged("LRSDK", "callNoticeDialog"));
    }

    @Test
    public void amountUpdateCheckAndDestroy() {
        // "12.99" gives 12: the whole part is kept, nothing is rounded.
        assertEquals(12, sdk.convertAmount("12.99"));
        // Starts at true so the assertion proves the callback ran and passed false.
        boolean[] update = {true};
        sdk.onCheckUpdate(activity, hasUpdate -> update[0] = hasUpdate);
        assertFalse(update[0]);

        LRAppPreference.getInstance(activity).setPlatformId("p-1");
        LRAppPreference.getInstance(activity).setUserName("alice");
        sdk.destroySDK(activity);
        // destroySDK leaves empty strings, not removed keys; a removed key would read as the null
        // default.
        assertEquals("", app.getSharedPreferences("lr_app_preference", 0).getString("platform_id", null));
        assertEquals("", app.getSharedPreferences("lr_app_preference", 0).getString("user_name", null));
    }

    @Test
    public void convertAmountTakesTheWholePart() {
        assertEquals(6, sdk.convertAmount("6"));
        try {
            // Nothing before the point, so parsing throws NumberFormatException.
            sdk.convertAmount(".5");
            fail();
        } catch (NumberFormatException expected) {
            // Nothing before the point.
        }
    }

    /**
     * Debug-enabled config handed to initApplication for each channel.
     */
    private static LRMasterConfig config() {
        LRMasterConfig config = new LRMasterConfig();
        config.setDebug(true);
        return config;
    }

    /**
     * Pay info with fixed zone "s1" and role "A"; only name and amount vary.
     */
    private static LRMasterCpPayInfo payInfo(String productName, String amount) {
        LRMasterCpPayInfo info = new LRMasterCpPayInfo();
        info.setProductName(productName);
        info.setAmount(amount);
        info.setZoneId("s1");
        info.setRoleName("A");
        return info;
    }

    private static boolean logged(String tag, String part) {
        // True if any message under the tag contains the text.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(part));
    }

    /**
     * Collects the text of every TextView, depth first, one per line, so dialog contents can be
     * searched as a string.
     */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /**
     * Callback that records the last success value or error so tests can inspect them after the
     * call.
     */
    private static final class Answer<T> implements LRMasterCallBack<T> {
        T success;
        LRMasterErrorInfo error;

        @Override
        public void onSuccess(T t) {
            success = t;
        }

        @Override
        public void onFailed(LRMasterErrorInfo errorInfo) {
            error = errorInfo;
        }
    }
}
