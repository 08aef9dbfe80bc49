package com.jalmezo.master;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int btn_bg = 2130968576;
        public static int btn_bg_gray = 2130968577;
        public static int dialog_bg = 2130968578;
        public static int ic_btn_back = 2130968579;
        public static int ic_btn_exit = 2130968600;
        public static int ic_btn_update = 2130968601;
        public static int ic_update_content_bg = 2130968610;
        public static int ic_update_title = 2130968611;
        public static int ic_update_txt_bg = 2130968612;
        public static int landscape_splash = 2130968614;
        public static int update_probar_bg = 2130968587;
        public static int update_probar_front = 2130968588;
        public static int vertical_splash = 2130968615;

        private drawable() {
        }
    }

    public static final class id {
        public static int back_image = 2131034153;
        public static int btn_agree = 2131034156;
        public static int btn_refuse = 2131034157;
        public static int btn_update = 2131034158;
        public static int btn_update_exit = 2131034159;
        public static int fm_master_update_probar = 2131034173;
        public static int iv_splash = 2131034179;
        public static int ll_btns = 2131034185;
        public static int ll_master_update_progress = 2131034187;
        public static int ll_p = 2131034188;
        public static int rl_update_btns = 2131034198;
        public static int title_panel = 2131034219;
        public static int title_text = 2131034220;
        public static int tv_error_msg = 2131034224;
        public static int tv_guide_content = 2131034225;
        public static int tv_master_download_tip = 2131034226;
        public static int tv_master_network_speed = 2131034227;
        public static int tv_master_update_hint = 2131034228;
        public static int tv_master_update_probar = 2131034229;
        public static int tv_query = 2131034233;
        public static int tv_title = 2131034235;
        public static int webview = 2131034237;
        public static int wv_update_content = 2131034239;

        private id() {
        }
    }

    public static final class layout {
        public static int lr_guide_dialog = 2131165189;
        public static int lr_init_fail_dialog = 2131165190;
        public static int lr_privacy_policy = 2131165191;
        public static int lr_update_dialog = 2131165192;
        public static int lrmaster_splash = 2131165193;

        private layout() {
        }
    }

    public static final class style {
        public static int bugDialogStyle = 2131427341;
        public static int updateDialogStyle = 2131427342;

        private style() {
        }
    }

    public static final class xml {
        public static int file_master_paths = 2131492864;

        private xml() {
        }
    }
}
