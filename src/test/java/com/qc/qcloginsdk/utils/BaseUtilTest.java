/*
 * Checks BaseUtil's static helpers on their own: handing off to QQ and the browser, debug-gated
 * logging, agreement and support url building, and the one-second click guard. After
 * QcTestSupport.init the app id is 10086, as the expected urls show. Logging in partway through
 * the url test switches getKfUrl from the tourist form to the account form. setDebug is a global
 * flag, so the logging test restores it in finally.
 */
package com.qc.qcloginsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.qc.QcTestSupport;
import com.qc.qcbasecompose.utils.HashUtils;
import com.qc.qcsmallsdk.QcSdkInfo;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** BaseUtil calls, and the rules: URLs and the click guard. */
@RunWith(RobolectricTestRunner.class)
public class BaseUtilTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        QcTestSupport.init(activity);
    }

    @Test
    public void qqAndBrowserAreHandedToOtherApps() {
        // An empty QQ number returns without a toast or a launch.
        BaseUtil.startQQ(activity, "");
        assertNull(ShadowToast.getLatestToast());
        // Nothing in Robolectric resolves the QQ launch, so a toast appears and no activity
        // starts.
        BaseUtil.startQQ(activity, "123456");
        assertEquals("无法拉起客服QQ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        BaseUtil.gotoBrowser(activity, "https://qc.example/news");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://qc.example/news", view.getDataString());
    }

    @Test
    public void logsAreWrittenOnlyAfterSetDebug() {
        BaseUtil.e("QcLogTest", "hidden");
        assertTrue(ShadowLog.getLogsForTag("QcLogTest").isEmpty());
        BaseUtil.setDebug(true);
        try {
            BaseUtil.e("QcLogTest", "shown");
            // A null message is logged as fixed text instead of being dropped.
            BaseUtil.i("QcLogTest", null);
            assertEquals(Arrays.asList("shown", "The message is null!"),
                    ShadowLog.getLogsForTag("QcLogTest").stream().map(l -> l.msg).toList());
        } finally {
            BaseUtil.setDebug(false);
        }
    }

    @Test
    public void agreementAndSupportUrlsCarryAppIdAndSign() {
        // The three agreement urls share one sign, the md5 of the app id followed by the secret.
        String sign = HashUtils.md5("10086" + "demo-secret");
        assertEquals("https://qc.example/user/1_user_agreement.html?appid=10086&sign=" + sign, BaseUtil.getUserUrl());
        assertEquals("https://qc.example/privacy/1_privacy_policy.html?appid=10086&sign=" + sign, BaseUtil.getPrivacyUrl());
        assertEquals("https://qc.example/children/1_privacy_guide_children.html?appid=10086&sign=" + sign, BaseUtil.getChildrenUrl());
        // An empty project id drops the numbered prefix from the privacy page name.
        QcSdkInfo.setProjectId("");
        assertEquals("https://qc.example/privacy/privacy_policy.html?appid=10086&sign=" + sign, BaseUtil.getPrivacyUrl());

        String tourist = BaseUtil.getKfUrl(activity);
        // The time is generated per call, so it is pulled out of the url before the expected url
        // is rebuilt.
        String time = tourist.replaceAll(".*&time=(\\d+)&.*", "$1");
        // As a tourist the url carries an empty touristId, and the sign leaves out any account.
        assertEquals("https://support.example/mobile/?appId=10086&touristId=&time=" + time
                + "&sign=" + HashUtils.md5("KF_SALT_PLACEHOLDER" + time + "10086"), tourist);
        QcTestSupport.login(activity, "player01");
        String user = BaseUtil.getKfUrl(activity);
        time = user.replaceAll(".*&time=(\\d+)&.*", "$1");
        // Once logged in, the account replaces touristId and is appended to the signed string.
        assertEquals("https://support.example/mobile/?appId=10086&account=player01&time=" + time
                + "&sign=" + HashUtils.md5("KF_SALT_PLACEHOLDER" + time + "10086" + "player01"), user);
    }

    @Test
    public void fastClicksWithinASecondAreRejected() throws InterruptedException {
        // The first call passes and records its time, an immediate second call is rejected, and
        // after 1001 ms of real time a call passes again.
        assertFalse(BaseUtil.isFastClick());
        assertTrue(BaseUtil.isFastClick());
        Thread.sleep(1001);
        assertFalse(BaseUtil.isFastClick());
    }
}
