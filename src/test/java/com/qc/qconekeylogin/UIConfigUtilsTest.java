/*
 * Builds the one-key login page with UIConfigUtils.buildUIConfig and drives the custom view it
 * places on the builder. build sends every callback into answers as a line of text, so a test can
 * assert which calls arrived and in what order. otherWay finds the other-way text child by its
 * text. floatBalls counts float_ball views directly under the activity content, to check that
 * recreating the ball leaves exactly one. The channel string picks the branch: "bradanex" replaces
 * the float ball and shows no dialog, while "taptap" shows a NewChannelLoginDialog.
 */
package com.qc.qconekeylogin;

import static com.qc.QcTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qc.QcTestSupport;
import com.qc.qcloginsdk.INAPI;
import com.qc.qcloginsdk.dialog.NewChannelLoginDialog;
import com.qc.qcloginsdk.widget.FloatViewManager;
import com.shlogin.sdk.tool.LoginUIConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The one-key login page's builder and its custom view. */
@RunWith(RobolectricTestRunner.class)
public class UIConfigUtilsTest {
    private Activity activity;
    /**
     * Entries appear in the order the callbacks ran, which the taptap tests assert exactly.
     */
    private final List<String> answers = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        QcTestSupport.init(activity);
    }

    /** Builds the page for the channel and returns its custom view. */
    private ViewGroup build(String channel) {
        LoginUIConfig.Builder builder = new LoginUIConfig.Builder();
        // Records the code with user_account, falling back to msg when that is absent, so a cancel
        // reads as "qc -1" followed by the message.
        UIConfigUtils.buildUIConfig(activity, channel, builder,
                (code, data) -> answers.add("qc " + code + " " + data.optString("user_account", data.optString("msg"))),
                new IoneKeyLoginCallBack() {
                    @Override
                    public void success(JSONObject data) {
                        answers.add("success " + data.optString("user_account"));
                    }

                    @Override
                    public void otherWayClickCallBack(int code, JSONObject data) {
                        answers.add("other " + code);
                    }
                });
        // The custom view is the one buildUIConfig set on this builder.
        return (ViewGroup) builder.getCustomView();
    }

    private static View otherWay(ViewGroup custom) {
        // Only direct children are scanned; the other-way text is expected at the top level of the
        // custom view.
        for (int i = 0; i < custom.getChildCount(); i++) {
            View child = custom.getChildAt(i);
            if (child instanceof TextView && "其他方式登录".equals(((TextView) child).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no 其他方式登录");
    }

    private int floatBalls() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int count = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            // Direct children of the content frame only; a ball left behind by an earlier manager
            // would push the count above one.
            count += content.getChildAt(i).getId() == QcTestSupport.id(activity, "float_ball") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void otherWayAndBackRecreateTheFloatBallAndServiceOpensSupport() {
        ViewGroup custom = build("bradanex");
        // A known manager is installed first so that its replacement can be detected by identity.
        FloatViewManager old = new FloatViewManager(activity);
        INAPI.floatViewManager = old;
        otherWay(custom).performClick();
        assertNotSame(old, INAPI.floatViewManager);
        // Exactly one ball means the old one was removed when the new one was added.
        assertEquals(1, floatBalls());
        assertNull(ShadowDialog.getLatestDialog());

        FloatViewManager second = INAPI.floatViewManager;
        // The back button goes through the same float-ball replacement as the other-way text.
        custom.findViewById(QcTestSupport.id(activity, "ll_common_back")).performClick();
        assertNotSame(second, INAPI.floatViewManager);
        assertEquals(1, floatBalls());
        assertNull(ShadowDialog.getLatestDialog());

        // No one is logged in here, so the cancel icon opens the support page in its tourist form.
        custom.findViewById(QcTestSupport.id(activity, "iv_common_cancel")).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url")
                .startsWith("https://support.example/mobile/?appId=10086&touristId="));
    }

    @Test
    public void taptapPushesTheLoginDialogWhoseLoginReachesBothCallbacks() {
        otherWay(build("taptap")).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NewChannelLoginDialog);
        assertTrue(dialog.isShowing());
        QcTestSupport.submitLogin(activity, dialog, "tapper");
        // A login answers the qc listener first, then success, then otherWayClickCallBack with
        // code 0.
        assertEquals(List.of("qc 0 tapper", "success tapper", "other 0"), answers);
        assertNotNull(INAPI.floatViewManager);
    }

    @Test
    public void taptapLoginLeftReachesTheCallbackAsMinusOne() {
        otherWay(build("taptap")).performClick();
        // Cancelling the dialog instead of logging in reports through the qc listener only.
        ShadowDialog.getLatestDialog().cancel();
        // The cancel result is posted, so the looper must run before answers is checked.
        idle();
        assertEquals(List.of("qc -1 用户取消登录"), answers);
    }
}
