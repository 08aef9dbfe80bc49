/*
 * Drives LRSplashActivity through its timed consent flow. The splash image shows first, the
 * consent AlertDialog appears between 1400 and 1600 ms of main looper time, and the answer decides
 * whether the app goes on into AppActivity. Consent is stored as "firstInit" in SharePreUtils.
 * When it is already true, the game starts after the same wait without waiting for an answer. wait
 * advances the paused looper clock instead of sleeping, so these timings are exact.
 */
package splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.cocos.game.AppActivity;
import com.qc.qcbasecompose.utils.SharePreUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The splash, the privacy consent and what it starts. */
@RunWith(RobolectricTestRunner.class)
public class LRSplashActivityTest {

    private static LRSplashActivity start() {
        // setup takes the activity through create, start and resume, which posts the timed steps.
        return Robolectric.buildActivity(LRSplashActivity.class).setup().get();
    }

    private static void wait(int ms) {
        // Runs every main looper task that falls due within the given time; wait(0) runs only
        // tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Intent started(LRSplashActivity splash) {
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Asserts that the splash went on into the game activity once and closed. */
    private static void assertGoesOnIntoTheGame(LRSplashActivity splash) {
        // Reading the next started activity twice proves the game was started exactly once.
        assertEquals(AppActivity.class.getName(), started(splash).getComponent().getClassName());
        assertNull(started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingConsentKeepsTheSplashAndLogsTheDenial() {
        LRSplashActivity splash = start();
        ImageView image = splash.findViewById(splash.getResources().getIdentifier("iv_splash", "id", splash.getPackageName()));
        int portrait = splash.getResources().getIdentifier("p_splash", "drawable", splash.getPackageName());
        // The image's bitmap must come from the portrait splash drawable resource.
        assertEquals(portrait, shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromResId());
        wait(1400);
        // At 1400 ms no dialog is shown yet; after 200 ms more it is, which pins the delay inside
        // that window.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        wait(200);
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(consent.isShowing());

        consent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        wait(0);
        // A denial is logged under the tag "tag" and is not stored as consent.
        assertTrue(ShadowLog.getLogsForTag("tag").stream().anyMatch(l -> l.msg.equals("STATUS_PRIVACY_DENY")));
        assertFalse(SharePreUtils.getBoolean("firstInit"));
        assertNull(started(splash));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void agreeingStoresTheConsentAndGoesOnIntoTheGame() {
        LRSplashActivity splash = start();
        wait(1500);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        wait(0);
        assertTrue(SharePreUtils.getBoolean("firstInit"));
        assertGoesOnIntoTheGame(splash);
    }

    @Test
    public void storedConsentGoesOnIntoTheGameWithoutAnAnswer() {
        // SharePreUtils is set up before the activity starts so that the stored flag exists when
        // the splash reads it.
        SharePreUtils.init(RuntimeEnvironment.getApplication());
        SharePreUtils.putBoolean("firstInit", true);
        LRSplashActivity splash = start();
        wait(1500);
        assertGoesOnIntoTheGame(splash);
    }

    @Test
    public void aPermissionResultIsHandedToQdSdk() {
        LRSplashActivity splash = start();
        // The request code 7 has to appear in the QdSDK log, showing the result was passed on.
        splash.onRequestPermissionsResult(7, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(ShadowLog.getLogsForTag("QdSDK").stream().anyMatch(l -> l.msg.contains("permission result 7")));
    }
}
