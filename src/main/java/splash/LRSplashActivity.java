/*
 * A splash screen that shows an image matching the requested orientation, goes fullscreen, and
 * after 1.5 seconds shows the privacy dialog before launching the game activity and finishing
 * itself. The dialog callback, the stored-flag check and the permission callbacks all end in
 * startActivity(). Its isFinishing/isDestroyed guard makes any later call a no-op once the first
 * launch has called finish(). Permission results are forwarded to QdSDK, and the top-tips popup
 * opened for a manual request is closed at that point.
 */
package splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.qc.qcbasecompose.utils.SharePreUtils;
import com.qc.qcloginsdk.dialog.PermissionDialog;
import com.qc.qcloginsdk.widget.PopWindowTopTipsUtil;
import com.qc.qcsmallsdk.QcSmallApi;
import com.qc.qcsmallsdk.inter.IQcCallback;
import com.qc.qcsmallsdk.sdk.QdSDK;
import com.qc.qcsmallsdk.small.ICallBack;
import com.qc.qcsmallsdk.utils.LogUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class LRSplashActivity extends Activity {
    private String channelName;
    private PopWindowTopTipsUtil popWindowTopTipsUtil;
    private PermissionDialog permissionDialog;
    private ImageView imageView;

    /**
     * The layout is looked up by name at runtime, and getIdentifier returns 0 when no "lr_splash"
     * layout exists in the package.
     */
    protected int getContentView() {
        return getResources().getIdentifier("lr_splash", "layout", getPackageName());
    }

    /**
     * The landscape image "splash" is used only when the requested orientation is exactly
     * landscape; every other case loads the portrait image "p_splash".
     */
    protected void setSubContentView() {
        setContentView(getContentView());

        // 获取 ImageView
        imageView = findViewById(getResources().getIdentifier("iv_splash", "id", getPackageName()));

        // 设置 ImageView 的图片
        if (isLandscape(this)) {
            // 横屏时设置横屏图片
            imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("splash", "drawable", getPackageName())));
        } else {
            // 竖屏时设置竖屏图片
            imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("p_splash", "drawable", getPackageName())));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before setSubContentView calls setContentView, because Android rejects
        // window features requested after content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setSubContentView();

        //定义全屏参数
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        //设置当前窗体为全屏显示
        getWindow().setFlags(flag, flag);

        // This can be null when the package lookup fails or the manifest has no meta-data.
        channelName = getMetaData(this, "CHANNEL_NAME");

        // 设置延迟操作
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && !isDestroyed()) {
                    // SharePreUtils is initialized here because the getBoolean checks below read
                    // from it.
                    SharePreUtils.init(LRSplashActivity.this);

                    // Code 301 only logs and leaves the user on the splash screen. Any other code
                    // launches the game if the activity is still alive.
                    QcSmallApi.showPrivacyDialog(LRSplashActivity.this, new IQcCallback() {
                        @Override
                        public void callback(int code, JSONObject jsonObject) {
                            // 301: 用户拒绝隐私协议
                            if (code == 301) {
                                Log.e("tag", "STATUS_PRIVACY_DENY");
                            } else if (!isFinishing() && !isDestroyed()) {
                                startActivity();
                            }
                        }
                    });

                    // If either stored flag is true, the game starts without waiting for the
                    // dialog. A later dialog callback then finds isFinishing() true and does
                    // nothing.
                    if (SharePreUtils.getBoolean("firstInitPermission")||SharePreUtils.getBoolean("firstInit")){
                        startActivity();
                    }
                }
            }
        }, 1500);
    }

    /**
     * "taptap" goes straight to the game. Any other channel goes through the path that skips the
     * permission request.
     */
    private void goToChannelActivity(String channelName) {
        if (channelName.equals("taptap")) {
            startActivity();
        } else {
            jumpToStartActivity(false);
        }
    }

    /**
     * Both branches end in startActivity() from the QdSDK callback. Only the true branch shows the
     * top tips and asks for runtime permissions.
     */
    private void jumpToStartActivity(boolean needPermission) {
        if (needPermission) {
            if (!isFinishing()) {
                // 仅在手动申请权限的情况下显示 TopTips
                showTopTips(LRSplashActivity.this);
            }
            QdSDK.getInstance().onRequestRunPermission(LRSplashActivity.this, new ArrayList<>(), new ICallBack() {
                @Override
                public void result(int i, JSONObject jsonObject) {
                    Log.d("ChannelApiBN", "申请完成，开始初始化");
                    startActivity();
                }
            });
        } else {
            Log.d("ChannelApiBN", "不需要申请权限，直接初始化");
            QdSDK.getInstance().fakeOnRequestRunPermission(LRSplashActivity.this, new ArrayList<>(), new ICallBack() {
                @Override
                public void result(int i, JSONObject jsonObject) {
                    startActivity();
                }
            });
        }
    }

    /**
     * The game activity is resolved by class name at runtime. If that class is absent, the stack
     * trace is printed and the splash stays open.
     */
    private void startActivity() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        try {
            Class<?> clazz = Class.forName("com.cocos.game.AppActivity");
            startActivity(new Intent(this, clazz));
            finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Values such as sensor or reverse landscape are not equal to SCREEN_ORIENTATION_LANDSCAPE, so
     * they count as portrait here.
     */
    private boolean isLandscape(Activity activity) {
        // 判断当前请求的屏幕方向是否为横屏
        return activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    /**
     * The popup is created once with the "lr_top_tips" name, reused on later calls, and anchored
     * to the window's decor view.
     */
    private void showTopTips(Activity activity) {
        if (this.popWindowTopTipsUtil == null) {
            this.popWindowTopTipsUtil = new PopWindowTopTipsUtil(activity, "lr_top_tips");
        }

        View decorView = activity.getWindow().getDecorView();
        this.popWindowTopTipsUtil.showPop(decorView);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 检查 Activity 是否处于有效状态
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // 将权限申请结果传递给 QdSDK 处理
        QdSDK.getInstance().onRequestPermissionsResult(LRSplashActivity.this, requestCode, permissions, grantResults);

        // 如果当前有 TopTips 显示，关闭它
        if (popWindowTopTipsUtil != null) {
            popWindowTopTipsUtil.dismiss();
        }
    }

    /**
     * A missing key returns the string "null", not null, because String.valueOf(Object) is applied
     * to the null that Bundle.get returns. A numeric value such as 5 becomes "5".
     */
    protected String getMetaData(Context context, String key) {
        ApplicationInfo appInfo = null;

        try {
            // Without GET_META_DATA, metaData is left null.
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("sdkinfo getMetaData catch exception, error message:" + e.getMessage());
            e.printStackTrace();
            return null;
        }

        if (appInfo.metaData != null) {
            return String.valueOf(appInfo.metaData.get(key));
        } else {
            LogUtil.w("sdkinfo metaData is null");
            return null;
        }
    }
}
