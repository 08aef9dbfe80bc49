package com.qc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.jalmezo.master.callback.LRMasterInitCallBack;
import com.jalmezo.master.utils.SdkInitUtil;
import com.qc.qcloginsdk.INAPI;
import com.qc.qcloginsdk.utils.BaseUtil;
import com.qc.qcsmallsdk.QcSmallApi;
import com.qc.qcsmallsdk.login.LoginModel;

import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the QC tests: the channel init, a login through the login dialog, the click guard. */
public final class QcTestSupport {

    /** The channel init as the master SDK runs it: QC settings from the manifest, nobody logged in. */
    public static void init(Activity activity) {
        LoginModel.userInfo = null;
        INAPI.floatViewManager = null;
        SdkInitUtil.init(activity, "bradanex", "1", new LRMasterInitCallBack() {
            @Override
            public void onInitSuccess() {
            }

            @Override
            public void onInitFail() {
            }
        });
        clearClickGuard();
    }

    /** Logs in through the account login dialog: account, password, agreement ticked, login. */
    public static void login(Activity activity, String account) {
        QcSmallApi.login(activity, (code, data) -> { });
        submitLogin(activity, ShadowDialog.getLatestDialog(), account);
    }

    /** Fills the shown account login dialog and taps its login button. */
    public static void submitLogin(Activity activity, Dialog dialog, String account) {
        type(dialog.findViewById(id(activity, "item_username")), account);
        type(dialog.findViewById(id(activity, "item_password")), "pw123456");
        dialog.findViewById(id(activity, "agreement_btn")).performClick();
        dialog.findViewById(id(activity, "btn_login")).performClick();
        idle();
    }

    public static void type(View item, String text) {
        ((EditText) item.findViewById(id(item.getContext(), "et_content"))).setText(text);
    }

    public static int id(android.content.Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** BaseUtil's fast-click guard runs on wall time; this stands for a second having passed. */
    public static void clearClickGuard() {
        try {
            Field field = BaseUtil.class.getDeclaredField("lastClickTime");
            field.setAccessible(true);
            field.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
