package com.torlanex.tap;

public final class BuildConfig {

    public static final String AD_SDK_PROVIDER = "bradanex";
    public static final String BUGLY_APP_ID = "";
    public static final boolean DEBUG = false;
    public static final String DARK2_CDN_ROOT = "https://cdn.example/q2/channel";
    public static final String DARK2_CHANNEL = "bradanex";
    public static final String DARK2_PRIVACY_VERSION = "bradanex-1";
    public static final String LOGIN_SDK_PROVIDER = "bradanex";
    public static final String TAPTAP_CLIENT_ID = "";
    public static final String TAPTAP_CLIENT_TOKEN = "";
    public static final boolean TAP_AD_DEBUG = false;
    public static final String TAP_AD_APP_KEY = "";
    public static final String TAP_MEDIATION_INTERSTITIAL_AD_UNIT_ID = "";
    public static final String TAP_MEDIATION_REWARD_AD_UNIT_ID = "";
    public static final String TAP_AD_MEDIA_ID = "";
    public static final String TAP_AD_MEDIA_NAME = "流放地牢";
    public static final String TAP_AD_SDK_MODE = "mediation";
    public static final boolean TAP_AD_SHAKE_ENABLED = false;
    public static final String TAP_REWARD_AD_UNIT_ID = "";
    public static final String TOBID_DEFAULT_USER_ID = "dark2_android_user";
    public static final String TOBID_DEFAULT_SCENE_ID = "reward_ad";
    public static final String TOBID_DEFAULT_SCENE_DESC = "";
    public static final String TOBID_APP_ID = "";
    public static final String TOBID_REWARD_PLACEMENT_ID = "";
    public static final boolean TAP_COMPLIANCE_ENABLED = true;
    public static final boolean TAP_COMPLIANCE_USE_AGE_RANGE = true;
    public static final boolean TAP_COMPLIANCE_SHOW_SWITCH_ACCOUNT = false;
    public static final String APPLICATION_ID = "com.torlanex.tap";
    public static final String PRIVACY_URL = "https://privacy.example/static/privacy.html";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 3;
    public static final String VERSION_NAME = "1.0";
}
