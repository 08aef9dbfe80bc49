/*
 * Shows a non-cancelable dialog that lists the configured app id and secret, then the payment
 * parameters saved under the doPayBySDK key, and then fixed notes on valid amount and product-name
 * values. Callers build it through createPayDialog, may chain setOnDismissListener2, and then show
 * it. Pressing the single confirm button calls the callback's onSure, and AlertDialog then
 * dismisses the dialog.
 */
package utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalmezo.master.utils.ConfigUtil;

/**
 * The constructor is private, so createPayDialog is the only way to obtain an instance.
 */
public class PayDialog extends AlertDialog {

    private Context context;
    private int white;
    private LinearLayout.LayoutParams llParams;
    private ScrollView scrollView;

    /**
     * The text is built once, here, so it shows the saved payment data as it was when the dialog
     * was created.
     */
    private PayDialog(final Context context, final PayDialogCallBack callBack) {
        super(context);

        this.context = context;
        white = context.getResources().getColor(android.R.color.white);
        final TextView tv = new TextView(context);
        // The text view sits inside a ScrollView so that the long listing can scroll within the
        // dialog's bounds.
        scrollView = new ScrollView(context);
        scrollView.addView(tv);
        setView(scrollView);

        tv.setBackgroundColor(Color.WHITE);
        tv.setTextColor(Color.BLACK);
        tv.setPadding(30, 20, 0, 10);
        tv.setTextSize(11);
        StringBuilder sb = new StringBuilder();
        // The record stored under the doPayBySDK key supplies every payment field shown below.
        MasterCpPayData payData = SavePayDataUtil.getPayData(context, "doPayBySDK");
        sb.append("APPGAME_APPID: " + ConfigUtil.getAppgameAppId(context)).append("\n");
        sb.append("APPGAME_SECRET: " + ConfigUtil.getAppgameAppSecret(context)).append("\n");
        sb.append("接口: " + payData.getMethod()).append("\n");
        sb.append("调用次数: " + payData.getCount() + "次").append("\n");
        sb.append("zoneName: " + payData.getZoneName()).append("\n");
        sb.append("amount: " + payData.getAmount()).append("\n");
        sb.append("productNameNoCount: " + payData.getProductNameNoCount()).append("\n");
        sb.append("count: " + payData.getProductCount()).append("\n");
        sb.append("appName: " + payData.getAppName()).append("\n");
        sb.append("gameLevel: " + payData.getGameLevel()).append("\n");
        sb.append("balance:" + payData.getBalance()).append("\n");
        sb.append("developerUrl: " + payData.getDeveloperUrl()).append("\n");
        sb.append("productId: " + payData.getProductId()).append("\n");
        sb.append("productName: " + payData.getProductName()).append("\n");
        sb.append("roleName: " + payData.getRoleName()).append("\n");
        sb.append("userName: " + payData.getUserName()).append("\n");
        sb.append("vipLevel: " + payData.getVipLevel()).append("\n");
        sb.append("terminalId: " + payData.getTerminalId()).append("\n");
        sb.append("zoneId: " + payData.getZoneId()).append("\n");
        sb.append("ratio: " + payData.getRatio()).append("\n");
        sb.append("gameLevel: " + payData.getGameLevel()).append("\n");
        // A dashed separator splits the recorded values from the fixed usage notes that follow.
        sb.append("extra: " + payData.getExtraData()).append("\n-----------------------------------------------------------\n");
        // The notes say that amount must be at least one yuan, and that productName and
        // productNameNoCount must avoid the listed special characters. The example splits a
        // productName of 60 plus an item word into productNameNoCount (the item word) and count
        // 60.
        sb.append("支付传参注意：amount最低一元,productName该字段中不能包含特殊字符,包括# \" & / ? $ ^ *:) \\ < > | , = 回车 换行\n" +
                "如：60钻石\n" +
                "productNameNoCount该字段中不能包含特殊字符,包括# \" & / ? $ ^ *:) \\ < > | , = 回车 换行\n" +
                "如：productName=60钻石\n即：productNameNoCount=钻石\ncount=60");

        tv.setText(sb);
        // Back presses and outside taps cannot close the dialog, so the user closes it through the
        // confirm button.
        setCancelable(false);

        // callBack is captured from the constructor, so onSure is called on that same object each
        // time the button is pressed.
        setButton("确定", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callBack.onSure();
            }
        });
    }

    public static PayDialog createPayDialog(Context context, PayDialogCallBack callBack) {
        return new PayDialog(context, callBack);
    }

    /**
     * Returns this so that creation, listener registration and show can be chained in one
     * expression.
     */
    public PayDialog setOnDismissListener2(OnDismissListener listener) {
        super.setOnDismissListener(listener);
        return this;
    }
}
