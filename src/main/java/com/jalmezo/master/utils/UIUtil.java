/*
 * Builds and shows a modal two-button quit prompt whose buttons report the player's choice through
 * the given callback; it keeps no state of its own.
 */
package com.jalmezo.master.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.jalmezo.master.callback.LRMasterQuitCallBack;

public class UIUtil {

    /**
     * The default quit dialog: 退出 answers quit, 取消 answers cancel.
     */
    public static void showDefaultQuit(Context context, final LRMasterQuitCallBack callBack) {
        // setCancelable(false) stops the back key and outside taps from closing the prompt, so it
        // closes only through one of its two buttons.
        new AlertDialog.Builder(context)
                .setMessage("确定要退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.quit();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.cancel();
                    }
                })
                .show();
    }
}
