/*
 * Holds one integer constant per layout resource, for code that needs to name a layout when it
 * inflates it or sets it as content. The class has no methods and no mutable state, and it cannot
 * be instantiated or subclassed. Each constant is a static final int set from a literal, so Java
 * treats it as a compile-time constant. Calling classes copy the value into their own bytecode,
 * which means a changed value only takes effect once those classes are recompiled.
 */
package com.quarivik.wifisdkuipack;

/**
 * Every constant here has a different value, so a single int can identify exactly one layout. Any
 * new entry must keep its value distinct from all the others.
 */
public final class R$layout {
    /**
     * This value stands apart from the block that follows. It is 154 below
     * tmps_default_logo_layout (2131427518 minus 2131427364), so no ordering rule should assume it
     * sits next to the other values.
     */
    public static final int activity_permission = 2131427364;
    /**
     * From here down to the last field, the names run in sorted order and each value is exactly
     * one more than the one before. There are 83 fields, running from 2131427518 up to 2131427600,
     * because 2131427600 minus 2131427518 gives 82 steps.
     */
    public static final int tmps_default_logo_layout = 2131427518;
    public static final int tmps_dialog_text = 2131427519;
    public static final int tmps_dialog_text_image = 2131427520;
    public static final int tmps_feed_layout_article_item = 2131427521;
    public static final int tmps_feed_layout_feeds_ad_big_video_end_cover = 2131427522;
    public static final int tmps_feed_layout_feeds_item_ad_big_img_fixed = 2131427523;
    /**
     * This field differs from the one above only by the trailing 2, and its value is one higher.
     * They are two separate layouts, so swapping one for the other would inflate a different view.
     */
    public static final int tmps_feed_layout_feeds_item_ad_big_img_fixed2 = 2131427524;
    public static final int tmps_feed_layout_feeds_item_ad_big_img_unfixed = 2131427525;
    public static final int tmps_feed_layout_feeds_item_ad_big_video = 2131427526;
    public static final int tmps_feed_layout_feeds_item_ad_small_img = 2131427527;
    public static final int tmps_feed_layout_feeds_item_ad_three_img = 2131427528;
    public static final int tmps_feed_layout_feeds_item_ad_three_long_img = 2131427529;
    public static final int tmps_feed_layout_feeds_item_last_read = 2131427530;
    public static final int tmps_feed_layout_feeds_item_manual_card = 2131427531;
    public static final int tmps_feed_layout_feeds_item_short_video_item = 2131427532;
    /**
     * The item on the line above and this parent are separate entries with consecutive values,
     * 2131427532 and 2131427533. Code that wants one of them must refer to it by name.
     */
    public static final int tmps_feed_layout_feeds_item_short_video_parent = 2131427533;
    public static final int tmps_feed_layout_feeds_item_small_video = 2131427534;
    public static final int tmps_feed_layout_feeds_item_text_no_pic = 2131427535;
    public static final int tmps_feed_layout_feeds_item_text_one_pic = 2131427536;
    public static final int tmps_feed_layout_feeds_item_text_three_pic = 2131427537;
    public static final int tmps_feed_layout_feeds_load_more = 2131427538;
    public static final int tmps_feed_layout_feeds_native_detail_article_footer = 2131427539;
    public static final int tmps_feed_layout_feeds_native_detail_article_header = 2131427540;
    public static final int tmps_feed_layout_feeds_native_detail_page = 2131427541;
    public static final int tmps_feed_layout_feeds_native_detail_recommend = 2131427542;
    public static final int tmps_feed_layout_first_load_empty = 2131427543;
    public static final int tmps_feed_layout_pull_to_refresh_layout = 2131427544;
    public static final int tmps_feed_layout_video_container_ad_item = 2131427545;
    public static final int tmps_feed_layout_video_container_item = 2131427546;
    public static final int tmps_feed_layout_video_play_page = 2131427547;
    public static final int tmps_feeds_sort_tab_title_layout = 2131427548;
    public static final int tmps_feeds_swdetail_collapsible_textview_button_layout = 2131427549;
    public static final int tmps_feeds_tab_item_layout = 2131427550;
    /**
     * This differs from tmps_feeds_tab_item_layout only by the trailing 1, and its value is
     * 2131427551 rather than 2131427550. A lookup that expects the first of the pair will not find
     * this one.
     */
    public static final int tmps_feeds_tab_item_layout1 = 2131427551;
    public static final int tmps_feeds_wifi_software_double_progress_bar = 2131427552;
    public static final int tmps_guide_view_layout = 2131427553;
    public static final int tmps_layout_common_guide_dialog = 2131427554;
    public static final int tmps_layout_complex_table = 2131427555;
    public static final int tmps_layout_connect_info_card = 2131427556;
    public static final int tmps_layout_desktop_dialog = 2131427557;
    public static final int tmps_layout_dialog = 2131427558;
    public static final int tmps_layout_dialog_forget_wifi_dlg = 2131427559;
    public static final int tmps_layout_empty_dialog = 2131427560;
    public static final int tmps_layout_list_more_coupon = 2131427561;
    public static final int tmps_layout_pinned_listview = 2131427562;
    public static final int tmps_layout_pinnedheader = 2131427563;
    public static final int tmps_layout_progress = 2131427564;
    public static final int tmps_layout_progress_text = 2131427565;
    public static final int tmps_layout_qbutton = 2131427566;
    public static final int tmps_layout_qtitle_view = 2131427567;
    public static final int tmps_layout_sliding_tab_view = 2131427568;
    /**
     * These three software detail layouts take consecutive values from 2131427569 to 2131427571.
     * Callers must choose among them by field name, because the values carry no structure beyond
     * the sort order.
     */
    public static final int tmps_layout_software_detail_download_toast_view_for_wifi = 2131427569;
    public static final int tmps_layout_software_detail_title_view_for_wifi = 2131427570;
    public static final int tmps_layout_software_detail_view_for_wifi = 2131427571;
    public static final int tmps_layout_state_template_header = 2131427572;
    public static final int tmps_layout_tab_title = 2131427573;
    public static final int tmps_layout_tab_view = 2131427574;
    public static final int tmps_layout_template_common_title_image = 2131427575;
    public static final int tmps_layout_tips_info_view = 2131427576;
    public static final int tmps_layout_wifi_config_dlg = 2131427577;
    public static final int tmps_layout_wifi_connect_result_page = 2131427578;
    public static final int tmps_layout_wifi_connectting_anim_page = 2131427579;
    public static final int tmps_layout_wifi_dialog = 2131427580;
    public static final int tmps_layout_wifi_list_freewifi_item = 2131427581;
    public static final int tmps_layout_wifi_list_header_connected = 2131427582;
    public static final int tmps_layout_wifi_list_header_mobilenet = 2131427583;
    public static final int tmps_layout_wifi_list_lockwifi_item = 2131427584;
    public static final int tmps_layout_wifi_list_page = 2131427585;
    public static final int tmps_layout_window_dialog = 2131427586;
    public static final int tmps_tangram_list_item_coupon = 2131427587;
    public static final int tmps_test = 2131427588;
    public static final int tmps_usual_pic_dlg = 2131427589;
    public static final int tmps_wifi_connect_result_list_item_coupon = 2131427590;
    public static final int tmps_wifi_connect_result_list_item_net = 2131427591;
    public static final int tmps_wifi_dialog = 2131427592;
    public static final int tmps_wifi_dialog_toast = 2131427593;
    public static final int tmps_wifi_dialog_wonderful = 2131427594;
    public static final int tmps_wifi_view_list_item = 2131427595;
    public static final int tmps_wifi_view_loading = 2131427596;
    public static final int tmps_wifi_view_no_data = 2131427597;
    public static final int tmps_wifi_view_no_gps = 2131427598;
    public static final int tmps_wifi_view_no_permission = 2131427599;
    /**
     * This is the highest value in the class, at 2131427600. An entry that sorts after this name
     * would follow it at 2131427601 under the one-step pattern used above.
     */
    public static final int tmps_wifi_view_wifi_switch_disable = 2131427600;

    /**
     * The private constructor, together with the final class, means the class exists only to hold
     * its static fields. No instance is ever created from outside the class.
     */
    private R$layout() {
    }
}
