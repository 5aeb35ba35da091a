package com.google.android.gms.gass;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int buttonSize = 0x7f010006;
        public static final int circleCrop = 0x7f010005;
        public static final int colorScheme = 0x7f010007;
        public static final int imageAspectRatio = 0x7f010004;
        public static final int imageAspectRatioAdjust = 0x7f010003;
        public static final int scopeUris = 0x7f010008;
    }

    public static final class color {
        public static final int colorAccent = 0x7f070008;
        public static final int colorPrimary = 0x7f07000b;
        public static final int colorPrimaryDark = 0x7f070009;
        public static final int common_google_signin_btn_text_dark = 0x7f07000c;
        public static final int common_google_signin_btn_text_dark_default = 0x7f070000;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f070001;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f070002;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f070003;
        public static final int common_google_signin_btn_text_light = 0x7f07000d;
        public static final int common_google_signin_btn_text_light_default = 0x7f070004;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f070005;
        public static final int common_google_signin_btn_text_light_focused = 0x7f070006;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f070007;
        public static final int common_google_signin_btn_tint = 0x7f07000e;
        public static final int header = 0x7f07000a;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f090001;
        public static final int activity_vertical_margin = 0x7f090002;
        public static final int fab_margin = 0x7f090000;
    }

    public static final class drawable {
        public static final int back = 0x7f020000;
        public static final int borderbut = 0x7f020001;
        public static final int borderbutvip = 0x7f020002;
        public static final int close = 0x7f020003;
        public static final int common_full_open_on_phone = 0x7f020004;
        public static final int common_google_signin_btn_icon_dark = 0x7f020005;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020006;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020007;
        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f020008;
        public static final int common_google_signin_btn_icon_disabled = 0x7f020009;
        public static final int common_google_signin_btn_icon_light = 0x7f02000a;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f02000b;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f02000c;
        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f02000d;
        public static final int common_google_signin_btn_text_dark = 0x7f02000e;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f02000f;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f020010;
        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f020011;
        public static final int common_google_signin_btn_text_disabled = 0x7f020012;
        public static final int common_google_signin_btn_text_light = 0x7f020013;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020014;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020015;
        public static final int common_google_signin_btn_text_light_normal_background = 0x7f020016;
        public static final int diamond_red = 0x7f020017;
        public static final int diamonds = 0x7f020018;
        public static final int diamondsborder = 0x7f020019;
        public static final int diamondsbordervip = 0x7f02001a;
        public static final int diamondsbut = 0x7f02001b;
        public static final int diamondsbutvip = 0x7f02001c;
        public static final int donate_five = 0x7f02001d;
        public static final int donate_four = 0x7f02001e;
        public static final int donate_one = 0x7f02001f;
        public static final int donate_three = 0x7f020020;
        public static final int donate_two = 0x7f020021;
        public static final int googleg_disabled_color_18 = 0x7f020022;
        public static final int googleg_standard_color_18 = 0x7f020023;
        public static final int ic_stat_ground = 0x7f020024;
        public static final int icon = 0x7f020025;
        public static final int premium = 0x7f020026;
        public static final int turbo_blue = 0x7f020027;
        public static final int turbo_dark = 0x7f020028;
        public static final int turbo_green = 0x7f020029;
        public static final int turbo_red = 0x7f02002a;
    }

    public static final class id {
        public static final int adjust_height = 0x7f0a0000;
        public static final int adjust_width = 0x7f0a0001;
        public static final int auto = 0x7f0a0006;
        public static final int back = 0x7f0a000c;
        public static final int close = 0x7f0a0009;
        public static final int dark = 0x7f0a0007;
        public static final int diamondsNum = 0x7f0a000d;
        public static final int diamondsOn = 0x7f0a0026;
        public static final int diamondsPanel = 0x7f0a000f;
        public static final int icon_only = 0x7f0a0003;
        public static final int light = 0x7f0a0008;
        public static final int none = 0x7f0a0002;
        public static final int premium = 0x7f0a0022;
        public static final int premiumOn = 0x7f0a0027;
        public static final int premiumPanel = 0x7f0a0021;
        public static final int sb_pack_rf_1_but = 0x7f0a0018;
        public static final int sb_pack_rf_1_price = 0x7f0a0017;
        public static final int sb_pack_rf_1_vip_but = 0x7f0a0011;
        public static final int sb_pack_rf_1_vip_price = 0x7f0a0010;
        public static final int sb_pack_rf_2_but = 0x7f0a001a;
        public static final int sb_pack_rf_2_price = 0x7f0a0019;
        public static final int sb_pack_rf_2_vip_but = 0x7f0a0013;
        public static final int sb_pack_rf_2_vip_price = 0x7f0a0012;
        public static final int sb_pack_rf_3_but = 0x7f0a001c;
        public static final int sb_pack_rf_3_price = 0x7f0a001b;
        public static final int sb_pack_rf_3_vip_but = 0x7f0a0015;
        public static final int sb_pack_rf_3_vip_price = 0x7f0a0014;
        public static final int sb_pack_rf_4_but = 0x7f0a001e;
        public static final int sb_pack_rf_4_price = 0x7f0a001d;
        public static final int sb_pack_rf_5_but = 0x7f0a0020;
        public static final int sb_pack_rf_5_price = 0x7f0a001f;
        public static final int sb_turbos_rf_1 = 0x7f0a0023;
        public static final int sb_turbos_rf_2 = 0x7f0a0024;
        public static final int sb_turbos_rf_3 = 0x7f0a0025;
        public static final int sb_turbos_rf_5 = 0x7f0a0016;
        public static final int standard = 0x7f0a0004;
        public static final int turboOn = 0x7f0a0028;
        public static final int turboPanel = 0x7f0a000e;
        public static final int webview = 0x7f0a000a;
        public static final int wide = 0x7f0a0005;
        public static final int wv = 0x7f0a000b;
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f080000;
    }

    public static final class layout {
        public static final int activity_authorization = 0x7f040000;
        public static final int activity_main = 0x7f040001;
        public static final int activity_vip = 0x7f040002;
        public static final int borderbutvip = 0x7f040003;
        public static final int dialog_donate = 0x7f040004;
        public static final int diamondsbordervip = 0x7f040005;
        public static final int diamondsbutvip = 0x7f040006;
        public static final int main = 0x7f040007;
    }

    public static final class mipmap {
        public static final int bg_fg = 0x7f030000;
        public static final int ic_launcher = 0x7f030001;
        public static final int notif = 0x7f030002;
    }

    public static final class string {
        public static final int accept = 0x7f050000;
        public static final int app_name = 0x7f05002f;
        public static final int bestValueText = 0x7f05001b;
        public static final int common_google_play_services_enable_button = 0x7f05000a;
        public static final int common_google_play_services_enable_text = 0x7f05000b;
        public static final int common_google_play_services_enable_title = 0x7f05000c;
        public static final int common_google_play_services_install_button = 0x7f05000d;
        public static final int common_google_play_services_install_text = 0x7f05000e;
        public static final int common_google_play_services_install_title = 0x7f05000f;
        public static final int common_google_play_services_notification_ticker = 0x7f050010;
        public static final int common_google_play_services_unknown_issue = 0x7f05001a;
        public static final int common_google_play_services_unsupported_text = 0x7f050011;
        public static final int common_google_play_services_update_button = 0x7f050012;
        public static final int common_google_play_services_update_text = 0x7f050013;
        public static final int common_google_play_services_update_title = 0x7f050014;
        public static final int common_google_play_services_updating_text = 0x7f050015;
        public static final int common_google_play_services_wear_update_text = 0x7f050016;
        public static final int common_open_on_phone = 0x7f050017;
        public static final int common_signin_button_text = 0x7f050018;
        public static final int common_signin_button_text_long = 0x7f050019;
        public static final int create_calendar_message = 0x7f050001;
        public static final int create_calendar_title = 0x7f050002;
        public static final int debug_menu_ad_information = 0x7f050003;
        public static final int debug_menu_creative_preview = 0x7f050004;
        public static final int debug_menu_title = 0x7f050005;
        public static final int debug_menu_troubleshooting = 0x7f050006;
        public static final int decline = 0x7f050007;
        public static final int diamondsButText = 0x7f05001c;
        public static final int donateTop = 0x7f05001d;
        public static final int pageName = 0x7f05001e;
        public static final int pageNameVip = 0x7f05001f;
        public static final int popularText = 0x7f050020;
        public static final int premiumButText = 0x7f050021;
        public static final int premiumText = 0x7f050022;
        public static final int priceText = 0x7f050023;
        public static final int store_picture_message = 0x7f050008;
        public static final int store_picture_title = 0x7f050009;
        public static final int turboBlueText = 0x7f050024;
        public static final int turboBoughtText = 0x7f050025;
        public static final int turboButText = 0x7f050026;
        public static final int turboGreenText = 0x7f050027;
        public static final int turboHardHeadText = 0x7f050028;
        public static final int turboHead = 0x7f050029;
        public static final int turboLightHeadText = 0x7f05002a;
        public static final int turboMediumHeadText = 0x7f05002b;
        public static final int turboRedText = 0x7f05002c;
        public static final int turboText = 0x7f05002d;
        public static final int turboTop = 0x7f05002e;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = { 0x7f010000, 0x7f010001, 0x7f010002 };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = { 0x7f010003, 0x7f010004, 0x7f010005 };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = { 0x7f010006, 0x7f010007, 0x7f010008 };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }

    public static final class style {
        public static final int AppTheme = 0x7f060001;
        public static final int Theme_IAPTheme = 0x7f060000;
    }
}
