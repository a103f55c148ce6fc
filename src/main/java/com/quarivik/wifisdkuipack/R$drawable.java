/*
 * Maps each drawable resource name to the int id Android uses to look it up, as one public static
 * final int per name in a class that cannot be instantiated. Reading code passes these ids to
 * resource lookups rather than holding drawables itself; there is no state, and reading the fields
 * needs no call order. The 255 ids run from 0x7f070156 to 0x7f070254, one per field, with names in
 * alphabetical order and each value one more than the one before it.
 */
package com.quarivik.wifisdkuipack;

/**
 * Final, so no subclass can add or hide names, and holding only static fields, so every reader
 * sees the same ids through the class name with no instance involved.
 */
public final class R$drawable {

    /**
     * Private and empty, so nothing outside the class can build an instance; the fields are
     * reached statically, and an instance would carry nothing.
     */
    private R$drawable() {
    }

    /**
     * In the standard Android id layout the top byte 0x7f marks the app's own package and the next
     * byte 0x07 is this type's slot, leaving 0x0156, decimal 342, as the entry index; later fields
     * keep the 0x7f07 prefix and add one to the index.
     */
    public final static int tmps_bg_blue_horizontal_gradient = 0x7f070156;

    public final static int tmps_bg_dialog = 0x7f070157;

    /**
     * Traced from the first field: 0x156 for tmps_bg_blue_horizontal_gradient, 0x157 for
     * tmps_bg_dialog, so this third name gets 0x158. The step of one holds down the list, which
     * means no two fields here share a value.
     */
    public final static int tmps_bg_green = 0x7f070158;

    public final static int tmps_bg_green_normal = 0x7f070159;

    public final static int tmps_bg_green_pressed = 0x7f07015a;

    public final static int tmps_bg_green_square_normal = 0x7f07015b;

    public final static int tmps_bg_green_square_pressed = 0x7f07015c;

    public final static int tmps_bg_green_square_unable = 0x7f07015d;

    public final static int tmps_bg_green_unable = 0x7f07015e;

    /**
     * Names sort by raw character code, and '_' (0x5F) sorts before lowercase letters, so
     * tmps_bg_green_unable at 0x15e comes ahead of tmps_bg_ic_update here at 0x15f.
     */
    public final static int tmps_bg_ic_update = 0x7f07015f;

    public final static int tmps_bg_line_gray = 0x7f070160;

    public final static int tmps_bg_line_gray_normal = 0x7f070161;

    public final static int tmps_bg_line_gray_pressed = 0x7f070162;

    public final static int tmps_bg_line_gray_square_normal = 0x7f070163;

    public final static int tmps_bg_line_gray_square_pressed = 0x7f070164;

    public final static int tmps_bg_line_gray_square_unable = 0x7f070165;

    public final static int tmps_bg_line_gray_unable = 0x7f070166;

    public final static int tmps_bg_line_green = 0x7f070167;

    public final static int tmps_bg_line_green_normal = 0x7f070168;

    public final static int tmps_bg_line_green_pressed = 0x7f070169;

    public final static int tmps_bg_line_green_unable = 0x7f07016a;

    public final static int tmps_bg_line_white = 0x7f07016b;

    public final static int tmps_bg_line_white_normal = 0x7f07016c;

    public final static int tmps_bg_line_white_pressed = 0x7f07016d;

    public final static int tmps_bg_line_white_square_normal = 0x7f07016e;

    public final static int tmps_bg_line_white_square_pressed = 0x7f07016f;

    public final static int tmps_bg_line_white_square_unable = 0x7f070170;

    public final static int tmps_bg_line_white_unable = 0x7f070171;

    public final static int tmps_bg_round_black = 0x7f070172;

    /**
     * Because the top byte is 0x7f, below the 0x80 sign bit, each id here is a positive int;
     * comparing two of them as ints orders them the same way as their hex text, 0x7f070173 being
     * just below the next field's 0x7f070174.
     */
    public final static int tmps_bg_with_radius_12dp = 0x7f070173;

