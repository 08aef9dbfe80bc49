/*
 * Defers a caller's continuation until an OAID lookup calls back, fails, or runs past a fixed
 * delay, with the work routed through a main-looper Handler. prepare posts start, which arms the
 * timeout and starts the lookup. Whichever of callback, exception or timeout reaches finish first
 * runs the continuation. cancel stops all of them.
 */
package com.bradanex.game;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jalmezo.master.utils.OAIDReflexUtil;

/**
 * Waits for the OAID callback, or a timeout, before continuing SDK
 * initialization.
 */
final class BradanexOaidGate {
    private static final String TAG = "BradanexBridge";
    private static final long WAIT_MS = 8000L;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Runnable ready;
    private boolean finished;

    private final Runnable timeout = () -> finish(true);

    private BradanexOaidGate(Runnable ready) {
        this.ready = ready;
    }

    static BradanexOaidGate prepare(Activity activity, Runnable ready) {
        BradanexOaidGate gate = new BradanexOaidGate(ready);
        MAIN.post(() -> gate.start(activity));
        return gate;
    }

    private void start(Activity activity) {
        if (finished) {
            return;
        }
        MAIN.postDelayed(timeout, WAIT_MS);
        try {
            // The result callback is reposted to the main looper, so finish runs on the same
            // thread as the timeout.
            OAIDReflexUtil.getOaid(activity, oaid -> MAIN.post(() -> finish(false)));
        } catch (Exception | LinkageError e) {
            Log.w(TAG, "OAID unavailable (" + e.getClass().getSimpleName() + ")");
            finish(true);
        }
    }

    private void finish(boolean timedOut) {
        if (finished) {
            return;
        }
        finished = true;
        MAIN.removeCallbacks(timeout);
        // A missing OAID is replaced with an empty string, so later readers of the field never see
        // null after the gate finishes.
        if (OAIDReflexUtil.OAID == null) {
            OAIDReflexUtil.OAID = "";
        }
        Log.i(TAG, timedOut
                ? "OAID wait ended; continue SDK initialization"
                : "OAID callback received; continue SDK initialization");
        // Clearing ready before running it drops the reference, so the continuation is released
        // once it has run.
        Runnable next = ready;
        ready = null;
        if (next != null) {
            next.run();
        }
    }

    void cancel() {
        finished = true;
        MAIN.removeCallbacks(timeout);
        ready = null;
    }
}
