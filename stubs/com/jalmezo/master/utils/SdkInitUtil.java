// Stand-in for the channel (QC) SDK's init: copies the QC settings from the manifest into the sign-in stand-in, then answers init success (fail when app id or secret is missing).
package com.jalmezo.master.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.jalmezo.master.callback.LRMasterInitCallBack;
import com.qc.qcbasecompose.utils.SharePreUtils;
import com.qc.qcloginsdk.utils.DataUtils;
import com.qc.qcloginsdk.utils.MetaUtils;
import com.qc.qcsmallsdk.QcSdkInfo;

public class SdkInitUtil {

    public static void init(Activity activity, String channelName, String platformVersion, LRMasterInitCallBack callBack) {
        String appId = MetaUtils.getMetaData(activity, "QC_APPGAME_APPID");
        String secret = MetaUtils.getMetaData(activity, "QC_APPGAME_SECRET");
        QcSdkInfo.setAppId(appId);
        QcSdkInfo.setAppSecret(secret);
        QcSdkInfo.setProjectId(MetaUtils.getMetaData(activity, "QC_PROJECT_ID"));
        DataUtils.setWebQuestionUrl(MetaUtils.getMetaData(activity, "QC_QUESTION_URL"));
        SharePreUtils.init(activity);
        SharePreUtils.putString("qq_group", MetaUtils.getMetaData(activity, "QC_QQ_GROUP"));
        SharePreUtils.putString("qq_group_key", MetaUtils.getMetaData(activity, "QC_QQ_GROUP_KEY"));
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(secret)) {
            callBack.onInitFail();
        } else {
            callBack.onInitSuccess();
        }
    }
}