    public final static int tmps_bg_yellow = 0x7f070174;

    public final static int tmps_bg_yellow_normal = 0x7f070175;

    public final static int tmps_bg_yellow_pressed = 0x7f070176;

    public final static int tmps_bg_yellow_square_normal = 0x7f070177;

    public final static int tmps_bg_yellow_square_pressed = 0x7f070178;

    public final static int tmps_bg_yellow_square_unable = 0x7f070179;

    public final static int tmps_bg_yellow_unable = 0x7f07017a;

    /**
     * 'b','t','n' sorts before 'b','u','t' since 't' comes before 'u', which is why this single
     * tmps_btn_ name sits between the tmps_bg_ run ending at 0x17a and the tmps_button_ run
     * starting at 0x17c.
     */
    public final static int tmps_btn_wifi_credits = 0x7f07017b;

    /**
     * Being static, final and set from a constant expression, each of these fields is a
     * compile-time constant, so Java copies its value straight into any class that reads it and
     * also lets it serve as a case label in a switch over an int id.
     */
    public final static int tmps_button_blue_bg_default = 0x7f07017c;

    public final static int tmps_button_blue_bg_pressed = 0x7f07017d;

    public final static int tmps_button_blue_selector = 0x7f07017e;

    public final static int tmps_button_dark_bg_default = 0x7f07017f;

    public final static int tmps_button_dialog_disable_bg = 0x7f070180;

    public final static int tmps_button_dialog_selector = 0x7f070181;

    public final static int tmps_button_disable_white_bg = 0x7f070182;

    public final static int tmps_button_download_advance = 0x7f070183;

    public final static int tmps_button_download_advance_blue_mask = 0x7f070184;

    public final static int tmps_button_download_bg = 0x7f070185;

    public final static int tmps_button_golden_selector = 0x7f070186;

    public final static int tmps_button_gray_bg = 0x7f070187;

    public final static int tmps_button_gray_transparent_selector = 0x7f070188;

    public final static int tmps_button_green_selector = 0x7f070189;

    public final static int tmps_button_khaki_selector = 0x7f07018a;

    public final static int tmps_button_light_black_selector = 0x7f07018b;

    public final static int tmps_button_light_green_selector = 0x7f07018c;

    public final static int tmps_button_new_green_selector = 0x7f07018d;

    public final static int tmps_button_pass_bg_disable = 0x7f07018e;

    public final static int tmps_button_pass_selector = 0x7f07018f;

    public final static int tmps_button_red_bg_default = 0x7f070190;

    public final static int tmps_button_red_bg_pressed = 0x7f070191;

    public final static int tmps_button_red_selector = 0x7f070192;

    public final static int tmps_button_tmps_blue_bg_default = 0x7f070193;

    public final static int tmps_button_tmps_blue_bg_pressed = 0x7f070194;

    public final static int tmps_button_tmps_blue_selector = 0x7f070195;

    public final static int tmps_button_transparent_white_selector = 0x7f070196;

    public final static int tmps_button_vpn_game_change_selector = 0x7f070197;

    public final static int tmps_button_vpn_game_change_selector_default = 0x7f070198;

    public final static int tmps_button_vpn_game_change_selector_press = 0x7f070199;

    public final static int tmps_button_white_line_selector = 0x7f07019a;

    public final static int tmps_button_white_selector = 0x7f07019b;

    /**
     * The same ordering puts tmps_checkbox_selector at 0x19c before
     * tmps_checkbox_small_gray_selector at 0x19d, as "se" sorts before "sm".
     */
    public final static int tmps_checkbox_selector = 0x7f07019c;

    public final static int tmps_checkbox_small_gray_selector = 0x7f07019d;

    /**
     * A run of 24 tmps_common_ names spans 0x19e through 0x1b6, since 0x1b6 - 0x19e + 1 = 24, all
     * kept together by the shared prefix.
     */
    public final static int tmps_common_arrow_default = 0x7f07019e;

