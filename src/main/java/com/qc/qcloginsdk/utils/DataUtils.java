/*
 * Gathers the SDK's four web links into an immutable snapshot: three are read from BaseUtil on
 * each getSdkConfigData call, the question page from a static field set beforehand.
 */
package com.qc.qcloginsdk.utils;

public class DataUtils {
    /**
     * The question page from the QC settings (QC_QUESTION_URL), copied in at SDK init.
     */
    private static String webQuestionUrl = "";

    public static void setWebQuestionUrl(String url) {
        webQuestionUrl = url;
    }

    /**
     * Every call builds a new snapshot, so a later setWebQuestionUrl is not seen by snapshots
     * already handed out.
     */
    public static SdkConfigData getSdkConfigData() {
        // The user-agreement link fills serveUrl; the arguments are positional, so their order
        // must follow the constructor.
        return new SdkConfigData(BaseUtil.getUserUrl(), BaseUtil.getPrivacyUrl(), BaseUtil.getChildrenUrl(), webQuestionUrl);
    }

    /**
     * All fields are final and set once in the constructor, so a snapshot never changes after
     * creation.
     */
    public static class SdkConfigData {
        private final String serveUrl;
        private final String privacyUrl;
        private final String childUrl;
        private final String webQuestionUrl;

        SdkConfigData(String serveUrl, String privacyUrl, String childUrl, String webQuestionUrl) {
            this.serveUrl = serveUrl;
            this.privacyUrl = privacyUrl;
            this.childUrl = childUrl;
            this.webQuestionUrl = webQuestionUrl;
        }

        public String getServeUrl() {
            return serveUrl;
        }

        public String getPrivacyUrl() {
            return privacyUrl;
        }

        public String getChildUrl() {
            return childUrl;
        }

        public String getWebQuestionUrl() {
            return webQuestionUrl;
        }
    }
}
