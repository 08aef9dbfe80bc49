// Stand-in for the reward-video ad service: a plain dialog stands for the ad; it reports shown (207), the reward (204) after 5 s of watching and close (201).
package com.jalmezo.master.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.jalmezo.master.callback.LRVideoCallBack;

public class QcMasterAdApi {
    private static final long WATCH_MS = 5000L;
    private static boolean ready;

    public static void init(Context context) {
        ready = true;
    }

    public static void loadRewardVideoAd(Activity activity, String placementId, String extra, LRVideoCallBack callBack) {
        if (!ready || placementId.isEmpty()) {
            callBack.callback(-1, "广告加载失败");
            return;
        }
        callBack.callback(200, placementId);
    }

    public static void showRewardVideoAd(Activity activity, String placementId, String extra, final LRVideoCallBack callBack) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable reward = new Runnable() {
            @Override
            public void run() {
                callBack.callback(204, "reward");
            }
        };
        new AlertDialog.Builder(activity)
                .setMessage("激励视频广告：" + placementId)
                .setCancelable(false)
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closing before the watching time is up gives no reward.
                        handler.removeCallbacks(reward);
                        callBack.callback(201, "close");
                    }
                })
                .show();
        callBack.callback(207, "show");
        handler.postDelayed(reward, WATCH_MS);
    }
}