    public final static int tmps_common_arrow_down = 0x7f07019f;

    public final static int tmps_common_blank_logo = 0x7f0701a0;

    public final static int tmps_common_cards_bg = 0x7f0701a1;

    public final static int tmps_common_cards_bg_old = 0x7f0701a2;

    public final static int tmps_common_checkbox_multi_on = 0x7f0701a3;

    public final static int tmps_common_checkbox_multi_on_gray = 0x7f0701a4;

    public final static int tmps_common_checkbox_off = 0x7f0701a5;

    public final static int tmps_common_checkbox_single_on = 0x7f0701a6;

    public final static int tmps_common_icon_close = 0x7f0701a7;

    public final static int tmps_common_list_arrow = 0x7f0701a8;

    public final static int tmps_common_list_arrow_white = 0x7f0701a9;

    public final static int tmps_common_segmentation = 0x7f0701aa;

    public final static int tmps_common_tab_arrow = 0x7f0701ab;

    public final static int tmps_common_tips_icon_blue = 0x7f0701ac;

    public final static int tmps_common_tips_icon_cancel = 0x7f0701ad;

    public final static int tmps_common_tips_icon_complete = 0x7f0701ae;

    public final static int tmps_common_tips_icon_dot = 0x7f0701af;

    public final static int tmps_common_tips_icon_green = 0x7f0701b0;

    public final static int tmps_common_tips_icon_loading = 0x7f0701b1;

    public final static int tmps_common_tips_icon_red = 0x7f0701b2;

    public final static int tmps_common_tips_icon_stop = 0x7f0701b3;

    public final static int tmps_common_tips_icon_warning = 0x7f0701b4;

    public final static int tmps_common_tips_icon_white = 0x7f0701b5;

    public final static int tmps_common_tips_icon_yellow = 0x7f0701b6;

    /**
     * These three names differ only in the final digit, so the digit alone orders them and their
     * ids follow one apart, 0x1b7, 0x1b8 and 0x1b9.
     */
    public final static int tmps_content_icon_star_1 = 0x7f0701b7;

    public final static int tmps_content_icon_star_2 = 0x7f0701b8;

    public final static int tmps_content_icon_star_3 = 0x7f0701b9;

    public final static int tmps_content_tipsbar_bg = 0x7f0701ba;

    public final static int tmps_content_tipsbar_close = 0x7f0701bb;

    public final static int tmps_dialog_button_white_bg_left = 0x7f0701bc;

    public final static int tmps_dialog_button_white_bg_one = 0x7f0701bd;

    public final static int tmps_dialog_button_white_bg_right = 0x7f0701be;

    public final static int tmps_dialog_title_green_bg = 0x7f0701bf;

    public final static int tmps_dialog_title_red_bg = 0x7f0701c0;

    public final static int tmps_dialog_title_yellow_bg = 0x7f0701c1;

    public final static int tmps_dotted_blue_shape = 0x7f0701c2;

    public final static int tmps_dotted_gray_shape = 0x7f0701c3;

    public final static int tmps_editext_default = 0x7f0701c4;

    public final static int tmps_editext_focus = 0x7f0701c5;

    public final static int tmps_editext_selector = 0x7f0701c6;

    public final static int tmps_editext_warn = 0x7f0701c7;

    public final static int tmps_empty_wifi_signal_icon = 0x7f0701c8;

    public final static int tmps_examination_tips_bg_blue = 0x7f0701c9;

    public final static int tmps_examination_tips_bg_blue_pressed = 0x7f0701ca;

    public final static int tmps_examination_tips_bg_blue_selector = 0x7f0701cb;

    public final static int tmps_examination_tips_bg_green = 0x7f0701cc;

    public final static int tmps_examination_tips_bg_green_pressed = 0x7f0701cd;

    public final static int tmps_examination_tips_bg_green_selector = 0x7f0701ce;

    public final static int tmps_examination_tips_bg_red = 0x7f0701cf;

