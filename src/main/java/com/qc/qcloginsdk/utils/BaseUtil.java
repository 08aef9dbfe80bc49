/*
 * Provides switchable Android logging plus helpers that build signed web URLs for the customer
 * service, privacy, user agreement and children's guide pages, launch external browser and chat
 * intents, and debounce clicks. Every d, i, w and e overload and the logDebugMsg/logErrorMsg
 * wrappers pass through one private log method. That method prints nothing until setDebug(true)
 * has been called, because the DEBUG flag starts false. The URL builders read app id, secret and
 * project id from QcSdkInfo, or the current user and uid from UserDao and SmallManager, and add an
 * MD5 sign. Static state is shared process-wide: the debug flag and the last accepted click time.
 */
package com.qc.qcloginsdk.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.qc.qcbasecompose.utils.HashUtils;
import com.qc.qcloginsdk.db.UserDao;
import com.qc.qcsmallsdk.QcSdkInfo;
import com.qc.qcsmallsdk.login.UserInfo;
import com.qc.qcsmallsdk.small.Constant;
import com.qc.qcsmallsdk.small.SmallManager;
import com.qc.qcsmallsdk.utils.SysTools;

public class BaseUtil {
    /**
     * Substituted for a null message so Log never receives null text.
     */
    private static final String DEFAULT_MSG = "The message is null!";

    private static final String DEFAULT_TAG = "BaseUtil";

    /**
     * Master switch for every logging overload; it is false by default, so all logs stay silent
     * until setDebug(true).
     */
    private static boolean DEBUG = false;

    private static boolean inited = false;

