/*
 * Declares 143 color resource IDs as public static final int constants, with no instance state and
 * no methods. The values are consecutive in line order: tmps_bgColor is 2131034347 and each
 * following field adds one, so tmps_yellow_text, the last, is 2131034347 + 142 = 2131034489. Java
 * copies these constant values into any class that reads them when that class is compiled, and
 * they are valid switch case labels.
 */
package com.quarivik.wifisdkuipack;

/**
 * Final with a private constructor, so it cannot be extended and only its static fields are of
 * use.
 */
public final class R$color {
    /**
     * Every value in this class is distinct, so an ID found at runtime matches exactly one of
     * these fields.
     */
    public static final int tmps_bgColor = 2131034347;
    public static final int tmps_blue_bg = 2131034348;
    public static final int tmps_blue_flow = 2131034349;
    public static final int tmps_blue_shadow = 2131034350;
    public static final int tmps_blue_text = 2131034351;
    public static final int tmps_body_bg = 2131034352;
    /**
     * The tmps_button_* fields take twelve consecutive values, 2131034353 to 2131034364; each
     * suffixed variant such as _default, _pressed or _disable is a separate field with its own ID.
     */
    public static final int tmps_button_dialog_bg_default = 2131034353;
    public static final int tmps_button_dialog_bg_pressed = 2131034354;
    public static final int tmps_button_disable_white = 2131034355;
    public static final int tmps_button_gray_bg = 2131034356;
    public static final int tmps_button_khaki_bg_default = 2131034357;
    public static final int tmps_button_khaki_bg_disable = 2131034358;
    public static final int tmps_button_khaki_bg_pressed = 2131034359;
    public static final int tmps_button_transparent_bg_stroke = 2131034360;
    public static final int tmps_button_white_bg_default = 2131034361;
    public static final int tmps_button_white_bg_disable = 2131034362;
    public static final int tmps_button_white_bg_pressed = 2131034363;
    public static final int tmps_button_white_bg_stroke = 2131034364;
    public static final int tmps_c3 = 2131034365;
    /**
     * tmps_cb1 and its four suffixed forms take 2131034366 through 2131034370; the trailing
     * numbers in the names have no bearing on the values, which simply count up by one.
     */
    public static final int tmps_cb1 = 2131034366;
    public static final int tmps_cb1_15 = 2131034367;
    public static final int tmps_cb1_20 = 2131034368;
    public static final int tmps_cb1_25 = 2131034369;
    public static final int tmps_cb1_50 = 2131034370;
    public static final int tmps_cd1 = 2131034371;
    public static final int tmps_cd2 = 2131034372;
    public static final int tmps_cd3 = 2131034373;
    public static final int tmps_cd4 = 2131034374;
    public static final int tmps_cd5 = 2131034375;
    public static final int tmps_cd6 = 2131034376;
    /**
     * tmps_color_gray precedes tmps_color_light_gray and then the tmps_common_* fields, since
     * comparing names character by character puts colo before comm.
     */
    public static final int tmps_color_gray = 2131034377;
    public static final int tmps_color_light_gray = 2131034378;
    public static final int tmps_common_text_blue = 2131034379;
    public static final int tmps_common_text_disable = 2131034380;
    public static final int tmps_common_text_gray = 2131034381;
    public static final int tmps_common_text_green = 2131034382;
    public static final int tmps_common_text_ink = 2131034383;
    public static final int tmps_common_text_red = 2131034384;
    public static final int tmps_common_text_white = 2131034385;
    public static final int tmps_common_text_yellow = 2131034386;
    public static final int tmps_coverColor = 2131034387;
    public static final int tmps_dark_blue_flow = 2131034388;
    public static final int tmps_dashedline = 2131034389;
    public static final int tmps_default_icon_bg = 2131034390;
    /**
     * The five tmps_dialog_bg_* fields run 2131034391 to 2131034395, separate from the three
     * tmps_q_dialog_bg_* fields at 2131034435 to 2131034437 even where the color word repeats.
     */
    public static final int tmps_dialog_bg_blue = 2131034391;
    public static final int tmps_dialog_bg_err = 2131034392;
    public static final int tmps_dialog_bg_green = 2131034393;
    public static final int tmps_dialog_bg_red = 2131034394;
    public static final int tmps_dialog_bg_yellow = 2131034395;
    public static final int tmps_disable_shadow = 2131034396;
    public static final int tmps_disable_text = 2131034397;
    public static final int tmps_disable_text_white = 2131034398;
    /**
     * tmps_feed_* and tmps_feeds_* are two distinct prefixes sharing the span 2131034399 to
     * 2131034419; the underscore (95) sorts before s (115), which places every tmps_feed_* field
     * first, so tmps_feed_white is 2131034415 while tmps_feeds_white is 2131034419.
     */
    public static final int tmps_feed_black = 2131034399;
    public static final int tmps_feed_button_gray_bg = 2131034400;
    public static final int tmps_feed_button_green_bg_default = 2131034401;
    public static final int tmps_feed_button_green_bg_pressed = 2131034402;
    public static final int tmps_feed_progress_color = 2131034403;
    public static final int tmps_feed_progress_color_bg = 2131034404;
    public static final int tmps_feed_progress_color_start = 2131034405;
    public static final int tmps_feed_progress_color_stroke = 2131034406;
    public static final int tmps_feed_status_bar_color = 2131034407;
    public static final int tmps_feed_tab_indicator = 2131034408;
    public static final int tmps_feed_tab_text_selected = 2131034409;
    public static final int tmps_feed_tab_text_unselected = 2131034410;
    public static final int tmps_feed_text_black = 2131034411;
    public static final int tmps_feed_text_disable = 2131034412;
    public static final int tmps_feed_web_detail_article_text_color = 2131034413;
    public static final int tmps_feed_web_detail_like_check_color = 2131034414;
    public static final int tmps_feed_white = 2131034415;
    public static final int tmps_feeds_color_update = 2131034416;
    public static final int tmps_feeds_gray_color = 2131034417;
    public static final int tmps_feeds_primary_color = 2131034418;
    public static final int tmps_feeds_white = 2131034419;
    public static final int tmps_fillColor = 2131034420;
    public static final int tmps_green_bg = 2131034421;
    public static final int tmps_green_shadow = 2131034422;
    public static final int tmps_green_text = 2131034423;
    public static final int tmps_inputprompt_text = 2131034424;
    public static final int tmps_item_default_bg = 2131034425;
    public static final int tmps_item_default_line = 2131034426;
    /**
     * tmps_kc1 through tmps_kc5_10 hold 2131034427 to 2131034432 with no gap, although no tmps_kc4
     * field exists: the numbering counts fields, not the digits in their names.
     */
    public static final int tmps_kc1 = 2131034427;
    public static final int tmps_kc2 = 2131034428;
    public static final int tmps_kc3 = 2131034429;
    public static final int tmps_kc3_25 = 2131034430;
    public static final int tmps_kc5 = 2131034431;
    public static final int tmps_kc5_10 = 2131034432;
    public static final int tmps_normal_shadow = 2131034433;
    public static final int tmps_normal_text = 2131034434;
    /**
     * The tmps_q_dialog_* fields precede tmps_qloading_wifi_connect_color because the underscore
     * sorts before lowercase l.
     */
    public static final int tmps_q_dialog_bg_red = 2131034435;
    public static final int tmps_q_dialog_bg_white = 2131034436;
    public static final int tmps_q_dialog_bg_yellow = 2131034437;
    public static final int tmps_qloading_wifi_connect_color = 2131034438;
    public static final int tmps_red_bg = 2131034439;
    public static final int tmps_red_shadow = 2131034440;
    public static final int tmps_red_text = 2131034441;
    public static final int tmps_red_text_color = 2131034442;
    public static final int tmps_secondary_shadow = 2131034443;
    public static final int tmps_secondary_text = 2131034444;
    /**
     * tmps_textColor comes before tmps_text_black because uppercase C (67) sorts below the
     * underscore (95), giving it 2131034445 against 2131034446.
     */
    public static final int tmps_textColor = 2131034445;
    public static final int tmps_text_black = 2131034446;
    public static final int tmps_text_blue = 2131034447;
    public static final int tmps_text_gray = 2131034448;
    public static final int tmps_text_green = 2131034449;
    public static final int tmps_text_red = 2131034450;
    public static final int tmps_text_white = 2131034451;
    public static final int tmps_text_yellow = 2131034452;
    /**
     * The three tmps_tips_info_bar_* fields, 2131034453 to 2131034455, come before
     * tmps_tips_shadow since i sorts before s.
     */
    public static final int tmps_tips_info_bar_green_default = 2131034453;
    public static final int tmps_tips_info_bar_yellow_default = 2131034454;
    public static final int tmps_tips_info_bar_yellow_press = 2131034455;
    public static final int tmps_tips_shadow = 2131034456;
    public static final int tmps_tips_text = 2131034457;
    public static final int tmps_toolbar_bg = 2131034458;
    public static final int tmps_transparent = 2131034459;
    /**
     * The fourteen tmps_uilib_* fields hold 2131034460 through 2131034473.
     */
    public static final int tmps_uilib_black_shadow = 2131034460;
    public static final int tmps_uilib_text_black = 2131034461;
    public static final int tmps_uilib_text_blue = 2131034462;
    public static final int tmps_uilib_text_blue_translucent = 2131034463;
    public static final int tmps_uilib_text_golden = 2131034464;
    public static final int tmps_uilib_text_gray = 2131034465;
    public static final int tmps_uilib_text_green = 2131034466;
    public static final int tmps_uilib_text_pale_golden = 2131034467;
    public static final int tmps_uilib_text_red = 2131034468;
    public static final int tmps_uilib_text_silver = 2131034469;
    public static final int tmps_uilib_text_white = 2131034470;
    public static final int tmps_uilib_text_white_translucent = 2131034471;
    public static final int tmps_uilib_text_yellow = 2131034472;
    public static final int tmps_uilib_text_yellow_translucent = 2131034473;
    public static final int tmps_vl_color = 2131034474;
    public static final int tmps_white_shadow = 2131034475;
    public static final int tmps_white_text = 2131034476;
    /**
     * The nine tmps_wifi_* fields hold 2131034477 through 2131034485.
     */
    public static final int tmps_wifi_connect_white = 2131034477;
    public static final int tmps_wifi_free_color = 2131034478;
    public static final int tmps_wifi_list_header_connected = 2131034479;
    public static final int tmps_wifi_list_header_main_text = 2131034480;
    public static final int tmps_wifi_list_header_sub_text = 2131034481;
    public static final int tmps_wifi_list_item_btn_border_color = 2131034482;
    public static final int tmps_wifi_list_item_btn_inside_color = 2131034483;
    public static final int tmps_wifi_software_view_text_gray = 2131034484;
    public static final int tmps_wifi_software_view_title_black = 2131034485;
    /**
     * This field and the next, at 2131034486 and 2131034487, break the ASCII name order the other
     * fields follow, so the values track line order rather than name order.
     */
    public static final int tmps_raltara_free_wifi_color = 2131034486;
    public static final int tmps_raltara_primary_color = 2131034487;
    public static final int tmps_yellow_bg = 2131034488;
    /**
     * Largest ID of the three classes, 2131034489, still 16449158 below Integer.MAX_VALUE, so
     * every ID shown is a positive int.
     */
    public static final int tmps_yellow_text = 2131034489;

    /**
     * Never called here; being private, it keeps any code outside this class from making an
     * instance of R$color.
     */
    private R$color() {}
}