    public final static int tmps_examination_tips_bg_red_pressed = 0x7f0701d0;

    public final static int tmps_examination_tips_bg_red_selector = 0x7f0701d1;

    public final static int tmps_examination_tips_bg_yellow = 0x7f0701d2;

    public final static int tmps_examination_tips_bg_yellow_pressed = 0x7f0701d3;

    public final static int tmps_examination_tips_bg_yellow_selector = 0x7f0701d4;

    /**
     * tmps_feed_ names fill 0x1d5 through 0x1f5 and precede tmps_feeds_ at 0x1f6, because after
     * the shared "feed" the '_' (0x5F) sorts below 's' (0x73).
     */
    public final static int tmps_feed_bg_banner_title = 0x7f0701d5;

    public final static int tmps_feed_bg_feeds_image_tag = 0x7f0701d6;

    public final static int tmps_feed_bg_feeds_item_pressed = 0x7f0701d7;

    public final static int tmps_feed_bg_feeds_item_selector = 0x7f0701d8;

    public final static int tmps_feed_bg_feeds_refresh_toast = 0x7f0701d9;

    public final static int tmps_feed_feedback_return_selector = 0x7f0701da;

    public final static int tmps_feed_ic_detail_dislike_check = 0x7f0701db;

    public final static int tmps_feed_ic_detail_dislike_normal = 0x7f0701dc;

    public final static int tmps_feed_ic_detail_like_check = 0x7f0701dd;

    public final static int tmps_feed_ic_detail_like_normal = 0x7f0701de;

    public final static int tmps_feed_ic_detail_title_back = 0x7f0701df;

    public final static int tmps_feed_ic_detail_title_share = 0x7f0701e0;

    public final static int tmps_feed_ic_feeds_ad_feedback_bg = 0x7f0701e1;

    public final static int tmps_feed_ic_feeds_feedback_block = 0x7f0701e2;

    public final static int tmps_feed_ic_feeds_feedback_close = 0x7f0701e3;

    public final static int tmps_feed_ic_feeds_feedback_dislike = 0x7f0701e4;

    public final static int tmps_feed_ic_feeds_feedback_return = 0x7f0701e5;

    public final static int tmps_feed_ic_feeds_image_tag_video = 0x7f0701e6;

    public final static int tmps_feed_ic_feeds_last_read_refresh = 0x7f0701e7;

    public final static int tmps_feed_ic_feeds_news_hotspot = 0x7f0701e8;

    public final static int tmps_feed_ic_feeds_refresh_button = 0x7f0701e9;

    public final static int tmps_feed_ic_feeds_refresh_loading = 0x7f0701ea;

    public final static int tmps_feed_ic_feeds_short_video_title_logo = 0x7f0701eb;

    public final static int tmps_feed_ic_feeds_video_info_bg = 0x7f0701ec;

    public final static int tmps_feed_ic_feeds_video_play = 0x7f0701ed;

    public final static int tmps_feed_ic_first_load_empty = 0x7f0701ee;

    public final static int tmps_feed_ic_first_load_error = 0x7f0701ef;

    public final static int tmps_feed_ic_gold = 0x7f0701f0;

    public final static int tmps_feed_ic_read_more = 0x7f0701f1;

    public final static int tmps_feed_ic_scroll_bar_thumb = 0x7f0701f2;

    public final static int tmps_feed_ic_title_back_white = 0x7f0701f3;

    public final static int tmps_feed_ic_today_recommend_title = 0x7f0701f4;

    public final static int tmps_feed_ic_video_play = 0x7f0701f5;

    /**
     * The first tmps_feeds_ name, one past tmps_feed_ic_video_play at 0x1f5.
     */
    public final static int tmps_feeds_fastweb_like_bg = 0x7f0701f6;

    public final static int tmps_feeds_titlebar_back_white_selector = 0x7f0701f7;

    public final static int tmps_feeds_titlebar_icon_return_selector = 0x7f0701f8;

    public final static int tmps_feeds_titlebar_option_bg = 0x7f0701f9;

