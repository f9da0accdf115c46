package com.bralerix.phototranslate;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int drawableBottom = 2130903269;
        public static int drawableLeft = 2130903272;
        public static int drawableRight = 2130903274;
        public static int drawableSize = 2130903276;
        public static int drawableTop = 2130903280;
        public static int roundHeight = 2130903558;
        public static int roundWidth = 2130903559;
        public static int wlvBackgroundColor = 2130903739;
        public static int wlvFineLineWidth = 2130903740;
        public static int wlvLineColor = 2130903741;
        public static int wlvMoveSpeed = 2130903742;
        public static int wlvSamplingSize = 2130903743;
        public static int wlvSensibility = 2130903744;
        public static int wlvThickLineWidth = 2130903745;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131034142;
        public static int blue_color = 2131034143;
        public static int colorLanguageBgNormal = 2131034157;
        public static int colorLanguageBgSelected = 2131034158;
        public static int colorLanguageTextNormal = 2131034159;
        public static int colorLanguageTextPressed = 2131034160;
        public static int colorLanguageTextSelected = 2131034161;
        public static int color_666666 = 2131034162;
        public static int color_AFB0B3 = 2131034163;
        public static int color_B8BECC = 2131034164;
        public static int color_black = 2131034165;
        public static int color_black_trans_10 = 2131034166;
        public static int color_blue = 2131034167;
        public static int color_end = 2131034168;
        public static int color_gold = 2131034169;
        public static int color_language_text = 2131034170;
        public static int color_red = 2131034171;
        public static int color_start = 2131034172;
        public static int common_bg = 2131034173;
        public static int frame = 2131034221;
        public static int guide = 2131034222;
        public static int handle = 2131034223;
        public static int msff242728 = 2131034247;
        public static int overlay = 2131034302;
        public static int purple_200 = 2131034311;
        public static int purple_500 = 2131034312;
        public static int purple_700 = 2131034313;
        public static int teal_200 = 2131034326;
        public static int teal_700 = 2131034327;
        public static int text_default_color = 2131034330;
        public static int text_device_details_color = 2131034331;
        public static int text_select_color = 2131034332;
        public static int url_color = 2131034343;
        public static int white = 2131034344;
        public static int windowBackground = 2131034345;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_btn = 2131165279;
        public static int bg_bub = 2131165280;
        public static int bg_gradual = 2131165281;
        public static int bg_home_bottom = 2131165282;
        public static int bg_language_normal = 2131165283;
        public static int bg_language_pressed = 2131165284;
        public static int bg_language_tv = 2131165285;
        public static int bg_left = 2131165286;
        public static int bg_logoff = 2131165287;
        public static int bg_pay = 2131165288;
        public static int bg_premiss = 2131165289;
        public static int bg_record = 2131165290;
        public static int bg_refresh = 2131165291;
        public static int bg_right = 2131165292;
        public static int bg_scan = 2131165293;
        public static int bg_scan_result = 2131165294;
        public static int bg_select = 2131165295;
        public static int bg_stop = 2131165296;
        public static int common_dialog_shape = 2131165305;
        public static int ic_launcher_background = 2131165317;
        public static int ic_launcher_foreground = 2131165318;
        public static int ic_recorder_hover1 = 2131165325;
        public static int ic_recorder_hover2 = 2131165326;
        public static int ic_recorder_hover3 = 2131165327;
        public static int icon_selector_ele = 2131165328;
        public static int icon_selector_file = 2131165329;
        public static int icon_selector_gold = 2131165330;
        public static int icon_selector_md = 2131165331;
        public static int icon_selector_mine = 2131165332;
        public static int icon_selector_photo = 2131165333;
        public static int icon_selector_record = 2131165334;
        public static int icon_selector_water = 2131165335;
        public static int input_over = 2131165336;
        public static int login_input = 2131165339;
        public static int recorder_normal = 2131165362;
        public static int shape_refresh_bg = 2131165363;
        public static int tab_text_color_selector = 2131165364;
        public static int update_dialog_shape = 2131165386;

        private drawable() {
        }
    }

    public static final class id {
        public static int avi = 2131230788;
        public static int btn_send = 2131230793;
        public static int chinese_tv = 2131230803;
        public static int content = 2131230816;
        public static int contentContainer = 2131230817;
        public static int cropImageView = 2131230820;
        public static int detailBtn = 2131230834;
        public static int detailText = 2131230835;
        public static int english_tv = 2131230843;
        public static int et_input = 2131230846;
        public static int filepath = 2131230851;
        public static int fl_ad = 2131230860;
        public static int input = 2131230876;
        public static int insider_line = 2131230877;
        public static int iv_back = 2131230882;
        public static int iv_clear = 2131230883;
        public static int iv_header = 2131230885;
        public static int iv_help = 2131230886;
        public static int iv_music = 2131230887;
        public static int iv_pay_result = 2131230888;
        public static int iv_pic = 2131230889;
        public static int iv_right = 2131230891;
        public static int iv_rotate = 2131230892;
        public static int iv_setting = 2131230893;
        public static int iv_take_photo = 2131230894;
        public static int iv_take_pic = 2131230895;
        public static int iv_turn = 2131230896;
        public static int iv_vip = 2131230897;
        public static int iv_vip_hor = 2131230898;
        public static int iv_vip_level = 2131230899;
        public static int iv_wx = 2131230900;
        public static int language_btn_container = 2131230902;
        public static int line = 2131230905;
        public static int ll_content = 2131230911;
        public static int ll_major = 2131230913;
        public static int ll_nb = 2131230914;
        public static int ll_over = 2131230915;
        public static int ll_yuan = 2131230916;
        public static int login_reback_btn = 2131230917;
        public static int logo_area = 2131230918;
        public static int lv_dislike_custom = 2131230919;
        public static int lv_vip = 2131230920;
        public static int means = 2131230922;
        public static int moreBtn = 2131230933;
        public static int pb_load = 2131230973;
        public static int rb_ele = 2131230987;
        public static int rb_gold = 2131230988;
        public static int rb_major = 2131230989;
        public static int rb_md = 2131230990;
        public static int rb_mine = 2131230991;
        public static int rb_photo = 2131230992;
        public static int rb_recode = 2131230993;
        public static int rb_water = 2131230994;
        public static int record_area = 2131230995;
        public static int record_iv = 2131230996;
        public static int record_tip_tv = 2131230997;
        public static int result_content_tv = 2131230998;
        public static int result_tip_tv = 2131230999;
        public static int rg_major = 2131231000;
        public static int rg_tab_bottom = 2131231001;
        public static int rl_bg = 2131231005;
        public static int rl_clear = 2131231006;
        public static int rl_help = 2131231007;
        public static int rl_login = 2131231008;
        public static int rl_pay_type = 2131231009;
        public static int rl_setting = 2131231010;
        public static int rl_take_photo = 2131231011;
        public static int rl_take_pic = 2131231012;
        public static int rl_title = 2131231013;
        public static int rl_version = 2131231014;
        public static int rl_vip = 2131231015;
        public static int rv_logo = 2131231017;
        public static int rv_vip = 2131231018;
        public static int select_tip_tv = 2131231039;
        public static int shibietext = 2131231041;
        public static int sp_mb = 2131231055;
        public static int sp_yuan = 2131231056;
        public static int spell = 2131231058;
        public static int splash_container = 2131231059;
        public static int startBtn = 2131231069;
        public static int startBtn1 = 2131231070;
        public static int start_record_anim1 = 2131231071;
        public static int start_record_anim2 = 2131231072;
        public static int titleBar = 2131231100;
        public static int translation = 2131231112;
        public static int tv_app_name = 2131231127;
        public static int tv_cancel = 2131231130;
        public static int tv_confirm = 2131231131;
        public static int tv_content = 2131231132;
        public static int tv_copy = 2131231133;
        public static int tv_copy1 = 2131231134;
        public static int tv_create = 2131231135;
        public static int tv_day = 2131231136;
        public static int tv_discount = 2131231137;
        public static int tv_email = 2131231138;
        public static int tv_fw = 2131231140;
        public static int tv_gold = 2131231142;
        public static int tv_left = 2131231143;
        public static int tv_load_dialog = 2131231144;
        public static int tv_logoff = 2131231145;
        public static int tv_look = 2131231146;
        public static int tv_msg = 2131231147;
        public static int tv_name = 2131231148;
        public static int tv_no_net = 2131231149;
        public static int tv_open_vip = 2131231150;
        public static int tv_over = 2131231151;
        public static int tv_pay = 2131231152;
        public static int tv_pay_result = 2131231153;
        public static int tv_pay_type = 2131231154;
        public static int tv_personalize_prompt = 2131231157;
        public static int tv_result = 2131231158;
        public static int tv_select = 2131231159;
        public static int tv_start = 2131231160;
        public static int tv_status_bar = 2131231161;
        public static int tv_stop = 2131231162;
        public static int tv_str = 2131231163;
        public static int tv_time = 2131231164;
        public static int tv_title = 2131231165;
        public static int tv_translate = 2131231166;
        public static int tv_use = 2131231167;
        public static int tv_username = 2131231168;
        public static int tv_vip = 2131231169;
        public static int tv_vip_good = 2131231170;
        public static int tv_vip_rule = 2131231171;
        public static int tv_wx_login = 2131231172;
        public static int tv_ys = 2131231173;
        public static int tv_yuan = 2131231174;
        public static int ukSpell = 2131231175;
        public static int ukstartBtn = 2131231176;
        public static int usSpell = 2131231181;
        public static int usstartBtn = 2131231183;
        public static int webmeans = 2131231186;
        public static int webview = 2131231187;
        public static int wfs = 2131231188;
        public static int wv_line = 2131231192;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_about = 2131427356;
        public static int activity_crop = 2131427357;
        public static int activity_demo = 2131427358;
        public static int activity_main = 2131427359;
        public static int activity_opin = 2131427360;
        public static int activity_order = 2131427361;
        public static int activity_result = 2131427362;
        public static int activity_setting = 2131427363;
        public static int activity_splash = 2131427364;
        public static int activity_webview = 2131427365;
        public static int dialog_ad = 2131427382;
        public static int dialog_ad1 = 2131427383;
        public static int dialog_agreement = 2131427384;
        public static int dialog_cancel = 2131427385;
        public static int dialog_free = 2131427386;
        public static int dialog_loading = 2131427387;
        public static int dialog_premiss = 2131427388;
        public static int dlg_dislike_custom = 2131427389;
        public static int fragment_file = 2131427390;
        public static int fragment_mine = 2131427391;
        public static int fragment_photo = 2131427392;
        public static int fragment_record = 2131427393;
        public static int item_divider = 2131427394;
        public static int item_language = 2131427395;
        public static int item_vip = 2131427396;
        public static int item_vip_hor = 2131427397;
        public static int layout_refresh = 2131427398;
        public static int pay_result = 2131427434;
        public static int translate_detail = 2131427451;
        public static int wx_login_popwindow = 2131427458;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int bg_logo = 2131492864;
        public static int bg_upload = 2131492865;
        public static int dan = 2131492866;
        public static int de = 2131492867;
        public static int el = 2131492868;
        public static int en = 2131492869;
        public static int fra = 2131492870;
        public static int hu = 2131492871;
        public static int ic_launcher = 2131492872;
        public static int ic_launcher_foreground = 2131492873;
        public static int ic_launcher_round = 2131492874;
        public static int icon_back = 2131492875;
        public static int icon_call = 2131492876;
        public static int icon_clear = 2131492877;
        public static int icon_ele_d = 2131492878;
        public static int icon_ele_s = 2131492879;
        public static int icon_file_d = 2131492880;
        public static int icon_file_s = 2131492881;
        public static int icon_gold = 2131492882;
        public static int icon_gold_d = 2131492883;
        public static int icon_gold_s = 2131492884;
        public static int icon_header = 2131492885;
        public static int icon_local = 2131492886;
        public static int icon_logo = 2131492887;
        public static int icon_md_d = 2131492888;
        public static int icon_md_s = 2131492889;
        public static int icon_mine_d = 2131492890;
        public static int icon_mine_s = 2131492891;
        public static int icon_opin = 2131492892;
        public static int icon_pay_fail = 2131492893;
        public static int icon_pay_select = 2131492894;
        public static int icon_pay_success = 2131492895;
        public static int icon_photo_d = 2131492896;
        public static int icon_photo_s = 2131492897;
        public static int icon_premiss = 2131492898;
        public static int icon_record_d = 2131492899;
        public static int icon_record_s = 2131492900;
        public static int icon_refresh = 2131492901;
        public static int icon_return = 2131492902;
        public static int icon_right = 2131492903;
        public static int icon_rotate = 2131492904;
        public static int icon_setting = 2131492905;
        public static int icon_take_photo = 2131492906;
        public static int icon_take_pic = 2131492907;
        public static int icon_turn = 2131492908;
        public static int icon_upload = 2131492909;
        public static int icon_v1 = 2131492910;
        public static int icon_v2 = 2131492911;
        public static int icon_v3 = 2131492912;
        public static int icon_v4 = 2131492913;
        public static int icon_v5 = 2131492914;
        public static int icon_v7 = 2131492915;
        public static int icon_version = 2131492916;
        public static int icon_vip = 2131492917;
        public static int icon_vip1 = 2131492918;
        public static int icon_water_d = 2131492919;
        public static int icon_water_s = 2131492920;
        public static int icon_wx = 2131492921;
        public static int icon_wxpay = 2131492922;
        public static int icon_zd = 2131492923;
        public static int id = 2131492924;
        public static int it = 2131492925;
        public static int jp = 2131492926;
        public static int kor = 2131492927;
        public static int may = 2131492930;
        public static int nl = 2131492931;
        public static int pl = 2131492932;
        public static int pt = 2131492933;
        public static int rom = 2131492934;
        public static int ru = 2131492935;
        public static int spa = 2131492936;
        public static int swe = 2131492937;
        public static int tr = 2131492938;
        public static int zh = 2131492939;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131689499;
        public static int company_name = 2131689507;
        public static int errcode_cancel = 2131689508;
        public static int errcode_deny = 2131689509;
        public static int errcode_success = 2131689510;
        public static int errcode_unknown = 2131689511;
        public static int errcode_unsupported = 2131689512;
        public static int str_ad = 2131689562;
        public static int str_cancel = 2131689563;
        public static int str_copy = 2131689564;
        public static int str_free = 2131689565;
        public static int str_fw = 2131689566;
        public static int str_rule = 2131689567;
        public static int str_rule_content = 2131689568;
        public static int str_vip = 2131689569;
        public static int str_ys = 2131689570;

        private string() {
        }
    }

    public static final class style {
        public static int CustomDialog = 2131755233;
        public static int ThemeSplash = 2131755522;
        public static int Theme_PhotoTranslate = 2131755475;
        public static int Theme_PhotoTranslate_NoActionBar = 2131755476;
        public static int TransparentDialog = 2131755523;
        public static int commonDialog_style = 2131755704;

        private style() {
        }
    }

    public static final class styleable {
        public static int RoundAngleImageView_roundHeight = 0;
        public static int RoundAngleImageView_roundWidth = 1;
        public static int TabRadioButton_drawableBottom = 0;
        public static int TabRadioButton_drawableLeft = 1;
        public static int TabRadioButton_drawableRight = 2;
        public static int TabRadioButton_drawableSize = 3;
        public static int TabRadioButton_drawableTop = 4;
        public static int WaveLineView_wlvBackgroundColor = 0;
        public static int WaveLineView_wlvFineLineWidth = 1;
        public static int WaveLineView_wlvLineColor = 2;
        public static int WaveLineView_wlvMoveSpeed = 3;
        public static int WaveLineView_wlvSamplingSize = 4;
        public static int WaveLineView_wlvSensibility = 5;
        public static int WaveLineView_wlvThickLineWidth = 6;
        public static int[] RoundAngleImageView = {R.attr.roundHeight, R.attr.roundWidth};
        public static int[] TabRadioButton = {R.attr.drawableBottom, R.attr.drawableLeft, R.attr.drawableRight, R.attr.drawableSize, R.attr.drawableTop};
        public static int[] WaveLineView = {R.attr.wlvBackgroundColor, R.attr.wlvFineLineWidth, R.attr.wlvLineColor, R.attr.wlvMoveSpeed, R.attr.wlvSamplingSize, R.attr.wlvSensibility, R.attr.wlvThickLineWidth};

        private styleable() {
        }
    }

    public static final class xml {
        public static int file_paths = 2131886080;
        public static int network_config = 2131886081;
        public static int provider_paths = 2131886082;

        private xml() {
        }
    }
}
