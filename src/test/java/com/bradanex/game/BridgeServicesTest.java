/*
 * Checks the bridge's reward ad, privacy page, clipboard, exit dialog and request lifecycle. Each
 * test sends calls through `BridgeTestBase`, moves the main looper's clock with `idle` so timers
 * fire, and answers dialogs by clicking their buttons. It then reads the payloads delivered for
 * each callback id. A reward needs a signed-in user and a long enough watch, and only one ad may
 * show at a time. Every identified request is answered once. Cancelled, duplicate and post-dispose
 * requests are answered not at all, and pending ones time out at 110 seconds.
 */
package com.bradanex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.torlanex.tap.BuildConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BridgeServicesTest extends BridgeTestBase {
    /**
     * R1 carries only the runtime id; AD adds the ad scene.
     */
    private static final String R1 = "{\"__runtimeId\":\"r1\"}";
    private static final String AD = "{\"__runtimeId\":\"r1\",\"scene\":\"s\"}";

    /**
     * Clicks a button of the latest alert dialog, then runs due main-looper work so any reply is
     * delivered before the assertions.
     */
    private static void tapDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle(0);
    }

    @Test
    public void rewardAdWatchedToTheEndRewardsThePlayer() {
        signIn("u9");
        call("showRewardAd", "7", AD);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Six seconds before closing counts as a full watch; the other test closes after one
        // second and gets rewarded false.
        idle(6000);
        tapDialogButton(DialogInterface.BUTTON_NEGATIVE);
        JSONObject result = reply("7");
        assertTrue(result.optBoolean("success"));
        assertTrue(result.optBoolean("rewarded"));
        assertEquals("bradanex", result.optString("platform"));
    }

    @Test
    public void rewardAdRulesBusyEarlyCloseLoginAndPlacement() {
        // Only init here, no login, so the first ad request is refused with LOGIN_REQUIRED.
        init();
        call("showRewardAd", "a", AD);
        assertEquals("LOGIN_REQUIRED", reply("a").optString("code"));
        String code = login("login", "player01");
        call("completeLoginVerification", "v", "{\"__runtimeId\":\"r1\",\"auth_code\":\"" + code
                + "\",\"access_token\":\"t1\"}");
        call("setUserId", null, "{\"__runtimeId\":\"r1\",\"userId\":\"u9\"}");

        call("showRewardAd", "b", AD);
        // Asked while ad "b" is still showing, so "c" gets AD_BUSY.
        call("showRewardAd", "c", AD);
        assertEquals("AD_BUSY", reply("c").optString("code"));
        idle(1000);
        tapDialogButton(DialogInterface.BUTTON_NEGATIVE);
        // The early-close answer for "b" is read only after another 1500 ms has passed.
        idle(1500);
        JSONObject early = reply("b");
        assertTrue(early.optBoolean("success"));
        assertFalse(early.optBoolean("rewarded"));
        assertEquals("请完整观看广告后领取奖励", early.optString("errMsg"));

        // The meta-data bundle is the one the app reads, so an empty PLACEMENT_ID makes the next
        // ad fail to load.
        metaData().putString("PLACEMENT_ID", "");
        call("showRewardAd", "d", AD);
        assertEquals("广告加载失败，请重试", reply("d").optString("errMsg"));
    }

    @Test
    public void privacyClipboardAndExitWorkFromTheGame() {
        init();
        call("openPrivacy", "p", R1);
        assertTrue(reply("p").optBoolean("success"));
        // Privacy opens an ACTION_VIEW intent for BuildConfig.PRIVACY_URL.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(BuildConfig.PRIVACY_URL, view.getDataString());

        call("readClipboardText", "c1", R1);
        // With nothing on the clipboard the text is "".
        assertEquals("", reply("c1").optString("text"));
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", "gift-42"));
        call("readClipboardText", "c2", R1);
        assertEquals("gift-42", reply("c2").optString("text"));

        // Cancelling the exit dialog keeps the activity; confirming it finishes the activity.
        call("exitGame", null, R1);
        tapDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        call("exitGame", null, R1);
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void requestsAreAnsweredOnceCancelledDisposedOrTimedOut() {
        init();
        // An unknown feature is answered UNSUPPORTED rather than left pending.
        call("scanQrCode", "u", R1);
        assertEquals("UNSUPPORTED", reply("u").optString("code"));

        // setUserId never answers, so an identified one waits for the timeout.
        call("setUserId", "wait", R1);
        // A second request reusing the pending id "wait" gets no answer of its own; the id later
        // gets exactly one reply, the timeout.
        call("readClipboardText", "wait", R1);
        call("setUserId", "gone", R1);
        // After cancelRequest, "gone" receives nothing, not even the timeout.
        call("cancelRequest", null, "{\"__runtimeId\":\"r1\",\"callbackId\":\"gone\"}");
        // At 109000 ms nothing has arrived; one more second (110000 ms) brings SDK_TIMEOUT.
        idle(109000);
        assertTrue(replies("wait").isEmpty());
        idle(1000);
        assertEquals("SDK_TIMEOUT", reply("wait").optString("code"));
        assertTrue(replies("gone").isEmpty());

        // After disposeRuntime, requests for the runtime go unanswered until init is called again,
        // which succeeds after 9000 ms.
        call("disposeRuntime", null, R1);
        call("readClipboardText", "after", R1);
        assertTrue(replies("after").isEmpty());
        call("init", "again", R1);
        idle(9000);
        assertTrue(reply("again").optBoolean("success"));
    }
}