    /**
     * Under the same rule "gb" sorts before "gr" and "gu", so the next three prefixes land at
     * 0x1fa, 0x1fc and 0x1fd in that order.
     */
    public final static int tmps_gb_uni_close = 0x7f0701fa;

    public final static int tmps_gb_uni_square_close = 0x7f0701fb;

    public final static int tmps_gradient_green_bg_horizontal = 0x7f0701fc;

    public final static int tmps_guanjia = 0x7f0701fd;

    public final static int tmps_homewifi_common_bg = 0x7f0701fe;

    public final static int tmps_icon_default_bg = 0x7f0701ff;

    public final static int tmps_img_common_load_done = 0x7f070200;

    public final static int tmps_img_common_load_pre = 0x7f070201;

    public final static int tmps_img_common_load_process = 0x7f070202;

    /**
     * "line" sorts before "link" as 'e' precedes 'k', and tmps_link_check_ic then comes before
     * tmps_linkshow_ names because '_' sorts below 's', giving 0x203, 0x204 and 0x205.
     */
    public final static int tmps_line_vertical_gray = 0x7f070203;

    public final static int tmps_link_check_ic = 0x7f070204;

    public final static int tmps_linkshow_finish_ic = 0x7f070205;

    public final static int tmps_linkshow_loading = 0x7f070206;

    public final static int tmps_list_arrow_s = 0x7f070207;

    public final static int tmps_network_ic = 0x7f070208;

    public final static int tmps_popup_item_bg = 0x7f070209;

    public final static int tmps_popup_toast_bg = 0x7f07020a;

    public final static int tmps_progressbar_style = 0x7f07020b;

    public final static int tmps_progressbar_style_blue_mask = 0x7f07020c;

    public final static int tmps_qcard_bottom = 0x7f07020d;

    public final static int tmps_qcard_full = 0x7f07020e;

    public final static int tmps_qcard_middle = 0x7f07020f;

    public final static int tmps_qcard_top = 0x7f070210;

    public final static int tmps_qdialog_close_button = 0x7f070211;

    /**
     * Each field is a separate int, so code choosing between the three tmps_qsl_ ids at 0x212,
     * 0x213 and 0x214 must name each one; neighbouring values give no safe way to step from one to
     * another.
     */
    public final static int tmps_qsl_head_item_view_bg_default = 0x7f070212;

    public final static int tmps_qsl_head_item_view_bg_pressed = 0x7f070213;

    public final static int tmps_qsl_head_item_view_selector = 0x7f070214;

    public final static int tmps_quick_link_icon_eye_off = 0x7f070215;

    public final static int tmps_quick_link_icon_eye_on = 0x7f070216;

    public final static int tmps_radio_selector = 0x7f070217;

    public final static int tmps_round_cards_bg = 0x7f070218;

    public final static int tmps_scroll_bar = 0x7f070219;

    public final static int tmps_shadow_bottom = 0x7f07021a;

    public final static int tmps_shadow_left = 0x7f07021b;

    public final static int tmps_shadow_right = 0x7f07021c;

    public final static int tmps_shape_round_circle_bg = 0x7f07021d;

    public final static int tmps_shape_usual_pic_icon_divider = 0x7f07021e;

    public final static int tmps_switch_checkbox_ic = 0x7f07021f;

    public final static int tmps_tab_item_bg = 0x7f070220;

    public final static int tmps_textview_arrow_selector = 0x7f070221;

    public final static int tmps_tips_info_bar_selector = 0x7f070222;

    public final static int tmps_tips_info_bar_yellow_default = 0x7f070223;

    public final static int tmps_tips_info_bar_yellow_press = 0x7f070224;

    public final static int tmps_tips_item_icon_red = 0x7f070225;

    public final static int tmps_tips_item_icon_yellow = 0x7f070226;

    public final static int tmps_tips_recommend = 0x7f070227;

    public final static int tmps_tips_red_no_text = 0x7f070228;

    public final static int tmps_tips_red_text = 0x7f070229;

