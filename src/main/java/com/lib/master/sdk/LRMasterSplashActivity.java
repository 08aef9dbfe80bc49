/*
 * Base activity for a launch screen: it shows a splash image chosen by orientation, runs the
 * subclass's before-hook at once and its finish-hook two seconds later. Layout, view and drawable
 * are looked up by name at runtime, so the host app must ship lr_splash, iv_splash, splash and
 * p_splash.
 */
package com.lib.master.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Shows the splash image, calls onSplashBefore, then onSplashFinish after the splash time.
 */
public abstract class LRMasterSplashActivity extends Activity {
    private static final long SPLASH_MS = 2000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier gives 0 for an unknown name, so a missing resource makes this or the
        // following calls fail.
        setContentView(getResources().getIdentifier("lr_splash", "layout", getPackageName()));
        ImageView imageView = findViewById(getResources().getIdentifier("iv_splash", "id", getPackageName()));
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Landscape uses splash; any other orientation, portrait or undefined, uses p_splash.
        imageView.setImageResource(getResources().getIdentifier(landscape ? "splash" : "p_splash", "drawable", getPackageName()));
        onSplashBefore(this, savedInstanceState);
        // The post comes after onSplashBefore returns, so the 2000 ms delay counts from the end of
        // that hook.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                onSplashFinish();
            }
        }, SPLASH_MS);
    }

    public abstract void onSplashBefore(Context context, Bundle bundle);

    public abstract void onSplashFinish();
}
