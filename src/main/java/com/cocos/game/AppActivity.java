/*
 * Hosts the game and passes each Android lifecycle event to the LRMasterSDK singleton, along with
 * new intents, activity results, configuration changes, saved state and permission results.
 * onCreate initialises the SDK for this activity and then binds BradanexBridge. onDestroy undoes
 * these steps in the reverse order. exitChannel runs the channel's quit flow, and only the quit
 * branch releases the SDK and closes the activity.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.bradanex.game.BradanexBridge;
import com.jalmezo.master.callback.LRMasterQuitCallBack;
import com.lib.master.sdk.LRMasterSDK;

/**
 * The game activity. The engine renders the game; this activity forwards its lifecycle to the
 * channel SDK and binds the script bridge.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so the activity is fully set up before the SDK receives it.
        super.onCreate(savedInstanceState);
        // onCreate is relayed before initGameActivity, and both come before the bridge is bound.
        LRMasterSDK.getInstance().onCreate(this);
        LRMasterSDK.getInstance().initGameActivity(this);
        BradanexBridge.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LRMasterSDK.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LRMasterSDK.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LRMasterSDK.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LRMasterSDK.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LRMasterSDK.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors onCreate in reverse: the bridge first, then the SDK, and
        // super.onDestroy last.
        BradanexBridge.unbind(this);
        LRMasterSDK.getInstance().onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LRMasterSDK.getInstance().onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LRMasterSDK.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LRMasterSDK.getInstance().onConfigurationChanged(this, newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LRMasterSDK.getInstance().onSaveInstanceState(this, outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Unlike the other relays, this one passes no activity to the SDK.
        LRMasterSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Shows the channel's quit dialog. Quit releases the SDK and closes the game; cancel keeps it.
     */
    public void exitChannel() {
        LRMasterSDK.getInstance().quit(this, new LRMasterQuitCallBack() {
            @Override
            public void quit() {
                // The SDK is destroyed before finish, so it is released while the activity is
                // still alive.
                LRMasterSDK.getInstance().destroySDK(AppActivity.this);
                finish();
            }

            @Override
            public void cancel() {
            }
        });
    }
}
