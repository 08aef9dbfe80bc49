// Stand-in for the sign-in service's addresses: URLs on a placeholder host.
package com.qc.qcsmallsdk.small;

public class Constant {
    public static final String URL_HTTP_BASE = "https://qc.example";
    public static final String URL_PRIVACY = URL_HTTP_BASE + "/privacy/privacy_policy.html";
    public static final String URL_AGREEMENT = URL_HTTP_BASE + "/user/user_agreement.html";
    public static final String URL_CHILDREN = URL_HTTP_BASE + "/children/privacy_guide_children.html";
    public static final String URL_GET_SERVICE_INFO = URL_HTTP_BASE + "/api/service_info";
}
