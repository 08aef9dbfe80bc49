package com.lib.qcmaster.sdk;

public final class R {
    private R() {}
    public static final class drawable {
        private drawable() {}
        public static int common_dialog_bg=0x7f0400e7;
        public static int landscape_splash=0x7f040026;
        public static int lr_bg_onekeylogin_corner=0x7f040100;
        public static int tap_login=0x7f040203;
        public static int vertical_splash=0x7f040027;
    }

    public static final class id {
        private id() {}
        public static int cmcc_ouath_other_way=0x7f0501cc;
        public static int cmcc_ouath_state_text=0x7f0501cd;
        public static int common_top_title=0x7f0501d8;
        public static int tap_login_img=0x7f0502f8;
        public static int tv_protocol=0x7f05033f;
    }

    public static final class layout {
        private layout() {}
        public static int onekey_login_ui=0x7f070100;
        public static int tap_login_dialog=0x7f07011a;
    }

    public static final class style {
        private style() {}
        public static int Theme_ActivityDialogStyle=0x7f0c00fc;
    }

    public static final class xml {
        private xml() {}
        public static int file_paths=0x7f0c0005;
        public static int network_security_config=0x7f0c0007;
    }
}
