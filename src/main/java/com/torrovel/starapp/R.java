package com.torrovel.starapp;

public final class R {
    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771974;
        public static final int circleCrop = 2130771973;
        public static final int colorScheme = 2130771975;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int scopeUris = 2130771976;
    }

    public static final class color {
        public static final int colorAccent = 2131165192;
        public static final int colorPrimary = 2131165195;
        public static final int colorPrimaryDark = 2131165193;
        public static final int common_google_signin_btn_text_dark = 2131165196;
        public static final int common_google_signin_btn_text_dark_default = 2131165184;
        public static final int common_google_signin_btn_text_dark_disabled = 2131165185;
        public static final int common_google_signin_btn_text_dark_focused = 2131165186;
        public static final int common_google_signin_btn_text_dark_pressed = 2131165187;
        public static final int common_google_signin_btn_text_light = 2131165197;
        public static final int common_google_signin_btn_text_light_default = 2131165188;
        public static final int common_google_signin_btn_text_light_disabled = 2131165189;
        public static final int common_google_signin_btn_text_light_focused = 2131165190;
        public static final int common_google_signin_btn_text_light_pressed = 2131165191;
        public static final int common_google_signin_btn_tint = 2131165198;
        public static final int header = 2131165194;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131296257;
        public static final int activity_vertical_margin = 2131296258;
        public static final int fab_margin = 2131296256;
    }

    public static final class drawable {
        public static final int back = 2130837504;
        public static final int borderbut = 2130837505;
        public static final int borderbutvip = 2130837506;
        public static final int close = 2130837507;
        public static final int common_full_open_on_phone = 2130837508;
        public static final int common_google_signin_btn_icon_dark = 2130837509;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837510;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837511;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130837512;
        public static final int common_google_signin_btn_icon_disabled = 2130837513;
        public static final int common_google_signin_btn_icon_light = 2130837514;
        public static final int common_google_signin_btn_icon_light_focused = 2130837515;
        public static final int common_google_signin_btn_icon_light_normal = 2130837516;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130837517;
        public static final int common_google_signin_btn_text_dark = 2130837518;
        public static final int common_google_signin_btn_text_dark_focused = 2130837519;
        public static final int common_google_signin_btn_text_dark_normal = 2130837520;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130837521;
        public static final int common_google_signin_btn_text_disabled = 2130837522;
        public static final int common_google_signin_btn_text_light = 2130837523;
        public static final int common_google_signin_btn_text_light_focused = 2130837524;
        public static final int common_google_signin_btn_text_light_normal = 2130837525;
        public static final int common_google_signin_btn_text_light_normal_background = 2130837526;
        public static final int diamond_red = 2130837527;
        public static final int diamonds = 2130837528;
        public static final int diamondsborder = 2130837529;
        public static final int diamondsbordervip = 2130837530;
        public static final int diamondsbut = 2130837531;
        public static final int diamondsbutvip = 2130837532;
        public static final int donate_five = 2130837533;
        public static final int donate_four = 2130837534;
        public static final int donate_one = 2130837535;
        public static final int donate_three = 2130837536;
        public static final int donate_two = 2130837537;
        public static final int googleg_disabled_color_18 = 2130837538;
        public static final int googleg_standard_color_18 = 2130837539;
        public static final int ic_stat_ground = 2130837540;
        public static final int icon = 2130837541;
        public static final int premium = 2130837542;
        public static final int turbo_blue = 2130837543;
        public static final int turbo_dark = 2130837544;
        public static final int turbo_green = 2130837545;
        public static final int turbo_red = 2130837546;
    }

    public static final class id {
        public static final int adjust_height = 2131361792;
        public static final int adjust_width = 2131361793;
        public static final int auto = 2131361798;
        public static final int back = 2131361804;
        public static final int close = 2131361801;
        public static final int dark = 2131361799;
        public static final int diamondsNum = 2131361805;
        public static final int diamondsOn = 2131361830;
        public static final int diamondsPanel = 2131361807;
        public static final int icon_only = 2131361795;
        public static final int light = 2131361800;
        public static final int none = 2131361794;
        public static final int premium = 2131361826;
        public static final int premiumOn = 2131361831;
        public static final int premiumPanel = 2131361825;
        public static final int sb_pack_rf_1_but = 2131361816;
        public static final int sb_pack_rf_1_price = 2131361815;
        public static final int sb_pack_rf_1_vip_but = 2131361809;
        public static final int sb_pack_rf_1_vip_price = 2131361808;
        public static final int sb_pack_rf_2_but = 2131361818;
        public static final int sb_pack_rf_2_price = 2131361817;
        public static final int sb_pack_rf_2_vip_but = 2131361811;
        public static final int sb_pack_rf_2_vip_price = 2131361810;
        public static final int sb_pack_rf_3_but = 2131361820;
        public static final int sb_pack_rf_3_price = 2131361819;
        public static final int sb_pack_rf_3_vip_but = 2131361813;
        public static final int sb_pack_rf_3_vip_price = 2131361812;
        public static final int sb_pack_rf_4_but = 2131361822;
        public static final int sb_pack_rf_4_price = 2131361821;
        public static final int sb_pack_rf_5_but = 2131361824;
        public static final int sb_pack_rf_5_price = 2131361823;
        public static final int sb_turbos_rf_1 = 2131361827;
        public static final int sb_turbos_rf_2 = 2131361828;
        public static final int sb_turbos_rf_3 = 2131361829;
        public static final int sb_turbos_rf_5 = 2131361814;
        public static final int standard = 2131361796;
        public static final int turboOn = 2131361832;
        public static final int turboPanel = 2131361806;
        public static final int webview = 2131361802;
        public static final int wide = 2131361797;
        public static final int wv = 2131361803;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131230720;
    }

    public static final class layout {
        public static final int activity_authorization = 2130968576;
        public static final int activity_main = 2130968577;
        public static final int activity_vip = 2130968578;
        public static final int borderbutvip = 2130968579;
        public static final int dialog_donate = 2130968580;
        public static final int diamondsbordervip = 2130968581;
        public static final int diamondsbutvip = 2130968582;
        public static final int main = 2130968583;
    }

    public static final class mipmap {
        public static final int bg_fg = 2130903040;
        public static final int ic_launcher = 2130903041;
        public static final int notif = 2130903042;
    }

    public static final class string {
        public static final int accept = 2131034112;
        public static final int app_name = 2131034159;
        public static final int bestValueText = 2131034139;
        public static final int common_google_play_services_enable_button = 2131034122;
        public static final int common_google_play_services_enable_text = 2131034123;
        public static final int common_google_play_services_enable_title = 2131034124;
        public static final int common_google_play_services_install_button = 2131034125;
        public static final int common_google_play_services_install_text = 2131034126;
        public static final int common_google_play_services_install_title = 2131034127;
        public static final int common_google_play_services_notification_ticker = 2131034128;
        public static final int common_google_play_services_unknown_issue = 2131034138;
        public static final int common_google_play_services_unsupported_text = 2131034129;
        public static final int common_google_play_services_update_button = 2131034130;
        public static final int common_google_play_services_update_text = 2131034131;
        public static final int common_google_play_services_update_title = 2131034132;
        public static final int common_google_play_services_updating_text = 2131034133;
        public static final int common_google_play_services_wear_update_text = 2131034134;
        public static final int common_open_on_phone = 2131034135;
        public static final int common_signin_button_text = 2131034136;
        public static final int common_signin_button_text_long = 2131034137;
        public static final int create_calendar_message = 2131034113;
        public static final int create_calendar_title = 2131034114;
        public static final int debug_menu_ad_information = 2131034115;
        public static final int debug_menu_creative_preview = 2131034116;
        public static final int debug_menu_title = 2131034117;
        public static final int debug_menu_troubleshooting = 2131034118;
        public static final int decline = 2131034119;
        public static final int diamondsButText = 2131034140;
        public static final int donateTop = 2131034141;
        public static final int pageName = 2131034142;
        public static final int pageNameVip = 2131034143;
        public static final int popularText = 2131034144;
        public static final int premiumButText = 2131034145;
        public static final int premiumText = 2131034146;
        public static final int priceText = 2131034147;
        public static final int store_picture_message = 2131034120;
        public static final int store_picture_title = 2131034121;
        public static final int turboBlueText = 2131034148;
        public static final int turboBoughtText = 2131034149;
        public static final int turboButText = 2131034150;
        public static final int turboGreenText = 2131034151;
        public static final int turboHardHeadText = 2131034152;
        public static final int turboHead = 2131034153;
        public static final int turboLightHeadText = 2131034154;
        public static final int turboMediumHeadText = 2131034155;
        public static final int turboRedText = 2131034156;
        public static final int turboText = 2131034157;
        public static final int turboTop = 2131034158;
    }

    public static final class style {
        public static final int AppTheme = 2131099649;
        public static final int Theme_IAPTheme = 2131099648;
    }

    public static final class styleable {
        public static final int[] AdsAttrs;
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        static {
            AdsAttrs = new int[]{R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
            LoadingImageView = new int[]{R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop};
            SignInButton = new int[]{R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
        }
    }
}
