/*
 * Tests the floating menu dialog end to end under Robolectric. Each test logs a player in,
 * attaches the float ball, opens the menu through openMenu and drives one row. The view and text
 * helpers find widgets by resource name, and startedPage takes the next started activity and
 * checks that it is WebviewActivity. State carries over between menu openings within a test: a new
 * login, a SharePreUtils key or a DataUtils url changes what the next openMenu shows, so tests
 * reopen the menu to see the effect. tearDown clears the static switchCallback so a counter set in
 * one test cannot reach another.
 */
package com.qc.qcloginsdk.dialog;

import static com.qc.QcTestSupport.clearClickGuard;
import static com.qc.QcTestSupport.idle;
import static com.qc.QcTestSupport.login;
import static com.qc.QcTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lib.master.sdk.LRMasterSDK;
import com.qc.QcTestSupport;
import com.qc.qcbasecompose.utils.HashUtils;
import com.qc.qcbasecompose.utils.SharePreUtils;
import com.qc.qcloginsdk.utils.BaseUtil;
import com.qc.qcloginsdk.utils.DataUtils;
import com.qc.qcloginsdk.widget.FloatViewManager;
import com.qc.qcsmallsdk.login.LoginModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import widget.WebviewActivity;

/** The float ball opens the menu and each row does what it names. */
@RunWith(RobolectricTestRunner.class)
public class FloatViewDialogTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        QcTestSupport.init(activity);
        // Logging in before the manager is built means the first menu already reads this account.
        login(activity, "player01");
        // The instance is not kept; building it puts the float_ball view into the activity that
        // openMenu clicks.
        new FloatViewManager(activity);
    }

    @After
    public void tearDown() {
        // switchCallback lives on the SDK singleton and outlasts the test's activity, so it is
        // reset after each test.
        LRMasterSDK.getInstance().switchCallback = null;
    }

    private Dialog openMenu() {
        // Clears the one-second fast-click guard so this click is not rejected when it comes right
        // after an earlier click in the same test.
        clearClickGuard();
        activity.findViewById(QcTestSupport.id(activity, "float_ball")).performClick();
        // The latest dialog is whatever was shown last, so the type check proves that the ball
        // opened the menu and not some other dialog.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof FloatViewDialog);
        assertTrue(menu.isShowing());
        return menu;
    }

    private static View view(Dialog dialog, String name) {
        return dialog.findViewById(QcTestSupport.id(dialog.getContext(), name));
    }

    private static String text(Dialog dialog, String name) {
        return ((TextView) view(dialog, name)).getText().toString();
    }

    private Intent startedPage() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void accountShowsMaskedWhenPhoneLikeAndLongPressCopiesIt() {
        // A non-phone account is shown unchanged after the label.
        assertEquals("账号：player01", text(openMenu(), "tv_account"));
        // Logging in again with an 11-digit account switches the menu to its masked form.
        login(activity, "13812345678");
        Dialog menu = openMenu();
        // The first three and last four digits are kept: 13812345678 becomes 138****5678.
        assertEquals("账号：138****5678", text(menu, "tv_account"));
        // performLongClick returns true only when a long-click listener consumed the press.
        assertTrue(view(menu, "tv_account").performLongClick());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the masked text, not the raw account.
        assertEquals("138****5678", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制账号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindPhoneRowBindsThePhoneAndTheMenuThenShowsIt() {
        Dialog menu = openMenu();
        assertEquals(View.VISIBLE, view(menu, "ll_bind_phone").getVisibility());
        view(menu, "ll_bind_phone").performClick();
        assertFalse(menu.isShowing());
        Dialog bind = ShadowDialog.getLatestDialog();
        assertTrue(bind instanceof BindPhoneDialog);
        // Five digits fail the phone check, so the dialog stays open and shows a toast.
        type(view(bind, "item_phone_with_btn"), "12345");
        // The code is typed only once and is still in the field for the second submit.
        type(view(bind, "item_code"), "1234");
        view(bind, "btn_bind_phone").performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(view(bind, "item_phone_with_btn"), "13900001111");
        view(bind, "btn_bind_phone").performClick();
        assertFalse(bind.isShowing());
        // Binding writes the phone into LoginModel.userInfo, which the next menu reads.
        assertEquals("13900001111", LoginModel.userInfo.getPhone());

        // The menu closed when the bind row was clicked, so it has to be opened again to show the
        // new state.
        menu = openMenu();
        assertEquals(View.VISIBLE, view(menu, "tv_show_bind_phone").getVisibility());
        // The bound phone uses the same mask: 13900001111 becomes 139****1111.
        assertEquals("已绑定手机号:139****1111", text(menu, "tv_show_bind_phone"));
        // Once a phone is bound, the bind row is hidden and the bound-phone line takes its place.
        assertEquals(View.GONE, view(menu, "ll_bind_phone").getVisibility());
    }

    @Test
    public void passwordRowSetsThePasswordClosesTheMenuAndThenReadsModify() {
        Dialog menu = openMenu();
        // The row label shown before any password is set; after a successful submit it reads the
        // modify wording.
        assertEquals("设定密码", text(menu, "tv_modify_psw"));
        view(menu, "rl_modify_password").performClick();
        Dialog modify = ShadowDialog.getLatestDialog();
        assertTrue(modify instanceof ModifyPasswordDialog);
        type(view(modify, "item_password"), "secret1");
        type(view(modify, "item_password2"), "secret1");
        view(modify, "btn_summit_psw").performClick();
        assertFalse(modify.isShowing());
        // A successful submit closes the menu as well as the password dialog.
        assertFalse(menu.isShowing());
        assertEquals("修改密码", text(openMenu(), "tv_modify_psw"));
    }

    @Test
    public void serviceRowOpensTheSupportPageOnceAndNeedsAQqGroup() {
        Dialog menu = openMenu();
        view(menu, "ll_Connect_service").performClick();
        // The second click falls within a second of the first, so the click guard rejects it and
        // only one page starts.
        view(menu, "ll_Connect_service").performClick();
        Intent page = startedPage();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // showtitle false opens the support page without its back bar.
        assertFalse(page.getBooleanExtra("showtitle", true));
        Uri url = Uri.parse(page.getStringExtra("url"));
        assertEquals("cs.service.example", url.getHost());
        // The time parameter is generated at click time, so the test reads it back and recomputes
        // the sign with it.
        String time = url.getQueryParameter("time");
        assertEquals("10086", url.getQueryParameter("appId"));
        assertEquals("player01", url.getQueryParameter("account"));
        // The sign is the md5 of the fixed prefix, time, app id and account, concatenated in that
        // order.
        assertEquals(HashUtils.md5("KFAPI_SALT_PLACEHOLDER" + time + "10086" + "player01"), url.getQueryParameter("sign"));
        assertEquals(LoginModel.userInfo.getToken(), url.getQueryParameter("token"));

        // With an empty qq_group the row refuses to open the page and shows a toast instead.
        SharePreUtils.putString("qq_group", "");
        // The earlier clicks were less than a second ago, so the guard must be cleared for this
        // one to count.
        clearClickGuard();
        view(menu, "ll_Connect_service").performClick();
        assertEquals("请配置QQ号或QQ链接", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void questionRowOpensTheQuestionPageAndIsHiddenWithoutAUrl() {
        view(openMenu(), "ll_question").performClick();
        Intent page = startedPage();
        // The FAQ url is the configured question url with app_id and the session token appended.
        assertEquals("https://question.example/faq?app_id=10086&token=" + LoginModel.userInfo.getToken(),
                page.getStringExtra("url"));
        assertTrue(page.getBooleanExtra("showtitle", false));

        // An empty question url hides the row the next time the menu opens.
        DataUtils.setWebQuestionUrl("");
        assertEquals(View.GONE, view(openMenu(), "ll_question").getVisibility());
    }

    @Test
    public void communityGroupRowClearsTheRedPointAndNeedsAGroupKey() {
        Dialog menu = openMenu();
        assertEquals(View.VISIBLE, view(menu, "iv_red_point").getVisibility());
        view(menu, "ll_commuity_group").performClick();
        // Robolectric has nothing that can take the QQ launch, so the row shows a toast, yet the
        // click still clears the red point checked below.
        assertEquals("无法拉起QQ", ShadowToast.getTextOfLatestToast());
        menu = openMenu();
        assertEquals(View.GONE, view(menu, "iv_red_point").getVisibility());

        // An empty group key makes the row show a configuration toast instead of trying to launch.
        SharePreUtils.putString("qq_group_key", "");
        clearClickGuard();
        view(menu, "ll_commuity_group").performClick();
        assertEquals("请配置社群Key", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementRowsShowTheUserAgreementAndThePrivacyPolicy() {
        Dialog menu = openMenu();
        view(menu, "rl_user_protocol").performClick();
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page instanceof PrivacyPolicyDialog);
        // Agreement pages open in a PrivacyPolicyDialog whose WebView loads the url that BaseUtil
        // builds.
        assertEquals(BaseUtil.getUserUrl(), shadowOf((WebView) view(page, "webview")).getLastLoadedUrl());
        clearClickGuard();
        view(menu, "rl_private_protocol").performClick();
        page = ShadowDialog.getLatestDialog();
        assertEquals(BaseUtil.getPrivacyUrl(), shadowOf((WebView) view(page, "webview")).getLastLoadedUrl());
    }

    @Test
    public void deleteAccountRowOpensTheDeletePageAndClosesTheMenu() {
        Dialog menu = openMenu();
        view(menu, "rl_delete_account").performClick();
        Dialog delete = ShadowDialog.getLatestDialog();
        assertTrue(delete instanceof DelAccountDialog);
        view(delete, "btn_del_account").performClick();
        // Confirming starts the web page at the delete-account url, with app_id as the first query
        // parameter.
        assertTrue(startedPage().getStringExtra("url").startsWith(BaseUtil.getDeleteAccountUrl() + "?app_id=10086"));
        assertFalse(delete.isShowing());
        assertFalse(menu.isShowing());
    }

    @Test
    public void logoutRowEndsTheSessionAsAnAccountSwitch() {
        // A one-element array lets the lambda increment a count, because captured locals must be
        // effectively final.
        int[] switched = {0};
        LRMasterSDK.getInstance().switchCallback = () -> switched[0]++;
        Dialog menu = openMenu();
        view(menu, "tv_account_logout").performClick();
        // The switch callback is posted to the main looper, so it runs only when the looper is
        // idled.
        idle();
        assertEquals(1, switched[0]);
        // Logout clears the static user info along with calling the switch callback once.
        assertNull(LoginModel.userInfo);
        assertFalse(menu.isShowing());
    }
}
