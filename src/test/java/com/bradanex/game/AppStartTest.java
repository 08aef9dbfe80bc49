/*
 * Checks the app's start path: the application object is BradanexApplication and the launcher
 * intent for the package opens BradanexSplashActivity. After the splash is set up and the main
 * looper runs five seconds ahead, the splash must have started AppActivity and be finishing, and
 * AppActivity must set up from that intent without finishing.
 */
package com.bradanex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cocos.game.AppActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherSplashLeadsToTheGameActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BradanexApplication);
        // Null here would mean the package declares no launcher activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.torlanex.tap");
        assertEquals(BradanexSplashActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<BradanexSplashActivity> splash =
                Robolectric.buildActivity(BradanexSplashActivity.class, launch).setup();
        // Runs main-thread tasks due within five seconds; a splash delay longer than that leaves
        // no started activity to read below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Intent started = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // The intent the splash sent is reused, so AppActivity sees the same extras as on a real
        // start.
        AppActivity game = Robolectric.buildActivity(AppActivity.class, started).setup().get();
        assertTrue(!game.isFinishing());
    }
}
