// Stand-in for the sign-in service's settings: app id, secret and project id, fed by SdkInitUtil from the manifest.
package com.qc.qcsmallsdk;

public class QcSdkInfo {
    private static String appId = "";
    private static String appSecret = "";
    private static String projectId = "";

    public static String getAppId() {
        return appId;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static String getProjectId() {
        return projectId;
    }

    /**
     * No URL strategy is configured here, so the agreement pages use the default form.
     */
    public static String getUrlStrategy() {
        return "";
    }

    public static void setAppId(String value) {
        appId = value;
    }

    public static void setAppSecret(String value) {
        appSecret = value;
    }

    public static void setProjectId(String value) {
        projectId = value;
    }
}
