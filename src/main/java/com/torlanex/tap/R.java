package com.torlanex.tap;

public final class R {

    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int dialog_bg = 2130968578;
    }

    public static final class id {
        private id() {}

        public static int btn_agree = 2131034156;
        public static int btn_refuse = 2131034157;
        public static int scroll_view = 2131034199;
        public static int tv_privacy_content = 2131034232;
        public static int tv_title = 2131034235;
    }

    public static final class layout {
        private layout() {}

        public static int activity_privacy = 2131165184;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_game_launcher = 2131230722;
        public static int ic_launcher = 2131230720;
        public static int ic_launcher_round = 2131230721;
    }

    public static final class raw {
        private raw() {}

        public static int client_text_keep = 2131296256;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131361792;
        public static int native_activity_unavailable = 2131361803;
        public static int native_ad_busy = 2131361804;
        public static int native_ad_cancelled = 2131361805;
        public static int native_ad_init_failed = 2131361806;
        public static int native_ad_init_invalid = 2131361807;
        public static int native_ad_init_timeout = 2131361808;
        public static int native_ad_load_failed = 2131361809;
        public static int native_ad_load_timeout = 2131361810;
        public static int native_ad_not_ready = 2131361811;
        public static int native_ad_request_failed = 2131361812;
        public static int native_ad_show_failed = 2131361813;
        public static int native_ad_watch_full = 2131361814;
        public static int native_bridge_failed = 2131361815;
        public static int native_close = 2131361816;
        public static int native_compliance_age_limit = 2131361817;
        public static int native_compliance_busy = 2131361818;
        public static int native_compliance_cancelled = 2131361819;
        public static int native_compliance_disabled = 2131361820;
        public static int native_compliance_duration_limit = 2131361821;
        public static int native_compliance_exited = 2131361822;
        public static int native_compliance_incomplete = 2131361823;
        public static int native_compliance_network_error = 2131361824;
        public static int native_compliance_period_restrict = 2131361825;
        public static int native_compliance_switch_account = 2131361826;
        public static int native_compliance_user_missing = 2131361827;
        public static int native_login_busy = 2131361828;
        public static int native_login_cancelled = 2131361829;
        public static int native_login_credentials_missing = 2131361830;
        public static int native_login_failed = 2131361831;
        public static int native_package_outdated = 2131361832;
        public static int native_privacy_agree = 2131361833;
        public static int native_privacy_content = 2131361834;
        public static int native_privacy_link = 2131361835;
        public static int native_privacy_open_failed = 2131361836;
        public static int native_privacy_refuse = 2131361837;
        public static int native_privacy_required = 2131361838;
        public static int native_privacy_title = 2131361839;
        public static int native_request_cancelled = 2131361840;
        public static int native_request_timeout = 2131361841;
        public static int native_service_unavailable = 2131361842;
        public static int native_share_failed = 2131361843;
        public static int native_share_unsupported = 2131361844;
        public static int native_taptap_missing = 2131361845;
        public static int privacy_content = 2131361847;
        public static int privacy_title = 2131361848;
    }

    public static final class xml {
        private xml() {}

        public static int gdt_file_path = 2131492866;
        public static int share_file_paths = 2131492867;
    }
}
