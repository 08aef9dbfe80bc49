/*
 * Tests TestDialog, the debug panel made by createDialog(activity, null). Its record page lists
 * each submitUserInfo call in order with its role fields, and its account buttons either show a
 * toast when no switch listener is set or open a quit confirmation. tap finds a view by its exact
 * text with a recursive search of the latest dialog's decor view, clicks it and drains the main
 * looper. texts from LRMasterSDKTest flattens the text of a view tree so the page can be checked
 * with substrings.
 */
package utils;

import static com.lib.master.sdk.LRMasterSDKTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmezo.master.entity.user.LRMasterPlatformSubUserInfo;
import com.jalmezo.master.enums.LRMasterGameAction;
import com.lib.master.sdk.LRMasterApplication;
import com.lib.master.sdk.LRMasterSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TestDialogTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The count is static and outlives the app of an earlier test.
        LRMasterApplication.count = 0;
    }

    @Test
    public void testRecordListsEachSubmittedCall() {
        // Two calls with different actions and roles, so the record page must number them 1 and 2
        // in submission order.
        LRMasterSDK.getInstance().submitUserInfo(activity, LRMasterGameAction.CREATE_ROLE, role("r1", "Alpha", "3"));
        LRMasterSDK.getInstance().submitUserInfo(activity, LRMasterGameAction.LEVEL_UP, role("r2", "Beta", "5"));

        TestDialog.createDialog(activity, null).show();
        // Opens the record page, which becomes the latest dialog read below.
        tap("测试记录");
        String text = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        int first = text.indexOf("调用次数:第1次");
        int second = text.indexOf("调用次数:第2次");
        assertTrue(text, first >= 0 && second > first);
        // Cutting the text at the second heading keeps each record's fields apart, so the role of
        // one record cannot satisfy the checks for the other.
        String one = text.substring(first, second);
        String two = text.substring(second);
        assertTrue(one, one.contains("action:CREATE_ROLE") && one.contains("roleId:r1")
                && one.contains("roleName:Alpha") && one.contains("gameLevel:3") && one.contains("屏幕状态：竖屏")
                && one.contains("当前环境：测试环境"));
        assertTrue(two, two.contains("action:LEVEL_UP") && two.contains("roleId:r2")
                && two.contains("roleName:Beta") && two.contains("gameLevel:5"));
        // The page header carries the game id and the name of the recorded interface.
        assertTrue(text, text.contains("GameId: 10086") && text.contains("接口:submitUserInfo"));
    }

    @Test
    public void switchWithoutListenerToastsAndLogoutShowsTheQuitDialog() {
        LRMasterSDK.getInstance().switchCallback = null;
        TestDialog dialog = TestDialog.createDialog(activity, null);
        dialog.show();
        tap("切换账号");
        // The panel closes even when no listener is set; the toast then asks for the listener to
        // be set.
        assertFalse(dialog.isShowing());
        assertEquals("请调用setFloatViewSwitchAccountListener接口", ShadowToast.getTextOfLatestToast());

        // The first panel is closed, so a new one is built for the logout button.
        TestDialog.createDialog(activity, null).show();
        tap("退出账号");
        AlertDialog quit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("退出", quit.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Only cancel here: the dialog's quit exits the process.
        quit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the dismissal, which is posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(quit.isShowing());
    }

    private static LRMasterPlatformSubUserInfo role(String roleId, String roleName, String level) {
        return new LRMasterPlatformSubUserInfo.Builder().setRoleId(roleId).setRoleName(roleName)
                .setGameLevel(level).setZoneId("s1").build();
    }

    private static void tap(String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches when its
        // characters are the same.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Searches depth first; the first match in child order wins, and null means no view in
        // this subtree has the text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
