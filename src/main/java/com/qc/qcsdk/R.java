package com.qc.qcsdk;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int dialog_enter_v = 2131558413;
        public static int dialog_exit_v = 2131558414;
    }

    public static final class array {
        private array() {}

        public static int file_endings = 2131623936;
    }

    public static final class color {
        private color() {}

        public static int alpha_80_black = 2130837539;
        public static int back_gray = 2130837561;
        public static int background_gray = 2130837564;
        public static int black = 2130837567;
        public static int blue = 2130837568;
        public static int blue_click = 2130837571;
        public static int btn_gray = 2130837579;
        public static int btn_gray_click = 2130837580;
        public static int float_hint_orange = 2130837598;
        public static int gainsboro = 2130837603;
        public static int hint_gray_20 = 2130837607;
        public static int hint_red = 2130837608;
        public static int light_black = 2130837609;
        public static int text_gray = 2130837817;
        public static int transparent = 2130837823;
        public static int white = 2130837828;
    }

    public static final class drawable {
        private drawable() {}

        public static int activity_container = 2130968653;
        public static int back = 2130968946;
        public static int bg_corner_theme = 2130968766;
        public static int black_white_90 = 2130968777;
        public static int blue_selete = 2130968778;
        public static int blue_white_90 = 2130968779;
        public static int bs_custom_progress_dialog_bg = 2130968783;
        public static int bs_progress_anim = 2130968784;
        public static int bs_shape_transparent = 2130968785;
        public static int btn_close = 2130968947;
        public static int btn_diy_style = 2130968797;
        public static int btn_refuse_style = 2130968799;
        public static int button_blue = 2130968800;
        public static int button_blue_default = 2130968801;
        public static int button_blue_press = 2130968802;
        public static int buy_alipay_icon = 2130968948;
        public static int buy_bg = 2130968803;
        public static int buy_layout = 2130968804;
        public static int buy_select = 2130968949;
        public static int buy_unselect = 2130968950;
        public static int buy_wx_icon = 2130968951;
        public static int close = 2130968952;
        public static int cursor_color = 2130968819;
        public static int dialog_90 = 2130968821;
        public static int edit_clear = 2130968953;
        public static int float_authentication = 2130968955;
        public static int float_peoper = 2130968956;
        public static int gray_background = 2130968822;
        public static int gray_selete = 2130968823;
        public static int ic_loading = 2130968957;
        public static int load_anim_rotate = 2130968829;
        public static int loading_background = 2130968830;
        public static int progress_dl = 2130968840;
        public static int progressbar = 2130968959;
        public static int refresh = 2130968960;
        public static int round_blue_button = 2130968842;
        public static int round_blue_button_click = 2130968843;
        public static int round_gray_button = 2130968844;
        public static int round_gray_button_click = 2130968845;
        public static int share_pyq = 2130968961;
        public static int share_qq = 2130968962;
        public static int share_qzone = 2130968963;
        public static int share_wx = 2130968964;
        public static int sm_bg_coupon_corner = 2130968847;
        public static int sm_common_dialog_bg = 2130968848;
        public static int sm_coupon_none = 2130968965;
        public static int sm_coupon_overdue = 2130968966;
        public static int sm_coupon_select = 2130968967;
        public static int sm_left_btn_coupon = 2130968849;
        public static int sm_no_data = 2130968968;
        public static int sm_refresh_shape = 2130968850;
        public static int sm_segment_coupon = 2130968851;
        public static int tv_round_bg = 2130968883;
        public static int video_close = 2130968973;
        public static int voice_close = 2130968974;
        public static int voice_open = 2130968975;
        public static int web_loading_error = 2130968976;
    }

    public static final class id {
        private id() {}

        public static int btn_action = 2131034512;
        public static int btn_click = 2131034514;
        public static int btn_close = 2131034515;
        public static int btn_left = 2131034522;
        public static int btn_ok = 2131034531;
        public static int btn_query = 2131034538;
        public static int btn_refresh = 2131034541;
        public static int btn_refuse_coupon = 2131034542;
        public static int btn_right = 2131034543;
        public static int btn_stop = 2131034547;
        public static int btn_sure = 2131034549;
        public static int btn_update = 2131034158;
        public static int btn_use_coupon = 2131034554;
        public static int buy_head_view = 2131034558;
        public static int buy_info_view = 2131034559;
        public static int data_view = 2131034592;
        public static int edt_code = 2131034598;
        public static int edt_name = 2131034599;
        public static int empty_view = 2131034600;
        public static int fl_content = 2131034621;
        public static int fl_web = 2131034624;
        public static int frame_content = 2131034630;
        public static int gv = 2131034638;
        public static int img_choose = 2131034645;
        public static int img_icon = 2131034648;
        public static int item_coupon = 2131034652;
        public static int item_pay_price = 2131034657;
        public static int item_product = 2131034660;
        public static int iv = 2131034663;
        public static int iv_ali_buyment_select = 2131034666;
        public static int iv_ali_icon = 2131034667;
        public static int iv_back = 2131034668;
        public static int iv_close = 2131034669;
        public static int iv_code = 2131034670;
        public static int iv_code_clear = 2131034671;
        public static int iv_dialog_back = 2131034674;
        public static int iv_empty = 2131034680;
        public static int iv_empty_pic = 2131034681;
        public static int iv_head = 2131034682;
        public static int iv_icon = 2131034683;
        public static int iv_name = 2131034690;
        public static int iv_name_clear = 2131034691;
        public static int iv_update = 2131034707;
        public static int iv_voice = 2131034711;
        public static int iv_wx_buyment_select = 2131034712;
        public static int iv_wx_icon = 2131034713;
        public static int left_btn = 2131034714;
        public static int list_view = 2131034717;
        public static int list_view_frame = 2131034718;
        public static int ll = 2131034719;
        public static int ll_btns_coupon = 2131034724;
        public static int pb_content = 2131034792;
        public static int pb_empty_load = 2131034794;
        public static int pb_load = 2131034795;
        public static int right_btn = 2131034815;
        public static int rl_banner = 2131034819;
        public static int rl_buy_alipay = 2131034821;
        public static int rl_buy_wx = 2131034822;
        public static int rl_code = 2131034823;
        public static int rl_name = 2131034827;
        public static int rl_title = 2131034832;
        public static int root_content = 2131034835;
        public static int segment_view = 2131034852;
        public static int tv = 2131034882;
        public static int tv_ali_text = 2131034894;
        public static int tv_amount_unit = 2131034895;
        public static int tv_content = 2131034223;
        public static int tv_coupon_more = 2131034902;
        public static int tv_coupon_msg = 2131034903;
        public static int tv_empty_hide = 2131034911;
        public static int tv_empty_reload = 2131034912;
        public static int tv_hint = 2131034922;
        public static int tv_hint_code = 2131034923;
        public static int tv_hint_name = 2131034924;
        public static int tv_message = 2131034926;
        public static int tv_name = 2131034930;
        public static int tv_need = 2131034931;
        public static int tv_product_amount = 2131034940;
        public static int tv_product_name = 2131034941;
        public static int tv_progress = 2131034942;
        public static int tv_real_price = 2131034947;
        public static int tv_time = 2131034954;
        public static int tv_title = 2131034235;
        public static int tv_username = 2131034962;
        public static int tv_wx_text = 2131034963;
        public static int tx_end_time = 2131034964;
        public static int tx_full_des = 2131034965;
        public static int tx_start_time = 2131034966;
        public static int txt_full = 2131034970;
        public static int txt_msg = 2131034972;
        public static int txt_price = 2131034974;
        public static int vv = 2131034984;
    }

    public static final class layout {
        private layout() {}

        public static int activity_reward_video = 2131165241;
        public static int barwebview = 2131165341;
        public static int bs_dialog_custom_progress = 2131165352;
        public static int coupon_msg = 2131165367;
        public static int dialog_banner = 2131165373;
        public static int dialog_fragment_update = 2131165375;
        public static int dialog_fragment_update_download = 2131165376;
        public static int dialog_fragment_verifiname = 2131165377;
        public static int dialog_fragment_webfullscreen = 2131165378;
        public static int dialog_hint = 2131165379;
        public static int dialog_loading = 2131165380;
        public static int dialog_pay = 2131165381;
        public static int dialog_share_main = 2131165382;
        public static int fragment_float_verifiname = 2131165385;
        public static int item_share = 2131165402;
        public static int sm_available_coupon = 2131165457;
        public static int sm_coupon_scale_dialog = 2131165458;
        public static int sm_dialog_pay = 2131165459;
        public static int sm_empty = 2131165460;
        public static int sm_item_able_coupon = 2131165461;
        public static int sm_item_unable_coupon = 2131165462;
        public static int sm_unavailable_coupon = 2131165463;
        public static int video_ad_game_h = 2131165481;
        public static int video_ad_horizontal = 2131165482;
        public static int video_ad_vertical = 2131165483;
        public static int view_reward_video = 2131165484;
        public static int view_videoad_download = 2131165485;
        public static int web_emptyview = 2131165486;
    }

    public static final class string {
        private string() {}

        public static int cancel = 2131362007;
        public static int cannot_install_unknown = 2131362008;
        public static int continue_download = 2131362015;
        public static int continue_game = 2131362016;
        public static int copy_success = 2131362017;
        public static int exit_game = 2131362027;
        public static int get_download_url_error = 2131362028;
        public static int get_permission_fail = 2131362029;
        public static int get_permission_fail_tips = 2131362030;
        public static int get_permission_goto_setting = 2131362031;
        public static int get_permission_regain = 2131362032;
        public static int goto_web = 2131362033;
        public static int install_pack_damage = 2131362036;
        public static int need_update = 2131362055;
        public static int next_time = 2131362056;
        public static int no_network_now = 2131362057;
        public static int os_ad_internal_error = 2131362058;
        public static int os_ad_invalid_request_error = 2131362059;
        public static int os_ad_network_error = 2131362060;
        public static int os_ad_no_fill = 2131362061;
        public static int os_ad_unknown_error = 2131362062;
        public static int os_btn_cancel = 2131362063;
        public static int os_btn_check_sub = 2131362064;
        public static int os_buy_cancel = 2131362065;
        public static int os_buy_fail = 2131362066;
        public static int os_buy_success = 2131362067;
        public static int os_data_parsing_error = 2131362068;
        public static int os_google_buy_fail_app_config_error = 2131362069;
        public static int os_google_buy_fail_feature_not_supported = 2131362070;
        public static int os_google_buy_fail_get_order_info_error = 2131362071;
        public static int os_google_buy_fail_internal_error = 2131362072;
        public static int os_google_buy_fail_network_error = 2131362073;
        public static int os_google_buy_fail_no_init = 2131362074;
        public static int os_google_buy_fail_not_support_billing_api = 2131362075;
        public static int os_google_buy_fail_play_store_conn_fail = 2131362076;
        public static int os_google_buy_fail_product_already_owned = 2131362077;
        public static int os_google_buy_fail_product_unavailable = 2131362078;
        public static int os_initialized = 2131362079;
        public static int os_loading_in = 2131362080;
        public static int os_login_data_not_exist = 2131362081;
        public static int os_missing_parameter = 2131362082;
        public static int os_server_exception = 2131362083;
        public static int os_share_fail = 2131362084;
        public static int os_share_success = 2131362085;
        public static int os_share_text_not_exist = 2131362086;
        public static int os_text_sub_prompt_1 = 2131362087;
        public static int os_text_sub_prompt_2 = 2131362088;
        public static int re_download = 2131362089;
        public static int reload = 2131362090;
        public static int start = 2131362092;
        public static int stop = 2131362093;
        public static int sure_exit_game = 2131362094;
        public static int system_hint = 2131362096;
        public static int tips_ad_click = 2131362097;
        public static int tips_ad_close = 2131362098;
        public static int tips_ad_loading_error = 2131362099;
        public static int tips_ad_loading_error_donot_init = 2131362100;
        public static int tips_ad_loading_overtime = 2131362101;
        public static int tips_ad_loading_start = 2131362102;
        public static int tips_ad_loading_success = 2131362103;
        public static int tips_ad_page_loading_error = 2131362104;
        public static int tips_ad_show = 2131362105;
        public static int tips_ad_show_complete = 2131362106;
        public static int tips_ad_show_error = 2131362107;
        public static int tips_ad_show_error_id_null = 2131362108;
        public static int tips_ad_show_reward = 2131362109;
        public static int tips_ad_show_start = 2131362110;
        public static int tips_ad_skip = 2131362111;
        public static int tips_adid_cannot_null = 2131362112;
        public static int tips_app_download_now = 2131362113;
        public static int tips_appid_null = 2131362114;
        public static int tips_cannot_find_filepath = 2131362115;
        public static int tips_cannot_get_appid = 2131362116;
        public static int tips_cannot_get_channel = 2131362117;
        public static int tips_cannot_get_uid = 2131362118;
        public static int tips_click_error_no_type = 2131362119;
        public static int tips_click_success = 2131362120;
        public static int tips_create_ad_error = 2131362121;
        public static int tips_create_file_error = 2131362122;
        public static int tips_data_null = 2131362123;
        public static int tips_donot_repeat_init = 2131362124;
        public static int tips_download_new = 2131362125;
        public static int tips_float_ad_error_data_null = 2131362126;
        public static int tips_float_ad_show_error_data_null = 2131362127;
        public static int tips_get_ad_channel_error = 2131362128;
        public static int tips_get_ad_data_error = 2131362129;
        public static int tips_get_ad_error = 2131362130;
        public static int tips_get_ad_from_cache = 2131362131;
        public static int tips_get_ad_type_error = 2131362132;
        public static int tips_get_data_error = 2131362133;
        public static int tips_get_data_success = 2131362134;
        public static int tips_init_fail_data_error = 2131362135;
        public static int tips_install_fail = 2131362136;
        public static int tips_install_fail_pack_unusual = 2131362137;
        public static int tips_intent_page_error = 2131362138;
        public static int tips_loading_ad_now = 2131362139;
        public static int tips_loading_pic_success = 2131362140;
        public static int tips_look_new = 2131362141;
        public static int tips_no_ad_function = 2131362142;
        public static int tips_no_ad_type = 2131362143;
        public static int tips_no_advertiser = 2131362144;
        public static int tips_no_apply_permission = 2131362145;
        public static int tips_no_function = 2131362146;
        public static int tips_no_init = 2131362147;
        public static int tips_no_share_type = 2131362148;
        public static int tips_open_splash_ad_error = 2131362149;
        public static int tips_permission_success = 2131362150;
        public static int tips_prohibit_all = 2131362151;
        public static int tips_save_data_error_data_null = 2131362152;
        public static int tips_save_data_success = 2131362153;
        public static int tips_share_fail = 2131362154;
        public static int tips_share_fail_data_error = 2131362155;
        public static int tips_share_fail_no_qq = 2131362156;
        public static int tips_share_fail_no_type = 2131362157;
        public static int tips_share_fail_no_wx = 2131362158;
        public static int tips_share_fail_page_error = 2131362159;
        public static int tips_show_ad_now = 2131362160;
        public static int tips_show_float_ad_need_loading = 2131362161;
        public static int tips_start_download = 2131362162;
        public static int update = 2131362163;
        public static int update_error = 2131362164;
        public static int update_now = 2131362165;
        public static int updating = 2131362166;
        public static int video_app_download = 2131362167;
        public static int web_loading_error = 2131362168;
        public static int web_loading_now = 2131362169;
    }

    public static final class style {
        private style() {}

        public static int SMCustomProgressDialog = 2131427531;
        public static int animate_dialog_vertical = 2131427685;
        public static int base_dialog = 2131427698;
        public static int dim_dialog = 2131427703;
        public static int fullscreen_dialog = 2131427704;
    }

    public static final class xml {
        private xml() {}

        public static int file_paths = 2131492869;
    }

}
