/*
 * Stores one role-report record per key in a private SharedPreferences file and reads it back.
 * saveData flattens the config flags, the action's enum name and the role fields into a JSONObject
 * and writes its string form under the key. getSaveData parses that string and fills a fresh
 * LRMasterSaveData with opt* reads, so an absent key or field yields empty strings, false or zero.
 * Both methods open the file through preferences(), so they always share the file named by NAME.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalmezo.master.entity.LRMasterConfig;
import com.jalmezo.master.entity.user.LRMasterPlatformSubUserInfo;
import com.jalmezo.master.enums.LRMasterGameAction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the submitUserInfo records for TestDialog, one JSON record per key.
 */
public class SharedPreferencesUtil {
    /**
     * File name used by both saving and reading; changing it leaves records already written
     * unreachable by getSaveData.
     */
    private static final String NAME = "lr_master_test_data";

    /**
     * Saves one submitUserInfo call: the config's screen and debug, the action and the role.
     */
    public static void saveData(Context context, String key, LRMasterConfig config, LRMasterGameAction action,
                                LRMasterPlatformSubUserInfo data) {
        JSONObject json = new JSONObject();
        // The checked JSONException from put is rethrown unchecked, so callers of saveData need no
        // try block.
        try {
            json.put("method", "submitUserInfo");
            // The "screen" key holds the landscape flag, so true means landscape.
            json.put("screen", config.isLandscape());
            json.put("debug", config.isDebug());
            // Stored as the constant's name string; getSaveData hands it back as a plain string
            // and never maps it to the enum again.
            json.put("action", action.name());
            json.put("zoneName", data.getZoneName());
            json.put("profession", data.getProfession());
            json.put("gameLevel", data.getGameLevel());
            json.put("gender", data.getGender());
            json.put("guildName", data.getGuildName());
            json.put("guildTitleName", data.getGuildTitleName());
            json.put("roleId", data.getRoleId());
            json.put("roleName", data.getRoleName());
            json.put("userName", data.getUserName());
            json.put("vipLevel", data.getVipLevel());
            json.put("guildId", data.getGuildId());
            json.put("guildTitleId", data.getGuildTitleId());
            json.put("professionId", data.getProfessionId());
            json.put("roleCTime", data.getRoleCTime());
            json.put("zoneId", data.getZoneId());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getSaveData call right after already sees the new record.
        preferences(context).edit().putString(key, json.toString()).apply();
    }

    /**
     * The record saved under key; an empty record when none was saved.
     */
    public static LRMasterSaveData getSaveData(Context context, String key) {
        JSONObject json;
        try {
            // The "{}" default makes an unsaved key parse to an empty object, so every field below
            // falls to its opt* default; text stored under the key that is not a JSON object
            // throws IllegalStateException instead.
            json = new JSONObject(preferences(context).getString(key, "{}"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        LRMasterSaveData data = new LRMasterSaveData();
        data.setMethod(json.optString("method"));
        data.setScreen(json.optBoolean("screen"));
        data.setDebug(json.optBoolean("debug"));
        data.setAction(json.optString("action"));
        data.setZoneName(json.optString("zoneName"));
        data.setProfession(json.optString("profession"));
        data.setGameLevel(json.optString("gameLevel"));
        data.setGender(json.optString("gender"));
        data.setGuildName(json.optString("guildName"));
        data.setGuildTitleName(json.optString("guildTitleName"));
        data.setRoleId(json.optString("roleId"));
        data.setRoleName(json.optString("roleName"));
        data.setUserName(json.optString("userName"));
        data.setVipLevel(json.optString("vipLevel"));
        // optInt and optLong give 0 when the key is missing or its value can't be read as a
        // number.
        data.setGuildId(json.optInt("guildId"));
        data.setGuildTitleId(json.optInt("guildTitleId"));
        data.setProfessionId(json.optInt("professionId"));
        data.setRoleCTime(json.optLong("roleCTime"));
        data.setZoneId(json.optString("zoneId"));
        return data;
    }

    /**
     * MODE_PRIVATE keeps the file readable only by this app's user id.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
