/*
 * Checks role reporting through the bridge after a full sign-in as "u9". Each `report` goes
 * through `BridgeTestBase.call` with a fresh callback id and reads back the one reply for that id.
 * `lastRecord` reads the save data the SDK stored under "submitUserInfo" plus
 * `LRMasterApplication.count`. The tests expect each action and level to be submitted once per
 * session, and a lower level not to be submitted. A foreign role id is rejected, and a report made
 * without network still counts as submitted.
 */
package com.bradanex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.lib.master.sdk.LRMasterApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import utils.LRMasterSaveData;
import utils.SharedPreferencesUtil;

@RunWith(RobolectricTestRunner.class)
public class BridgeRoleTest extends BridgeTestBase {
    /**
     * Makes every report's callback id unique; `reply` asserts exactly one payload per id.
     */
    private int calls;

    private JSONObject report(String action, String roleId, String level) {
        // The pre-increment gives "role1" for the first report.
        String id = "role" + ++calls;
        call("reportRole", id, "{\"__runtimeId\":\"r1\",\"action\":\"" + action + "\",\"role\":{\"roleId\":\""
                + roleId + "\",\"serverId\":\"s1\",\"roleName\":\"A\",\"level\":\"" + level + "\"}}");
        return reply(id);
    }

    /**
     * Keyed by the current count, so it only shows the latest submission once the count has
     * advanced for it.
     */
    private LRMasterSaveData lastRecord() {
        return SharedPreferencesUtil.getSaveData(activity, "submitUserInfo" + LRMasterApplication.count);
    }

    @Test
    public void reportedRolesReachTheSdk() {
        signIn("u9");
        // A submitted report should raise the count by exactly one.
        int before = LRMasterApplication.count;
        JSONObject created = report("CREATE_ROLE", "u9", "3");
        assertTrue(created.optBoolean("success"));
        assertTrue(created.optBoolean("submitted"));
        assertEquals(before + 1, LRMasterApplication.count);
        assertEquals("CREATE_ROLE", lastRecord().getAction());
        assertEquals("u9", lastRecord().getRoleId());
        assertEquals("3", lastRecord().getGameLevel());
        assertTrue(ShadowLog.getLogsForTag("RoleInfoSubmitUtils").get(0).msg.contains("CREATE_ROLE"));

        // Repeating the same action and level is answered but not submitted again.
        assertFalse(report("CREATE_ROLE", "u9", "3").optBoolean("submitted"));
        // Level 5 after 3 is submitted; 4 after 5 is not.
        assertTrue(report("LEVEL_UP", "u9", "5").optBoolean("submitted"));
        assertFalse(report("LEVEL_UP", "u9", "4").optBoolean("submitted"));
        // A role id other than the signed-in "u9" is answered with STALE_ROLE.
        assertEquals("STALE_ROLE", report("CREATE_ROLE", "someone-else", "3").optString("code"));

        // With no active network the report still says submitted, but the toast appears and no new
        // RoleInfoSubmitUtils log line is written.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        int logged = ShadowLog.getLogsForTag("RoleInfoSubmitUtils").size();
        assertTrue(report("ENTER_SERVER", "u9", "5").optBoolean("submitted"));
        assertEquals("没有网络,请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertEquals(logged, ShadowLog.getLogsForTag("RoleInfoSubmitUtils").size());
    }

    @Test
    public void roleLogoutFollowsASubmissionAndOutOfRangeNumbersCountAsZero() {
        signIn("u9");
        // A logout before any submission for the role is not sent.
        assertFalse(report("ROLE_LOGOUT", "u9", "1").optBoolean("submitted"));
        // 3000000000 is above Integer.MAX_VALUE (2147483647), so the stored level is "0".
        assertTrue(report("CREATE_ROLE", "u9", "3000000000").optBoolean("submitted"));
        assertEquals("0", lastRecord().getGameLevel());
        assertTrue(report("ROLE_LOGOUT", "u9", "1").optBoolean("submitted"));
        assertEquals("ROLE_LOGOUT", lastRecord().getAction());
        // A new session of the role sends each action once again.
        assertTrue(report("CREATE_ROLE", "u9", "1").optBoolean("submitted"));
    }
}
