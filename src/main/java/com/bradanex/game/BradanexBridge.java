/*
 * Bridges calls from the Cocos game's JavaScript to the vendor SDK, and sends results back by
 * evaluating window.__nativeSdkCallback on the game thread. call() checks the JSON on the caller's
 * thread and posts the rest to the main thread. There, dispatch() routes by method name, and
 * answers go out through fail() and complete() into deliver(). The shared state is static and
 * guarded by two counters: hostGeneration changes on each bind and unbind, and initGeneration
 * discards abandoned init attempts. bind() must come first, and an "init" call must succeed before
 * dispatch serves the other methods.
 */
package com.bradanex.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cocos.game.AppActivity;
import com.cocos.game.ClientBuildConfig;
import com.cocos.game.ClientText;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.lib.master.sdk.LRMasterSDK;
import com.jalmezo.master.callback.LRMasterCallBack;
import com.jalmezo.master.callback.LRMasterInitCallBack;
import com.jalmezo.master.entity.LRMasterErrorInfo;
import com.jalmezo.master.entity.user.LRMasterGotUserInfo;
import com.jalmezo.master.enums.LRMasterGameAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class BradanexBridge {
    private static final String TAG = "BradanexBridge";
    /**
     * Dispatches, timers and most SDK callbacks are posted to this main-looper handler, so the
     * static state is changed from one thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static Activity activity;
    private static boolean initialized;
    private static boolean initializing;
    private static boolean verified;
    /**
     * Requests awaiting an answer, keyed by callback id. A request counts as live only while it is
     * the mapped value, so removing it silences any late result.
     */
    private static final Map<String, Request> pending = new HashMap<>();
    /**
     * The login request waiting on the SDK. While it is set, a second interactive login is refused
     * and callbacks for superseded requests return early.
     */
    private static Request loginInFlight;
    /**
     * The one reward ad session. While it is set, login and a second showRewardAd are refused.
     */
    private static AdRequest ad;
    /**
     * Incremented on each bind to a new Activity and on each unbind. Requests, callbacks and
     * deliveries capture it and drop themselves once it has moved on. It is volatile because
     * deliver reads it on the game thread.
     */
    private static volatile int hostGeneration;
    /**
     * Token for the current initialization attempt. It is bumped when an attempt is abandoned, so
     * a late gate or SDK callback carrying an older token is ignored.
     */
    private static int initGeneration;
    /**
     * Init requests that arrived while one initialization was running; all of them get that
     * attempt's single outcome.
     */
    private static final ArrayList<Request> initWaiters = new ArrayList<>();
    private static BradanexOaidGate initOaidGate;
    /**
     * Id of the JS runtime that owns the bridge, or empty when there is none. It is volatile
     * because deliver compares it on the game thread.
     */
    private static volatile String runtime = "";
    /**
     * Progress label (idle, oaid or sdk) that is logged when init times out.
     */
    private static String initStage = "idle";
    /**
     * Auth code from the last successful login, together with the runtime it was issued to.
     * completeLoginVerification must echo this code from the same runtime.
     */
    private static String authCode = "";
    private static String authOwner = "";
    /**
     * Game user id, accepted only after verification. Role objects must carry it as roleId.
     */
    private static String userId = "";
    private static final BradanexRoleReporter roles = new BradanexRoleReporter();

    private static LRMasterSDK sdk() { return LRMasterSDK.getInstance(); }

    private BradanexBridge() {}

    /**
     * Attaches the bridge to an Activity, first unbinding any previous one so its requests and
     * identity are dropped. The switch-account listener captures this generation and Activity, so
     * a listener left from an earlier host does nothing. When it fires, it clears identity,
     * cancels pending requests and sends a notice on the reserved id __native_compliance__ to the
     * current runtime.
     */
    public static void bind(Activity current) {
        if (activity == current) {
            return;
        }
        if (activity != null) {
            unbind(activity);
        }
        activity = current;
        // Bumped before the listener is registered, so the generation the listener captures
        // identifies this binding.
        hostGeneration++;
        ClientText.bind(current);
        final int generation = hostGeneration;
        sdk().setFloatViewSwitchAccountListener(current, () -> MAIN.post(() -> {
            if (generation != hostGeneration || activity != current) {
                return;
            }
            clearIdentity();
            String owner = runtime;
            // Invalidate in-flight requests without deleting the active
            // runtime, so a later dispatch cannot create a replacement
            // identity epoch. The next init() switches epochs.
            cancelAll();
            deliver("__native_compliance__", json("runtimeId", owner, "code", 0,
                "errMsg", "账号已切换，请重新登录"), generation, owner);
        }));
    }

    /**
     * Only the currently bound Activity can unbind; calls naming another one are ignored. Both
     * counters are bumped so callbacks and deliveries that check them become no-ops. Then all
     * state is reset, leaving runtime empty, so no call is dispatched until a new bind and init.
     */
    public static void unbind(Activity current) {
        if (activity != current) {
            return;
        }
        hostGeneration++;
        initGeneration++;
        cancelInitPreparation();
        cancelAll();
        clearAd();
        clearIdentity();
        loginInFlight = null;
        initWaiters.clear();
        initializing = false;
        initialized = false;
        runtime = "";
        activity = null;
    }

    /**
     * Drops login, verification and role state. It runs on login, logout, account switch and
     * runtime change, so verification from one identity is not carried over to the next.
     */
    private static void clearIdentity() {
        roles.reset(activity);
        userId = "";
        authOwner = "";
        authCode = "";
        verified = false;
    }

    /**
     * A request may be answered only while the Activity is usable, its host generation and owning
     * runtime are unchanged, and it is still the entry in pending. Requests with an empty id are
     * never put in pending, so they are never live and get no reply.
     */
    private static boolean live(Request request) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed()
            && request.generation == hostGeneration && request.owner.equals(runtime)
            && pending.get(request.id) == request;
    }

    /**
     * Entry point from JavaScript. It only parses the JSON synchronously: malformed input returns
     * an error string, anything else returns an empty string. The real work is posted to the main
     * thread and answered later through deliver. Null args become an empty object, and a null
     * request id becomes empty, which makes the call fire-and-forget.
     */
    public static String call(String method, String argsJson, String requestId) {
        final JSONObject params;
        try {
            params = new JSONObject(argsJson == null ? "{}" : argsJson);
        } catch (Exception error) {
            return json("success", false, "errMsg", "SDK 请求格式错误").toString();
        }
        // Captured now, so work posted under a host that has since been replaced is dropped.
        final int generation = hostGeneration;
        MAIN.post(() -> {
            if (generation != hostGeneration || activity == null) {
                return;
            }
            String runtimeId = params.optString("__runtimeId");
            // An init carrying a new runtime id switches epochs: the old runtime's requests are
            // cancelled and identity is cleared before the new id is adopted.
            if ("init".equals(method) && !runtimeId.equals(runtime)) {
                cancelAll();
                clearIdentity();
                runtime = runtimeId;
            }
            // Calls without a runtime id, or from a runtime other than the current one, are
            // dropped with no reply.
            if (runtimeId.isEmpty() || !runtimeId.equals(runtime)) {
                return;
            }
            if ("cancelRequest".equals(method)) {
                cancel(params.optString("callbackId"));
                return;
            } else if ("disposeRuntime".equals(method)) {
                cancelAll();
                clearIdentity();
                runtime = "";
                return;
            }
            ClientText.setLanguage(params.optString("__language", "zh"));
            Request request = new Request(requestId == null ? "" : requestId);
            if (!request.id.isEmpty()) {
                // A duplicate id arriving while the first request is still pending is ignored, so
                // the first request keeps its slot and its timer.
                if (pending.containsKey(request.id)) {
                    return;
                }
                pending.put(request.id, request);
                // Watchdog that fires after 110 s; live() makes it a no-op once the request has
                // been answered or cancelled.
                request.timer = () -> {
                    if (!live(request)) return;
                    if ("init".equals(method)) {
                        Log.w(TAG, "Initialization timed out at " + initStage);
                        fail(request, "SDK_INIT_TIMEOUT",
                            "渠道初始化超时，请检查网络后重试");
                    } else {
                        fail(request, "SDK_TIMEOUT", "请求超时，请重试");
                    }
                };
                MAIN.postDelayed(request.timer, 110000);
            }
            try {
                dispatch(method, params, request);
            } catch (Exception error) {
                if (loginInFlight == request) loginInFlight = null;
                if (ad != null && ad.request == request && !ad.shown) clearAd();
                fail(request, "SDK_ERROR", "渠道服务暂不可用，请重试");
            }
        });
        return "";
    }

    /**
     * Routes a request by method name; every method except init requires a finished
     * initialization. Exceptions thrown here, such as an unknown action name in reportRole or a
     * non-https privacy URL, become SDK_ERROR in call().
     */
    private static void dispatch(String method, JSONObject params, Request request) throws Exception {
        if ("init".equals(method)) {
            initialize(request);
            return;
        }
        if (!initialized) {
            fail(request, "SDK_NOT_READY",
                "渠道服务尚未初始化，请重试");
            return;
        }
        switch (method) {
            case "login" -> login(request, params.optBoolean("silent"));
            case "completeLoginVerification" -> {
                String value = params.optString("access_token");
                // Verification needs a non-blank token, an unused auth code issued to this same
                // runtime, and a matching auth_code. Clearing authCode afterwards makes a repeated
                // call fail as STALE_LOGIN.
                if (value.trim().isEmpty() || authCode.isEmpty() || !authOwner.equals(request.owner)
                        || !authCode.equals(params.optString("auth_code"))) {
                    fail(request, "STALE_LOGIN", "登录状态已变化，请重新登录");
                } else {
                    sdk().onLoginVerifyResponse(activity, value);
                    authCode = "";
                    verified = true;
                    complete(request, json("success", true));
                }
            }
            case "logout" -> logout(request);
            case "exitGame" -> ((AppActivity) activity).exitChannel();
            case "openPrivacy" -> {
                Uri uri = Uri.parse(ClientBuildConfig.require(activity, "PRIVACY_URL"));
                // Only https links are opened. Anything else throws, and call() reports SDK_ERROR.
                if (!"https".equals(uri.getScheme())) {
                    throw new IllegalArgumentException("Privacy URL must be HTTPS");
                }
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                complete(request, json("success", true));
            }
            case "setUserId" -> {
                // Before verification, any userId is treated as empty. Changing the stored id,
                // including clearing it, first calls roles.logout for the previous one.
                String next = verified ? params.optString("userId") : "";
                if (!userId.equals(next)) {
                    roles.logout(activity);
                }
                userId = next;
            }
            case "setRoleInfo" -> {
                if (ownsRole(params)) {
                    roles.update(activity, params);
                }
            }
            case "reportRole" -> {
                JSONObject role = params.optJSONObject("role");
                // The role must belong to the verified user; otherwise the report is refused as
                // stale.
                if (role == null || !ownsRole(role)) {
                    fail(request, "STALE_ROLE", "角色会话已变化");
                    return;
                }
                boolean submitted = roles.report(activity,
                    LRMasterGameAction.valueOf(params.optString("action")), role);
                complete(request, json("success", true, "submitted", submitted));
            }
            case "showRewardAd" -> showRewardAd(request, params);
            case "readClipboardText" -> {
                android.content.ClipboardManager manager =
                    (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = manager == null ? null : manager.getPrimaryClip();
                // Returns the first clip item coerced to text, or an empty string when there is no
                // clipboard service, no clip or no items.
                CharSequence value = clip == null || clip.getItemCount() == 0
                    ? "" : clip.getItemAt(0).coerceToText(activity);
                complete(request, json("success", true, "text", value == null ? "" : value.toString()));
            }
            default -> fail(request, "UNSUPPORTED", "当前渠道暂不支持此功能");
        }
    }

    /**
     * Capability payload returned to each init waiter on success, and to init calls made after
     * initialization has finished.
     */
    private static JSONObject initResult() {
        return json(
            "success", true,
            "bridgeVersion", 2,
            "loginProvider", "bradanex",
            "adProvider", "bradanex",
            "supportsCachedLogin", false,
            "supportsRewardAdLifecycle", true,
            "supportsRoleReporting", true,
            "adState", "sdk-managed");
    }

    /**
     * True only for a verified session whose non-empty userId equals the object's roleId. For
     * example, userId "42" accepts roleId "42" but rejects "43", and rejects any role before
     * verification.
     */
    private static boolean ownsRole(JSONObject role) {
        return verified && !userId.isEmpty() && userId.equals(role.optString("roleId"));
    }

    /**
     * Returns at once if already initialized. Otherwise it checks the app-id metadata and queues
     * the request. The first queued request starts the work: the gate prepared by
     * BradanexOaidGate, then initSDK, then one settlement for all waiters. The gate and SDK
     * callbacks carry the host generation and the attempt token, so an attempt abandoned by cancel
     * or unbind cannot settle.
     */
    private static void initialize(Request request) {
        if (initialized) {
            complete(request, initResult());
            return;
        }
        Object appId = metadataValue("QC_APPGAME_APPID");
        // The metadata must be stored as an Integer. A string value or zero fails here, before the
        // SDK is called.
        if (!(appId instanceof Integer) || (int) appId <= 0) {
            Log.e(TAG, "QC_APPGAME_APPID must be positive integer metadata");
            fail(request, "SDK_CONFIG_INVALID",
                "渠道参数配置有误，请更新安装包");
            return;
        }
        initWaiters.add(request);
        // Joins an attempt already under way; this waiter is answered when that attempt settles.
        if (initializing) return;
        initializing = true;
        int token = ++initGeneration;
        final int generation = hostGeneration;
        initStage = "oaid";
        Log.i(TAG, "Initialization requested; appId=" + appId);
        initOaidGate = BradanexOaidGate.prepare(activity, () -> {
            if (generation != hostGeneration || token != initGeneration || !initializing) {
                return;
            }
            initOaidGate = null;
            initStage = "sdk";
            Log.i(TAG, "Calling vendor initSDK");
            try {
                sdk().initSDK(activity, new LRMasterInitCallBack() {
                    @Override public void onInitSuccess() {
                        MAIN.post(() -> settleInitialization(generation, token, true));
                    }
                    @Override public void onInitFail() {
                        MAIN.post(() -> settleInitialization(generation, token, false));
                    }
                });
            } catch (Exception | LinkageError error) {
                Log.e(TAG, "initSDK threw " + error.getClass().getSimpleName());
                settleInitialization(generation, token, false);
            }
        });
    }

    /**
     * Settles the current attempt once; stale generations or tokens, or an attempt already
     * cleared, are ignored. Waiters are copied first because complete() removes entries from
     * initWaiters. Clearing initializing beforehand stops complete() from bumping initGeneration
     * again.
     */
    private static void settleInitialization(int generation, int token, boolean success) {
        if (generation != hostGeneration || token != initGeneration || !initializing) {
            return;
        }
        initializing = false;
        initialized = success;
        cancelInitPreparation();
        Log.i(TAG, success ? "Vendor initialization succeeded" : "Vendor initialization failed");
        ArrayList<Request> waiters = new ArrayList<>(initWaiters);
        initWaiters.clear();
        for (Request waiter : waiters) {
            if (success) {
                complete(waiter, initResult());
            } else {
                fail(waiter, "SDK_INIT_FAILED", "渠道初始化失败，请重试");
            }
        }
    }

    /**
     * Cancels a gate that is still running and resets the stage label. Called when an attempt
     * settles, is abandoned, or the host unbinds.
     */
    private static void cancelInitPreparation() {
        if (initOaidGate != null) initOaidGate.cancel();
        initOaidGate = null;
        initStage = "idle";
    }

    /**
     * A silent login always reports not logged in, matching supportsCachedLogin false. An
     * interactive login is refused while another login or an ad is active. Otherwise it clears
     * identity and holds the login slot until the SDK answers. On success the auth code is stored
     * for completeLoginVerification and returned with the openId; a blank code fails as
     * LOGIN_EMPTY.
     */
    private static void login(Request request, boolean silent) {
        if (silent) {
            complete(request, json("success", true, "isLogin", false));
            return;
        }
        if (loginInFlight != null) {
            fail(request, "LOGIN_PENDING", "正在登录，请完成或关闭登录窗口");
            return;
        }
        if (ad != null) {
            fail(request, "AD_SHOWING", "请先关闭广告，再登录");
            return;
        }
        clearIdentity();
        loginInFlight = request;
        sdk().login(activity, new LRMasterCallBack<LRMasterGotUserInfo>() {
            @Override public void onSuccess(LRMasterGotUserInfo info) {
                runLoginCallback(() -> {
                    // The slot is released before the live check, so even a stale result frees it
                    // for the next login.
                    if (loginInFlight != request) return;
                    loginInFlight = null;
                    if (!live(request)) return;
                    String code = info == null ? "" : info.getAuthCode();
                    if (code == null || code.trim().isEmpty()) {
                        fail(request, "LOGIN_EMPTY", "登录凭据不完整，请重试");
                        return;
                    }
                    authCode = code;
                    authOwner = request.owner;
                    // A role-reporting failure is only logged; the login result is still sent.
                    try { roles.sdkLogin(activity); }
                    catch (Exception | LinkageError error) {
                        Log.w(TAG, "SDK LOGIN reporting failed");
                    }
                    complete(request, json("success", true, "platform", "bradanex", "auth_code", code,
                        "openId", info.getOpenid() == null ? "" : info.getOpenid()));
                });
            }

            @Override public void onFailed(LRMasterErrorInfo error) {
                MAIN.post(() -> {
                    if (loginInFlight != request) return;
                    loginInFlight = null;
                    // The SDK's own error message, when one is given, reaches the game as errMsg.
                    fail(request, "LOGIN_FAILED", error == null ? "登录失败，请重试" : error.getErrorMsg());
                });
            }
        });
    }

    // Runs the callback directly when already on the main thread, otherwise posts it there.
    private static void runLoginCallback(Runnable callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) callback.run();
        else MAIN.post(callback);
    }

    /**
     * Identity is cleared before the SDK call, so verification is gone even if logout fails. On
     * success it answers the request, then sends a notice on __native_compliance__ to the same
     * runtime.
     */
    private static void logout(Request request) {
        clearIdentity();
        sdk().logout(activity, new LRMasterCallBack<String>() {
            @Override public void onSuccess(String info) {
                MAIN.post(() -> {
                    if (!live(request)) return;
                    complete(request, json("success", true));
                    deliver("__native_compliance__", json("runtimeId", request.owner,
                        "code", 0, "errMsg", "已退出账号，请重新登录"), request.generation, request.owner);
                });
            }

            @Override public void onFailed(LRMasterErrorInfo error) {
                // fail() still checks live(), so a failure for a stale request is dropped.
                MAIN.post(() -> fail(request, "LOGOUT_FAILED", "退出账号未完成，请重试"));
            }
        });
    }

    /**
     * Reads a raw value from the application's manifest meta-data. A lookup error or a missing
     * bundle yields null, which initialize treats as invalid configuration.
     */
    private static Object metadataValue(String name) {
        try {
            ApplicationInfo info = activity.getPackageManager()
                .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.get(name);
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Runs a single reward-ad session. It needs a verified user, and swaps the request's 110 s
     * watchdog for a 45 s load timer. On load code 200 it shows the ad with a 15 s timer, which
     * stops once an event marks the ad shown. The extra string passes the request id, user id and
     * scene to both SDK calls.
     */
    private static void showRewardAd(Request request, JSONObject params) {
        if (ad != null) {
            fail(request, "AD_BUSY", "广告正在展示，请稍后重试");
            return;
        }
        if (!verified || userId.isEmpty()) {
            fail(request, "LOGIN_REQUIRED", "请先完成登录，再观看广告");
            return;
        }
        AdRequest next = new AdRequest(request);
        ad = next;
        String extra = json("requestId", request.id, "userId", userId,
            "scene", params.optString("scene")).toString();
        // The ad timers take over, but the request stays in pending, so cancel() and live() still
        // apply.
        cancelTimeout(request);
        next.timer = () -> {
            if (ad == next && !next.shown) {
                finishAd(next, false, "广告准备超时，请重试");
            }
        };
        MAIN.postDelayed(next.timer, 45000);
        sdk().loadRewardVideoAd(activity, extra, (code, loadMessage) -> MAIN.post(() -> {
            if (ad != next || next.request.generation != hostGeneration) return;
            // Only load codes -1 and 200 are acted on. showRequested stops a repeated 200 from
            // showing the ad twice.
            if (code == -1) {
                finishAd(next, false, "广告加载失败，请重试");
            } else if (code == 200 && !next.showRequested) {
                // Do not show an ad for a request that went stale while loading.
                if (!live(request)) { clearAd(); return; }
                // Load succeeded: the 45 s load timeout is replaced by a 15 s show timeout.
                next.showRequested = true;
                MAIN.removeCallbacks(next.timer);
                MAIN.postDelayed(next.timer, 15000);
                try {
                    sdk().showRewardVideoAd(activity, extra,
                        (event, eventMessage) -> MAIN.post(() -> onAdEvent(next, event)));
                } catch (Exception failure) {
                    finishAd(next, false, "广告展示失败，请重试");
                }
            }
        }));
    }

    /**
     * Folds SDK show events into the session flags. Events 207, 203 and 205 set shown and stop the
     * timeout; 204 sets rewarded; 201 closes the session once; -1 sets failed. Events for a
     * cleared session, or for one from an old host, are ignored.
     */
    private static void onAdEvent(AdRequest current, int event) {
        if (ad != current || current.request.generation != hostGeneration) return;
        if (event == 207 || event == 203 || event == 205) {
            current.shown = true;
            MAIN.removeCallbacks(current.timer);
        } else if (event == 204) {
            current.rewarded = true;
            if (current.closed) finishAd(current, !current.failed, "");
        } else if (event == 201) {
            if (current.closed) return;
            current.closed = true;
            MAIN.removeCallbacks(current.timer);
            // Example: events 207, 204 then 201 finish at close with rewarded true. Events 207
            // then 201 start the grace timer: a 204 within 1.5 s finishes rewarded, otherwise the
            // grace runnable reports success with rewarded false.
            if (current.rewarded || current.failed) {
                finishAd(current, !current.failed, "");
            } else {
                // The reward event may still arrive after close; wait 1.5s,
                // otherwise settle as a not-rewarded close.
                current.grace = () -> finishAd(current, true,
                    "请完整观看广告后领取奖励");
                MAIN.postDelayed(current.grace, 1500);
            }
        } else if (event == -1) {
            current.failed = true;
            // A failure before the ad is shown, or after it closes, ends the session now. A
            // failure during the show is remembered and makes the close report success false.
            if (!current.shown || current.closed) {
                finishAd(current, false, "广告展示失败，请重试");
            }
        }
    }

    /**
     * Ends the session only if it is still current, clearing its timers first so no second result
     * follows. rewarded is reported true only together with success.
     */
    private static void finishAd(AdRequest current, boolean success, String message) {
        if (ad != current) return;
        clearAd();
        complete(current.request, json("success", success,
            "rewarded", success && current.rewarded, "errMsg", message, "platform", "bradanex"));
    }

    /**
     * Removes both timers before dropping the session, so neither fires later; their own checks
     * against ad also stop them.
     */
    private static void clearAd() {
        if (ad == null) return;
        if (ad.timer != null) MAIN.removeCallbacks(ad.timer);
        if (ad.grace != null) MAIN.removeCallbacks(ad.grace);
        ad = null;
    }

    private static void cancelTimeout(Request request) {
        if (request.timer != null) MAIN.removeCallbacks(request.timer);
        request.timer = null;
    }

    /**
     * Removes a request without replying. If it was the last init waiter, the running attempt is
     * abandoned by bumping initGeneration. An ad it owns is dropped only before show is requested;
     * after that the session runs on until SDK events finish it.
     */
    private static void cancel(String requestId) {
        Request request = pending.remove(requestId);
        if (request == null) return;
        cancelTimeout(request);
        initWaiters.remove(request);
        if (initializing && initWaiters.isEmpty()) {
            initializing = false;
            initGeneration++;
            cancelInitPreparation();
        }
        if (ad != null && ad.request == request && !ad.showRequested) clearAd();
    }

    private static void cancelAll() {
        // Iterates over a copy because cancel() removes entries from pending.
        for (String id : new ArrayList<>(pending.keySet())) cancel(id);
    }

    /**
     * Error payload: success false, plus a code and an errMsg.
     */
    private static void fail(Request request, String code, String message) {
        complete(request, json("success", false, "code", code, "errMsg", message));
    }

    /**
     * The single exit for answers. Requests that are no longer live are dropped; otherwise the
     * request is removed from pending and initWaiters and its timeout is cancelled. A running init
     * is abandoned when its last waiter is answered, as in cancel().
     */
    private static void complete(Request request, JSONObject payload) {
        if (!live(request)) return;
        pending.remove(request.id);
        cancelTimeout(request);
        initWaiters.remove(request);
        if (initializing && initWaiters.isEmpty()) {
            initializing = false;
            initGeneration++;
            cancelInitPreparation();
        }
        deliver(request.id, payload, request.generation, request.owner);
    }

    /**
     * Builds a script that calls the JS callback with the id and with the payload serialized as a
     * string, both quoted by JSONObject.quote. It runs on the game thread and is skipped if the
     * host generation or runtime changed in between.
     */
    private static void deliver(String callbackId, JSONObject payload, int generation, String target) {
        final String script = "if(typeof window.__nativeSdkCallback==='function')window.__nativeSdkCallback("
            + JSONObject.quote(callbackId) + "," + JSONObject.quote(payload.toString()) + ");";
        CocosHelper.runOnGameThread(() -> {
            if (hostGeneration == generation && runtime.equals(target)) {
                CocosJavascriptJavaBridge.evalString(script);
            }
        });
    }

    /**
     * Builds an object from alternating key/value arguments; for example, json("a", 1, "b", true)
     * gives {"a":1,"b":true}. An odd argument count, or a failing put, surfaces as
     * IllegalArgumentException.
     */
    private static JSONObject json(Object... values) {
        JSONObject object = new JSONObject();
        try {
            for (int index = 0; index < values.length; index += 2) {
                object.put(values[index].toString(), values[index + 1]);
            }
        } catch (Exception error) {
            throw new IllegalArgumentException("Invalid bridge response");
        }
        return object;
    }

    /**
     * Snapshot of one call. owner and generation are read from the statics at construction, so
     * they pin the runtime and host the call belongs to.
     */
    private static final class Request {
        final String id;
        final String owner = runtime;
        final int generation = hostGeneration;
        /**
         * Watchdog runnable, or null once it is cancelled or handed over to an ad session.
         */
        Runnable timer;

        Request(String id) { this.id = id; }
    }

    /**
     * State of one reward-ad session. onAdEvent sets shown, rewarded, failed and closed;
     * showRequested guards against a second show.
     */
    private static final class AdRequest {
        final Request request;
        Runnable timer;
        Runnable grace;
        boolean shown;
        boolean rewarded;
        boolean failed;
        boolean closed;
        boolean showRequested;

        AdRequest(Request request) { this.request = request; }
    }
}
