package com.bradanex.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.cocos.game.AppActivity;
import com.qc.QcTestSupport;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the bridge as AppActivity binds it and reads what reaches the engine stand-in's evalString.
 */
abstract class BridgeTestBase {
    private static final Pattern CALLBACK =
            Pattern.compile("window\\.(\\w+)\\((\"(?:[^\"\\\\]|\\\\.)*\"),(\".*\")\\);$");

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream original;
    ActivityController<AppActivity> controller;
    AppActivity activity;

    @Before
    public void startGame() {
        original = System.out;
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void closeGame() {
        controller.pause().stop().destroy();
        System.setOut(original);
    }

    /** What the game's script sends: the call, then the main looper's due work. */
    String call(String method, String id, String json) {
        String answer = BradanexBridge.call(method, json, id);
        idle(0);
        return answer;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Every callback delivered to the script, in order, as {callbackId, payload}. */
    List<JSONObject> delivered() {
        List<JSONObject> result = new ArrayList<>();
        for (String line : printed.toString(StandardCharsets.UTF_8).split("\n")) {
            Matcher matcher = CALLBACK.matcher(line.trim());
            if (matcher.find()) {
                try {
                    JSONArray args = new JSONArray("[" + matcher.group(2) + "," + matcher.group(3) + "]");
                    result.add(new JSONObject().put("id", args.getString(0))
                            .put("payload", new JSONObject(args.getString(1))));
                } catch (Exception error) {
                    throw new AssertionError(line, error);
                }
            }
        }
        return result;
    }

    /** The payloads delivered for one callback id. */
    List<JSONObject> replies(String id) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject entry : delivered()) {
            if (entry.optString("id").equals(id)) {
                result.add(entry.optJSONObject("payload"));
            }
        }
        return result;
    }

    /** The one payload delivered for this id. */
    JSONObject reply(String id) {
        List<JSONObject> replies = replies(id);
        assertEquals("replies for " + id, 1, replies.size());
        return replies.get(0);
    }

    void init() {
        call("init", "init", "{\"__runtimeId\":\"r1\"}");
        idle(9000);
        assertEquals(true, reply("init").optBoolean("success"));
    }

    /** Logs in through the account login dialog and answers the login's auth code. */
    String login(String id, String account) {
        call("login", id, "{\"__runtimeId\":\"r1\"}");
        submitLoginDialog(account);
        return reply(id).optString("auth_code");
    }

    void submitLoginDialog(String account) {
        QcTestSupport.submitLogin(activity, ShadowDialog.getLatestDialog(), account);
    }

    /** Init, login, verification and the user id, as the game does before roles and ads. */
    void signIn(String userId) {
        init();
        String code = login("login", "player01");
        call("completeLoginVerification", "verify",
                "{\"__runtimeId\":\"r1\",\"auth_code\":\"" + code + "\",\"access_token\":\"t1\"}");
        assertEquals(true, reply("verify").optBoolean("success"));
        call("setUserId", null, "{\"__runtimeId\":\"r1\",\"userId\":\"" + userId + "\"}");
    }

    int id(String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** The manifest's meta-data as the app reads it, to change a setting for one test. */
    static Bundle metaData() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    }
}