    public static void configLog() {
        inited = true;
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg, false, null);
    }

    /**
     * A non-null throwable turns on stack-trace printing with that throwable, while null logs only
     * the plain message.
     */
    public static void d(String tag, String msg, Throwable ex) {
        log(Log.DEBUG, tag, msg, ex != null, ex);
    }

    /**
     * With withStackTrace true and no throwable, log creates a fresh Throwable so the trace shows
     * the caller's call site.
     */
    public static void d(String tag, String msg, boolean withStackTrace) {
        log(Log.DEBUG, tag, msg, withStackTrace, null);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg, false, null);
    }

    public static void e(String tag, String msg, Throwable ex) {
        log(Log.ERROR, tag, msg, ex != null, ex);
    }

    public static void e(String tag, String msg, boolean withStackTrace) {
        log(Log.ERROR, tag, msg, withStackTrace, null);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg, false, null);
    }

    public static void i(String tag, String msg, Throwable ex) {
        log(Log.INFO, tag, msg, ex != null, ex);
    }

    public static void i(String tag, String msg, boolean withStackTrace) {
        log(Log.INFO, tag, msg, withStackTrace, null);
    }

    /**
     * Resolves a null tag or message to the defaults, then picks the Log method matching priority;
     * a priority that matches no case is dropped silently.
     */
    private static void log(int priority, String tag, String msg, boolean printStackTrace, Throwable tr) {
        if (!inited) {
            configLog();
        }

        // Returns before any tag or message handling, so a disabled logger only pays for this
        // check.
        if (!DEBUG) {
            return;
        }
        if (tag == null) {
            tag = DEFAULT_TAG;
        }

        if (msg == null) {
            msg = DEFAULT_MSG;
        }

        switch (priority) {
            case Log.DEBUG:
                // new Throwable() only captures the current stack when the caller asked for a
                // trace without supplying an exception.
                if (printStackTrace) {
                    Log.d(tag, msg, tr != null ? tr : new Throwable());
                } else {
                    Log.d(tag, msg);
                }
                break;
            case Log.ERROR:
            case Log.ASSERT:
                if (printStackTrace) {
                    Log.e(tag, msg, tr != null ? tr : new Throwable());
                } else {
                    Log.e(tag, msg);
                }
                break;
            case Log.INFO:
                if (printStackTrace) {
                    Log.i(tag, msg, tr != null ? tr : new Throwable());
                } else {
                    Log.i(tag, msg);
                }
                break;
            case Log.VERBOSE:
                if (printStackTrace) {
                    Log.v(tag, msg, tr != null ? tr : new Throwable());
                } else {
                    Log.v(tag, msg);
                }
                break;
            case Log.WARN:
                if (printStackTrace) {
                    Log.w(tag, msg, tr != null ? tr : new Throwable());
                } else {
                    Log.w(tag, msg);
                }
                break;
        }
    }

    public static void logDebugMsg(String tag, String msg) {
        d(tag, msg);
    }

    public static void logDebugMsg(String tag, String msg, Exception e) {
        d(tag, msg, e);
    }

    public static void logErrorMsg(String tag, String msg) {
        e(tag, msg);
    }

    public static void logErrorMsg(String tag, String msg, Exception e) {
        e(tag, msg, e);
    }

    /**
     * Global toggle read on every log call; it takes effect from the next call.
     */
    public static void setDebug(boolean debug) {
        DEBUG = debug;
    }

    public static void w(String tag, String msg) {
        log(Log.WARN, tag, msg, false, null);
    }

    public static void w(String tag, String msg, Throwable ex) {
        log(Log.WARN, tag, msg, ex != null, ex);
    }

    public static void w(String tag, String msg, boolean withStackTrace) {
        log(Log.WARN, tag, msg, withStackTrace, null);
    }

    /**
     * 用浏览器打开链接
     *
     * @param context 上下文
     * @param url     跳转地址
     */
    public static void gotoBrowser(Activity context, String url) {
        // Any failure, such as no installed app being able to handle the URI, is caught and
        // printed rather than thrown to the caller.
        try {
            Uri uri = Uri.parse(url);
            Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(webIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取客服链接
     */
    public static String getKfUrl(Activity context) {
        //获取cpUserId
        UserInfo userInfo = UserDao.getInstance(context).getCurUser();
        // Stays null when no user is stored, which routes the request to the tourist branch below.
        String cpUserid = null;
        if (userInfo != null) {
            cpUserid = userInfo.getUser_account();
        }
        String appid = SmallManager.getInstance().getAppId();
        // Timestamp in whole seconds, e.g. 1700000123456 ms becomes "1700000123"; the same string
        // is hashed and sent, so the two must stay in step.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String sign;
        String url;
        // TextUtils.isEmpty treats both null and "" as missing, so a user with a blank account
        // also takes the tourist path.
        if (!TextUtils.isEmpty(cpUserid)) {
            // The sign is the MD5 of a fixed salt followed by time, app id and account in that
            // order; reordering the concatenation changes the hash.
            sign = SysTools.md5("KF_SALT_PLACEHOLDER" + time + appid + cpUserid);
            url = "https://support.example/mobile/" + "?appId=" + appid + "&account=" + cpUserid + "&time=" + time + "&sign=" + sign;
        } else {
            //游客
            String uid = SmallManager.getInstance().getUid();
            sign = SysTools.md5("KF_SALT_PLACEHOLDER" + time + appid + uid);
            url = "https://support.example/mobile/" + "?appId=" + appid + "&touristId=" + uid + "&time=" + time + "&sign=" + sign;
        }
        return url;
    }

    /**
     * 拉起qq客服
     *
     * @param qq qq号
     */
    public static void startQQ(Activity activity, String qq) {
        try {
            // A null number throws here; the exception is caught below and only printed.
            if (qq.equals("")) {
                return;
            }

            String url;
            // Any value containing "http" is treated as a ready-made link and opened as is, while
            // a bare number is wrapped in the chat scheme URI.
            if (qq.contains("http")) {
                url = qq;
            } else {
                url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1";//uin是发送过去的qq号码
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // resolveActivity first checks that some installed app handles the URI, so the user
            // gets a toast instead of a failed launch.
            ComponentName cn = intent.resolveActivity(activity.getPackageManager());
            if (cn != null) {
                activity.startActivity(intent);
            } else {
                ToastUtils.show(activity, "无法拉起客服QQ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void joinQQGroup(Activity activity, String key) {
        try {
            // An empty key returns quietly, and every exception in this method is swallowed
            // without logging.
            if (key.equals("")) {
                return;
            }
            Intent intent = new Intent();
            // The key is appended after an already percent-encoded inner URL, so it must itself be
            // URL-safe.
            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
            ComponentName cn = intent.resolveActivity(activity.getPackageManager());
            if (cn != null) {
                activity.startActivity(intent);
            } else {
                ToastUtils.show(activity, "无法拉起QQ");
            }
        } catch (Exception e) {
        }
    }

    /**
     * 获取隐私协议url
     */
    public static String getPrivacyUrl() {
        String privacyUrl;
        // Without a project id the fixed default page is used; with one, the page path is built
        // from the project id.
        String projectId = QcSdkInfo.getProjectId();
        if (TextUtils.isEmpty(projectId)) {//没拿到project_id 使用默认的隐私协议
            // Every variant signs with the MD5 of the app id followed by the app secret, e.g.
            // appId "a1" hashes "a1" + secret.
            privacyUrl = String.format(
                    Constant.URL_PRIVACY + "?appid=%s&sign=%s",
                    QcSdkInfo.getAppId(), HashUtils.md5(QcSdkInfo.getAppId() + QcSdkInfo.getAppSecret())
            );
        } else {
            // Strategy "1" nests the file under a project folder and names it by app id: projectId
            // "p1" and appId "a1" give /privacy/p1/a1_privacy_policy.html?appid=a1&sign=..., while
            // any other strategy gives /privacy/p1_privacy_policy.html?appid=a1&sign=....
            if (QcSdkInfo.getUrlStrategy().equals("1")) {
                privacyUrl = String.format(
                        Constant.URL_HTTP_BASE + "/privacy/%s/%s_privacy_policy.html?appid=%s&sign=%s",
                        projectId, QcSdkInfo.getAppId(), QcSdkInfo.getAppId(), HashUtils.md5(QcSdkInfo.getAppId() + QcSdkInfo.getAppSecret())
                );
            } else {
                privacyUrl = String.format(
                        Constant.URL_HTTP_BASE + "/privacy/%s_privacy_policy.html?appid=%s&sign=%s",
                        projectId, QcSdkInfo.getAppId(), HashUtils.md5(QcSdkInfo.getAppId() + QcSdkInfo.getAppSecret())
                );
            }

        }

        return privacyUrl;
    }


    /**
     * 获取用户协议url
     */
    public static String getUserUrl() {
        String userUrl;
        String projectId = QcSdkInfo.getProjectId();
        // Same pattern as getPrivacyUrl but with a single project-based path, e.g.
        // /user/p1_user_agreement.html, and no strategy switch.
        if (TextUtils.isEmpty(projectId)) {//没拿到project_id 使用默认的用户协议
            userUrl = String.format(
                    Constant.URL_AGREEMENT + "?appid=%s&sign=%s",
                    QcSdkInfo.getAppId(), HashUtils.md5(QcSdkInfo.getAppId() + QcSdkInfo.getAppSecret())
            );
        } else {
            userUrl = String.format(
                    Constant.URL_HTTP_BASE + "/user/%s_user_agreement.html?appid=%s&sign=%s",
                    projectId, QcSdkInfo.getAppId(), HashUtils.md5(QcSdkInfo.getAppId() + QcSdkInfo.getAppSecret())
            );
        }

        return userUrl;
    }


    /**
     * 获取儿童个人信息保护指南url
     */
    public static String getChildrenUrl() {
        String childrenUrl;
        String projectId = QcSdkInfo.getProjectId();
        // Falls back to the default children's page when no project id is set; otherwise the path
        // is /children/<projectId>_privacy_guide_children.html with the same appid and sign query.
        if (TextUtils.isEmpty(projectId)) {//没拿到project_id 使用默认的儿童个人信息保护指南
            childrenUrl = String.format(
                    Constant.URL_CHILDREN + "?appid=%s&sign=%s",
                    QcSdkInfo.getAppId(), HashUtils.md5(QcSdkInfo.getAppId() + QcSdkInfo.getAppSecret())
            );
        } else {
            childrenUrl = String.format(
                    Constant.URL_HTTP_BASE + "/children/%s_privacy_guide_children.html?appid=%s&sign=%s",
                    projectId, QcSdkInfo.getAppId(), HashUtils.md5(QcSdkInfo.getAppId() + QcSdkInfo.getAppSecret())
            );
        }
        return childrenUrl;
    }


    /**
     * Unlike the pages above, this link carries no query or signature.
     */
    public static String getDeleteAccountUrl() {
        return Constant.URL_HTTP_BASE + "/cancel_account.html";
    }


    /**
     * Time of the last click accepted as not fast; it is updated only when a click passes.
     */
    private static long lastClickTime = 0L;
    private static final int FAST_CLICK_DELAY_TIME = 1000;

    /**
     * Returns true for a click within one second of the last accepted one. If a click is accepted
     * at 5000 ms, a click at 5600 ms is fast and leaves the mark at 5000. A click at 6000 ms is
     * not fast, since 1000 is not below 1000, and it moves the mark to 6000.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if ( time - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
