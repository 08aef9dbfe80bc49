/*
 * Turns game role events into SDK user-info submissions and keeps per-role state, so each action
 * is sent once per role session and LEVEL_UP is sent only when the level rises. update detects a
 * change of roleId or serverId and ends the previous role with a logout. report filters and
 * submits. logout clears all state and, if anything was submitted for the role, sends ROLE_LOGOUT.
 * sdkLogin sends a bare LOGIN before any role is known, and the next update credits that LOGIN to
 * the new role.
 */
package com.bradanex.game;

import android.content.Context;
import android.util.Log;

import com.lib.master.sdk.LRMasterSDK;
import com.jalmezo.master.entity.user.LRMasterPlatformSubUserInfo;
import com.jalmezo.master.enums.LRMasterGameAction;

import java.util.EnumSet;

import org.json.JSONObject;

final class BradanexRoleReporter {
    private static final String TAG = "BradanexRoleReport";

    private JSONObject current;
    private boolean active;
    /**
     * Set after a role-less LOGIN was sent, and stops repeats until a role arrives or reset clears
     * it.
     */
    private boolean sdkLoginAwaitingRole;
    /**
     * Highest level submitted this role session. LEVEL_UP is sent only for a level above it.
     */
    private int highestLevel;
    private final EnumSet<LRMasterGameAction> submitted =
            EnumSet.noneOf(LRMasterGameAction.class);

    void sdkLogin(Context context) {
        if (sdkLoginAwaitingRole) {
            return;
        }
        submit(context, LRMasterGameAction.LOGIN, new JSONObject());
        sdkLoginAwaitingRole = true;
    }

    void reset(Context context) {
        logout(context);
        sdkLoginAwaitingRole = false;
    }

    void update(Context context, JSONObject data) {
        if (current != null && !sameRole(current, data)) {
            logout(context);
        }
        // A LOGIN already sent by sdkLogin counts for the first role, so report will not send
        // LOGIN again for that role.
        if (current == null && sdkLoginAwaitingRole) {
            submitted.add(LRMasterGameAction.LOGIN);
            sdkLoginAwaitingRole = false;
        }
        current = data;
    }

    boolean report(Context context, LRMasterGameAction action, JSONObject data) {
        // A logout for a role other than the current one is ignored. For the matching role, the
        // newest data is what gets reported.
        if (action == LRMasterGameAction.ROLE_LOGOUT) {
            if (current != null && sameRole(current, data)) {
                current = data;
                return logout(context);
            }
            return false;
        }

        update(context, data);
        int level = nonNegativeInt(data.optString("level", "0"));
        // Example: after LEVEL_UP at level 5, a LEVEL_UP at 5 or 4 is dropped and one at 6 is
        // sent. Other actions go out once each until logout.
        boolean shouldSubmit = action == LRMasterGameAction.LEVEL_UP
                ? level > highestLevel
                : !submitted.contains(action);
        if (!shouldSubmit) {
            return false;
        }

        submit(context, action, data);
        active = true;
        highestLevel = Math.max(highestLevel, level);
        submitted.add(action);
        return true;
    }

    boolean logout(Context context) {
        JSONObject reported = current;
        // ROLE_LOGOUT is sent only if report submitted something since the last logout, but the
        // state is cleared either way.
        boolean submit = active && reported != null && context != null;
        current = null;
        active = false;
        highestLevel = 0;
        submitted.clear();
        if (!submit) {
            return false;
        }

        try {
            submit(context, LRMasterGameAction.ROLE_LOGOUT, reported);
            return true;
        } catch (Exception | LinkageError e) {
            Log.w(TAG, "ROLE_LOGOUT submission failed");
            return false;
        }
    }

    private static boolean sameRole(JSONObject left, JSONObject right) {
        return left.optString("roleId").equals(right.optString("roleId"))
                && left.optString("serverId").equals(right.optString("serverId"));
    }

    private static void submit(
            Context context, LRMasterGameAction action, JSONObject data) {
        LRMasterSDK.getInstance().submitUserInfo(context, action, build(data));
        Log.i(TAG, "Submitted " + action.name());
    }

    static LRMasterPlatformSubUserInfo build(JSONObject data) {
        LRMasterPlatformSubUserInfo.Builder b = new LRMasterPlatformSubUserInfo.Builder();
        b.setRoleId(data.optString("roleId"));
        b.setRoleName(data.optString("roleName"));
        b.setZoneId(data.optString("serverId", "0"));
        b.setZoneName(data.optString("serverName"));
        b.setGameLevel(String.valueOf(nonNegativeInt(data.optString("level", "0"))));
        b.setPower(nonNegativeInt(data.optString("power", "0")));
        b.setRoleCTime(Math.max(0L, data.optLong("createdAt", 0L)));
        b.setRoleLevelMTime(Math.max(0L, data.optLong("levelChangedAt", 0L)));
        b.setCpTimestamp(String.valueOf(System.currentTimeMillis() / 1000L));
        b.setUserName("");
        b.setVipLevel("0");
        b.setBalance("0");
        b.setProfessionId(0);
        b.setProfession("");
        b.setGender("");
        b.setGuildId(0);
        b.setGuildName("");
        b.setGuildTitleId(0);
        b.setGuildTitleName("");
        b.setReincarnation("");
        b.setExtrData("");
        return b.build();
    }

    /**
     * Parsing as a long lets values just past int range be caught. For example, "3000000000", "-1"
     * and "abc" all yield 0.
     */
    private static int nonNegativeInt(String value) {
        try {
            long number = Long.parseLong(value);
            if (number >= 0 && number <= Integer.MAX_VALUE) {
                return (int) number;
            }
        } catch (NumberFormatException ignored) {
        }
        Log.w(TAG, "Numeric role field unavailable or outside SDK int32 range; using 0");
        return 0;
    }
}