    public final static int tmps_tips_yellow_no_text = 0x7f07022a;

    public final static int tmps_tips_yellow_text = 0x7f07022b;

    /**
     * tmps_title_ names at 0x22c through 0x22f come before tmps_titlebar_ ones at 0x230, because
     * at the sixth letter '_' sorts below 'b'.
     */
    public final static int tmps_title_back_normal = 0x7f07022c;

    public final static int tmps_title_black_back = 0x7f07022d;

    public final static int tmps_title_more_normal = 0x7f07022e;

    public final static int tmps_title_white_back = 0x7f07022f;

    public final static int tmps_titlebar_bg_shape = 0x7f070230;

    public final static int tmps_titlebar_icon_more_selector = 0x7f070231;

    public final static int tmps_titlebar_icon_return_selector = 0x7f070232;

    public final static int tmps_translate_view_default = 0x7f070233;

    public final static int tmps_uilib_content_loading_bg = 0x7f070234;

    /**
     * Entry 0x235 is decimal 565, which is 223 places after the first entry at 342, matching this
     * field's position as the 224th in the list.
     */
    public final static int tmps_uilib_guanjia_blue = 0x7f070235;

    public final static int tmps_uilib_guanjia_white = 0x7f070236;

    public final static int tmps_welfare_bottom_bg = 0x7f070237;

    /**
     * The tmps_wifi_ run starts here at 0x238 and takes the rest of the list, 29 names through
     * 0x254.
     */
    public final static int tmps_wifi_btn_selector = 0x7f070238;

    public final static int tmps_wifi_dialog_bg = 0x7f070239;

    public final static int tmps_wifi_dialog_selector = 0x7f07023a;

    public final static int tmps_wifi_dialog_toast_selector = 0x7f07023b;

    public final static int tmps_wifi_dialog_toast_selector_land = 0x7f07023c;

    public final static int tmps_wifi_download_normal_selector = 0x7f07023d;

    public final static int tmps_wifi_download_normal_selector_land = 0x7f07023e;

    public final static int tmps_wifi_download_selector = 0x7f07023f;

    public final static int tmps_wifi_download_selector_land = 0x7f070240;

    public final static int tmps_wifi_guide_open_wifi_switch = 0x7f070241;

    public final static int tmps_wifi_icon_list_signal_key = 0x7f070242;

    public final static int tmps_wifi_icon_list_signal_lock = 0x7f070243;

    public final static int tmps_wifi_list_freewifi_item_btn_bg_default = 0x7f070244;

    public final static int tmps_wifi_list_freewifi_item_btn_bg_press = 0x7f070245;

    public final static int tmps_wifi_list_item_btn_bg = 0x7f070246;

    public final static int tmps_wifi_list_round_cards_bg = 0x7f070247;

    public final static int tmps_wifi_progress_bar_selector = 0x7f070248;

    public final static int tmps_wifi_progress_bar_selector_land = 0x7f070249;

    public final static int tmps_wifi_return = 0x7f07024a;

    public final static int tmps_wifi_software_detail_upper_bg = 0x7f07024b;

    public final static int tmps_wifi_software_fast_download = 0x7f07024c;

    public final static int tmps_wifi_software_progress_background = 0x7f07024d;

    public final static int tmps_wifi_software_view_progress_above = 0x7f07024e;

    public final static int tmps_wifi_software_view_progress_below = 0x7f07024f;

    public final static int tmps_wifi_software_view_return = 0x7f070250;

    public final static int tmps_wifi_software_view_return_for_white = 0x7f070251;

    public final static int tmps_wifi_software_view_tag_fast_download = 0x7f070252;

    public final static int tmps_wifi_software_view_tag_official = 0x7f070253;

    /**
     * The last field, at 0x7f070254; its entry 0x254 is decimal 596, and 596 - 342 + 1 = 255
     * matches the number of fields declared.
     */
    public final static int tmps_wifi_software_view_tag_safe_white = 0x7f070254;
}
