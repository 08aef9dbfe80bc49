/*
 * Builds a debug menu dialog with three rows (test records, switch account, log out) separated by
 * 1dp gray dividers. Each row first dismisses the menu and then acts. The record row opens a
 * second dialog listing each saved user-info submission. The switch row hands the SDK's stored
 * switch callback back to the SDK. The logout row runs the platform quit flow when the platform
 * reports one. The row and divider helpers use the colors and layout parameters that the
 * constructor sets before calling them.
 */
package utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lib.master.sdk.LRMasterApplication;
import com.lib.master.sdk.LRMasterSDK;
import com.jalmezo.master.callback.LRMasterQuitCallBack;
import com.jalmezo.master.entity.user.LRMasterGotUserInfo;
import com.jalmezo.master.utils.ConfigUtil;

/**
 * The constructor is private; createDialog is the only way to get an instance.
 */
public class TestDialog extends AlertDialog {

    private Context context;
    private int white;
    private int black;
    private int gray;

    private ViewGroup.LayoutParams vgParams;
    private LinearLayout.LayoutParams llParams;
    private ScrollView scrollView;

    private TestDialog(final Context context, LRMasterGotUserInfo userInfo) {
        super(context);

        this.context = context;
        // Each menu row is full width and a fixed 45dp high, and all three rows share this one
        // params object.
        vgParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 45));
        // These params are for the vertical container that holds the rows and dividers.
        llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scrollView = new ScrollView(context);
        // The colors are read before any createTextView or createView call, because those helpers
        // use black and gray.
        black = context.getResources().getColor(android.R.color.black);
        gray = context.getResources().getColor(android.R.color.darker_gray);
        white = context.getResources().getColor(android.R.color.white);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(white);
        linearLayout.setLayoutParams(llParams);

        //测试记录
        final TextView test_record_tv = createTextView();
        test_record_tv.setText("测试记录");
        test_record_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu closes before the record dialog opens, so the two are never shown
                // together.
                dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                TextView tv = new TextView(context);
                // The record text goes into the scrollView field created in the constructor, and
                // that ScrollView becomes the new dialog's content.
                scrollView.addView(tv);
                tv.setBackgroundColor(Color.WHITE);
                tv.setTextColor(Color.BLACK);
                tv.setPadding(30, 20, 0, 10);
                tv.setTextSize(11);
                StringBuilder sb = new StringBuilder();
                // The loop runs once per submission counted in LRMasterApplication.count and reads
                // keys numbered from 1. With count 3, it reads submitUserInfo1, submitUserInfo2
                // and submitUserInfo3. With count 0, the dialog shows empty text.
                for (int i = 0; i < LRMasterApplication.count; i++) {
                    LRMasterSaveData saveData = SharedPreferencesUtil.getSaveData(context, "submitUserInfo" + (i + 1));
                    // Each block starts with the configured app id labelled GameId, then the
                    // method, then the 1-based call number.
                    sb.append("GameId: " + ConfigUtil.getAppgameAppId(context)).append("\n");
                    sb.append("接口:" + saveData.getMethod()).append("\n");
                    sb.append("调用次数:第" + (i + 1) + "次").append("\n");
                    // An isScreen value of true is labelled landscape and false portrait. Below,
                    // an isDebug value of true is labelled the test environment and false the
                    // production one.
                    if (saveData.isScreen()) {
                        sb.append("屏幕状态：横屏").append("\n");
                    } else {
                        sb.append("屏幕状态：竖屏").append("\n");
                    }

                    if (!saveData.isDebug()) {
                        sb.append("当前环境：正式环境").append("\n");
                    } else {
                        sb.append("当前环境：测试环境").append("\n");
                    }

                    sb.append("zoneName:" + saveData.getZoneName()).append("\n");
                    sb.append("profession:" + saveData.getProfession()).append("\n");
                    sb.append("action:" + saveData.getAction()).append("\n");
                    sb.append("friend:" + saveData.getFriend()).append("\n");
                    sb.append("gameLevel:" + saveData.getGameLevel()).append("\n");
                    sb.append("gender:" + saveData.getGender()).append("\n");
                    sb.append("guildName:" + saveData.getGuildName()).append("\n");
                    sb.append("guildTitleName:" + saveData.getGuildTitleName()).append("\n");
                    sb.append("roleId:" + saveData.getRoleId()).append("\n");
                    sb.append("roleName:" + saveData.getRoleName()).append("\n");
                    sb.append("userName:" + saveData.getUserName()).append("\n");
                    sb.append("vipLevel:" + saveData.getVipLevel()).append("\n");
                    sb.append("guildId:" + saveData.getGuildId()).append("\n");
                    sb.append("guildTitleId:" + saveData.getGuildTitleId()).append("\n");
                    sb.append("professionId:" + saveData.getProfessionId()).append("\n");
                    sb.append("roleCTime:" + saveData.getRoleCTime()).append("\n");
                    // zoneId gets no trailing newline because the separator line below begins with
                    // one.
                    sb.append("zoneId:" + saveData.getZoneId());
                    sb.append("\n------------------------------------------------------------------------\n");
                }
                tv.setText(sb);
                builder.setView(scrollView);
                // The only button is a negative one that just dismisses the record dialog.
                builder.setNegativeButton("取消", new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        //切换账号
        final TextView switch_account_tv = createTextView();
        switch_account_tv.setText("切换账号");
        switch_account_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A switch callback already stored on the SDK is passed back through
                // setFloatViewSwitchAccountListener. Without one, a long toast asks the caller to
                // register it through that method.
                if (LRMasterSDK.getInstance().switchCallback != null) {
                    LRMasterSDK.getInstance().setFloatViewSwitchAccountListener(context, LRMasterSDK.getInstance().switchCallback);
                }else {
                    Toast.makeText(context, "请调用setFloatViewSwitchAccountListener接口",Toast.LENGTH_LONG).show();
                }
            }
        });

        //退出账号
        final TextView logout_tv = createTextView();
        logout_tv.setText("退出账号");
        logout_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // hadPlatformQuitUI chooses the path. If the platform has an exit UI, quit is
                // called with a callback whose cancel branch leaves the app running. Otherwise, a
                // toast tells the game to use its own exit UI.
                if (LRMasterSDK.getInstance().hadPlatformQuitUI()) {
                    LRMasterSDK.getInstance().quit(context, new LRMasterQuitCallBack() {
                        @Override
                        public void quit() {
                            //平台退出界面回调。 成功退出回调到此方法
                            LRMasterSDK.getInstance().destroySDK(context);
                            // destroySDK must run first because System.exit ends the process
                            // immediately, with status 0.
                            System.exit(0);
                        }

                        @Override
                        public void cancel() {
                            //平台退出界面回调。取消不退出，回调到此方法
                        }
                    });
                } else {
                    //平台没有退出界面，提示使用游戏自己的退出界面
                    Toast.makeText(context,"使用游戏退出UI",Toast.LENGTH_LONG).show();
                }
            }
        });

        View divider1 = createView();
        View divider2 = createView();

        // The container order is record, divider, switch, divider, logout.
        linearLayout.addView(test_record_tv);
        linearLayout.addView(divider1);
        linearLayout.addView(switch_account_tv);
        linearLayout.addView(divider2);
        linearLayout.addView(logout_tv);

        setView(linearLayout);
        // Because the dialog is not cancelable, the menu closes only through a row click or a call
        // from code.
        setCancelable(false);
    }

    public static TestDialog createDialog(Context context, LRMasterGotUserInfo userInfo) {
        return new TestDialog(context, userInfo);
    }

    /**
     * Every row uses black text, 20px of left padding and vertical centring. It reads vgParams and
     * black, so it works only after the constructor has set them.
     */
    private TextView createTextView() {
        TextView tv = new TextView(context);
        tv.setLayoutParams(vgParams);
        tv.setTextColor(black);
        tv.setPadding(20, 0, 0, 0);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        return tv;
    }

    /**
     * A divider is a full-width, 1dp-tall view filled with the darker gray color.
     */
    private View createView() {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 1)));
        view.setBackgroundColor(gray);
        return view;
    }

    /**
     * Returns this so that the dismiss listener can be chained between createDialog and show.
     */
    public TestDialog setOnDismissListener2(OnDismissListener listener) {
        super.setOnDismissListener(listener);
        return this;
    }
}
