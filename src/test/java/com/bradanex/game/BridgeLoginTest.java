/*
 * Drives the game bridge through its login life cycle: init, dialog login, server verification,
 * logout and the float menu. Each call names a bridge method, carries a request id and JSON
 * arguments, and its answer is read back as JSON by that id. Notices the game did not ask for
 * arrive under "__native_compliance__". The cases check error codes for pending, stale, invalid
 * and not-ready states as well as the success paths.
 */
package com.bradanex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.jalmezo.master.utils.SharedPreferenceUtil;
import com.qc.qcloginsdk.INAPI;
import com.qc.qcloginsdk.dialog.FloatViewDialog;
import com.qc.qcloginsdk.dialog.NewChannelLoginDialog;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BridgeLoginTest extends BridgeTestBase {

    @Test
    public void initLoginVerificationAndLogoutReachTheGame() {
        // The looper is run nine seconds ahead before the init answer is read.
        call("init", "1", "{\"__runtimeId\":\"r1\"}");
        idle(9000);
        JSONObject ready = reply("1");
        assertTrue(ready.optBoolean("success"));
        // The bridge reports protocol version 2 on a successful init.
        assertEquals(2, ready.optInt("bridgeVersion"));

        call("login", "2", "{\"__runtimeId\":\"r1\"}");
        assertTrue(ShadowDialog.getLatestDialog() instanceof NewChannelLoginDialog);
        // Submitting the dialog with an account name answers the pending login with an auth code
        // and an openId and shows the float ball.
        submitLoginDialog("player01");
        JSONObject login = reply("2");
        assertTrue(login.optBoolean("success"));
        assertEquals("bradanex", login.optString("platform"));
        String code = login.optString("auth_code");
        assertFalse(code.isEmpty());
        assertFalse(login.optString("openId").isEmpty());
        assertNotNull(INAPI.floatViewManager);
        assertNotNull(activity.findViewById(id("float_ball")));

        // The auth code from the login answer goes back with an access token, which is then stored
        // as "user_token".
        String verify = "{\"__runtimeId\":\"r1\",\"auth_code\":\"" + code + "\",\"access_token\":\"t1\"}";
        call("completeLoginVerification", "4", verify);
        assertTrue(reply("4").optBoolean("success"));
        assertEquals("t1", SharedPreferenceUtil.getPreference(activity, "user_token", ""));
        // The same auth code sent a second time is refused as STALE_LOGIN, so each code is
        // accepted once.
        call("completeLoginVerification", "4b", verify);
        assertEquals("STALE_LOGIN", reply("4b").optString("code"));

        // Logout answers success, pushes a compliance notice and removes the float ball.
        call("logout", "5", "{\"__runtimeId\":\"r1\"}");
        assertTrue(reply("5").optBoolean("success"));
        assertEquals("已退出账号，请重新登录", reply("__native_compliance__").optString("errMsg"));
        assertNull(activity.findViewById(id("float_ball")));
    }

    @Test
    public void loginAnswersDependOnTheAccountAndTheDialogState() {
        init();

        // A silent login with no signed-in account shows no dialog and answers success with
        // isLogin false.
        call("login", "silent", "{\"__runtimeId\":\"r1\",\"silent\":true}");
        assertTrue(reply("silent").optBoolean("success"));
        assertFalse(reply("silent").optBoolean("isLogin", true));

        call("login", "a", "{\"__runtimeId\":\"r1\"}");
        Dialog first = ShadowDialog.getLatestDialog();
        // A second login while the first dialog is open is refused as LOGIN_PENDING; dismissing
        // the dialog then answers the first call with LOGIN_FAILED.
        call("login", "b", "{\"__runtimeId\":\"r1\"}");
        assertEquals("LOGIN_PENDING", reply("b").optString("code"));
        first.dismiss();
        idle(0);
        JSONObject left = reply("a");
        assertEquals("LOGIN_FAILED", left.optString("code"));
        assertEquals("用户取消登录", left.optString("errMsg"));

        // Two different accounts must give different values from login and different openIds.
        String one = login("c", "player01");
        String other = login("d", "player02");
        assertNotEquals(one, other);
        assertNotEquals(reply("c").optString("openId"), reply("d").optString("openId"));
    }

    @Test
    public void initRefusesAnAppIdThatIsNotAPositiveIntegerAndTheSdkStaysNotReady() {
        // The app id comes from manifest metadata; both a non-numeric text and 0 are refused.
        metaData().putString("QC_APPGAME_APPID", "abc");
        call("init", "1", "{\"__runtimeId\":\"r1\"}");
        assertEquals("SDK_CONFIG_INVALID", reply("1").optString("code"));
        metaData().putInt("QC_APPGAME_APPID", 0);
        call("init", "2", "{\"__runtimeId\":\"r1\"}");
        assertEquals("SDK_CONFIG_INVALID", reply("2").optString("code"));
        // After a failed init, login answers SDK_NOT_READY rather than opening a dialog.
        call("login", "3", "{\"__runtimeId\":\"r1\"}");
        assertEquals("SDK_NOT_READY", reply("3").optString("code"));
    }

    @Test
    public void floatMenuLogoutReachesTheGameAsAnAccountSwitch() {
        signIn("u9");
        activity.findViewById(id("float_ball")).performClick();
        idle(0);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof FloatViewDialog);
        // The menu's logout button yields exactly one compliance notice, reported as an account
        // switch, and closes the menu.
        menu.findViewById(id("tv_account_logout")).performClick();
        idle(0);

        List<JSONObject> notices = replies("__native_compliance__");
        assertEquals(1, notices.size());
        assertEquals("账号已切换，请重新登录", notices.get(0).optString("errMsg"));
        assertFalse(menu.isShowing());
        // A role report for the signed-out account is refused as STALE_ROLE.
        call("reportRole", "6", "{\"__runtimeId\":\"r1\",\"action\":\"CREATE_ROLE\","
                + "\"role\":{\"roleId\":\"u9\",\"serverId\":\"s1\"}}");
        assertEquals("STALE_ROLE", reply("6").optString("code"));
    }
}
