/*
 * Checks how CommonViewUtil configures the account dialog layouts. Each test inflates a layout
 * directly and lets CommonViewUtil set it up. It then checks input types, icons, visibility, click
 * wiring, the agreement tick and links, and the title bar's back, dialog stack and support page.
 * setUp runs the QC channel init and logs in "player01", because the support page URL carries the
 * account. `clearClickGuard` resets BaseUtil's fast-click guard between successive link taps.
 */
package com.qc.qcloginsdk.dialog;

import static com.qc.QcTestSupport.clearClickGuard;
import static com.qc.QcTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.qc.QcTestSupport;
import com.qc.qcloginsdk.utils.BaseUtil;
import com.qc.qcloginsdk.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The account dialogs' parts as CommonViewUtil builds them. */
@RunWith(RobolectricTestRunner.class)
public class CommonViewUtilTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        QcTestSupport.init(activity);
        QcTestSupport.login(activity, "player01");
    }

    /**
     * Inflates a layout by name, resolved through ResourceUtil, with no parent view.
     */
    private View inflate(String layout) {
        return activity.getLayoutInflater().inflate(ResourceUtil.getLayoutId(activity, layout), null);
    }

    private View find(View root, String name) {
        return root.findViewById(QcTestSupport.id(activity, name));
    }

    /**
     * The resource id the image's drawable was created from, compared with ResourceUtil's ids.
     */
    private int drawableOf(View imageView) {
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }

    /**
     * Fails unless the latest dialog is a PrivacyPolicyDialog; returns the URL its webview last
     * loaded.
     */
    private String shownAgreementUrl() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog);
        return shadowOf((WebView) dialog.findViewById(QcTestSupport.id(activity, "webview"))).getLastLoadedUrl();
    }

    @Test
    public void fieldTypesFollowTheItem() {
        View password = inflate("lr_modify_password");
        // item_password2 gets a password input type and a visible option icon showing
        // ic_password_enable.
        EditText pw = CommonViewUtil.setCommonEdit(activity, password, "新密码", "item_password2");
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pw.getInputType());
        assertEquals("新密码", pw.getHint().toString());
        View option = find(find(password, "item_password2"), "iv_option");
        assertEquals(View.VISIBLE, option.getVisibility());
        assertEquals(ResourceUtil.getDrawableId(activity, "ic_password_enable"), drawableOf(option));

        View login = inflate("lr_account_login");
        // item_username stays plain text, with its option icon gone and ic_user_black as icon.
        EditText account = CommonViewUtil.setCommonEdit(activity, login, "账号", "item_username");
        assertEquals(InputType.TYPE_CLASS_TEXT, account.getInputType());
        assertEquals(View.GONE, find(find(login, "item_username"), "iv_option").getVisibility());
        assertEquals(ResourceUtil.getDrawableId(activity, "ic_user_black"), drawableOf(find(find(login, "item_username"), "iv_icon")));

        View bind = inflate("lr_bind_phone");
        List<String> clicks = new ArrayList<>();
        // The visibility argument is applied to phone_btn.
        EditText phone = CommonViewUtil.setPhoneWithBtn(activity, bind, View.INVISIBLE, v -> clicks.add("phone"));
        assertEquals(InputType.TYPE_CLASS_NUMBER, phone.getInputType());
        assertEquals(View.INVISIBLE, find(bind, "phone_btn").getVisibility());
        EditText code = CommonViewUtil.setCode(activity, bind, v -> clicks.add("code"));
        assertEquals(InputType.TYPE_CLASS_NUMBER, code.getInputType());
        // getCodeBtn returns the code button of the latest setCode call.
        assertSame(find(bind, "code_btn"), CommonViewUtil.getCodeBtn());
        find(bind, "phone_btn").performClick();
        CommonViewUtil.getCodeBtn().performClick();
        assertEquals(List.of("phone", "code"), clicks);
    }

    @Test
    public void agreementTicksAndItsLinksShowTheAgreements() {
        View login = inflate("lr_account_login");
        List<Boolean> states = new ArrayList<>();
        // Starting unticked, tapping the text ticks the box and tapping the box unticks it; the
        // listener gets true, then false.
        CommonViewUtil.setAgreement(activity, login, false, states::add);
        View tick = find(login, "agreement_btn");
        assertEquals(ResourceUtil.getDrawableId(activity, "ic_check_normal"), drawableOf(tick));
        find(login, "agreement_text").performClick();
        assertEquals(ResourceUtil.getDrawableId(activity, "ic_check_click"), drawableOf(tick));
        tick.performClick();
        assertEquals(List.of(true, false), states);

        // Each link opens PrivacyPolicyDialog with its own URL: user, privacy, then children's.
        find(login, "protocol_text").performClick();
        assertEquals(BaseUtil.getUserUrl(), shownAgreementUrl());
        clearClickGuard();
        find(login, "privacy_policy_text").performClick();
        assertEquals(BaseUtil.getPrivacyUrl(), shownAgreementUrl());
        clearClickGuard();
        find(login, "privacy_children_text").performClick();
        assertEquals(BaseUtil.getChildrenUrl(), shownAgreementUrl());
    }

    @Test
    public void titleBackPopsTheStackAndTheServiceIconOpensTheSupportPage() {
        Dialog below = new Dialog(activity);
        Dialog top = new Dialog(activity);
        View title = inflate("lr_common_title");
        top.setContentView(title);
        BaseDialogStack.getInstance().push(below, activity);
        BaseDialogStack.getInstance().push(top, activity);
        // Pushing the top dialog hid the one below.
        assertFalse(below.isShowing());
        CommonViewUtil.setCommonTitle(activity, title, below);
        assertEquals(View.VISIBLE, find(title, "ll_common_back").getVisibility());
        // Back dismisses the top dialog and shows the one below; the following pop hides that one
        // too.
        find(title, "ll_common_back").performClick();
        idle();
        assertFalse(top.isShowing());
        assertTrue(below.isShowing());
        BaseDialogStack.getInstance().pop(activity);
        idle();
        assertFalse(below.isShowing());

        // The service icon opens the support page with app id 10086, account player01 and a time,
        // and asks for no title.
        find(title, "iv_common_cancel").performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertTrue(page.getStringExtra("url").startsWith("https://support.example/mobile/?appId=10086&account=player01&time="));
        assertFalse(page.getBooleanExtra("showtitle", true));

        View loginTitle = inflate("lr_common_title");
        // With no dialog to go back to, back is hidden and cancel stays; for a RealNameTipDialog,
        // cancel is hidden.
        CommonViewUtil.setCommonTitle(activity, loginTitle, null);
        assertEquals(View.GONE, find(loginTitle, "ll_common_back").getVisibility());
        assertEquals(View.VISIBLE, find(loginTitle, "iv_common_cancel").getVisibility());
        View tipTitle = inflate("lr_common_title");
        CommonViewUtil.setCommonTitle(activity, tipTitle, new RealNameTipDialog(activity));
        assertEquals(View.GONE, find(tipTitle, "iv_common_cancel").getVisibility());
    }
}
