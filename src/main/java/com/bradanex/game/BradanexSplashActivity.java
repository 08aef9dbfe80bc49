package com.bradanex.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cocos.game.AppActivity;
import com.lib.master.sdk.LRMasterSplashActivity;

public final class BradanexSplashActivity extends LRMasterSplashActivity {

    @Override
    public void onSplashBefore(Context context, Bundle bundle) {
    }

    /**
     * After the splash completes, starts the Cocos game Activity and closes
     * the splash Activity.
     */
    @Override
    public void onSplashFinish() {
        // If the splash Activity is already closing or destroyed, the game Activity is not
        // started.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        startActivity(new Intent(this, AppActivity.class));
        finish();
    }
}
