package com.quarivik.wifisdkuipack;

/** @brief Class representing the string resources
 */
public final class R$string {
    /** @brief Resource ID for the application name
     */
    public static final int app_name = 2131624036;
    /** @brief Resource ID for the tmps_wifi_edit_psw
     */
    public static final int tmps_wifi_edit_psw = 2131624514;
    /** @brief Resource ID for the tmps_cur_mobile_net
     */
    public static final int tmps_cur_mobile_net = 2131624412;
    /** @brief Resource ID for the tmps_dialog_btn_ok
     */
    public static final int tmps_dialog_btn_ok = 2131624417;
    /** @brief Resource ID for the tmps_dialog_btn_cancel
     */
    public static final int tmps_dialog_btn_cancel = 2131624416;
    /** @brief Resource ID for the tmps_wifi_connect
     */
    public static final int tmps_wifi_connect = 2131624505;
    /** @brief Resource ID for the tmps_software_detail
     */
    public static final int tmps_software_detail = 2131624491;
    /** @brief Resource ID for the tmps_wifi_connected
     */
    public static final int tmps_wifi_connected = 2131624507;
    /** @brief Resource ID for the tmps_wifi_disconndlg_title
     */
    public static final int tmps_wifi_disconndlg_title = 2131624513;
    /** @brief Resource ID for the tmps_wifi_connecting
     */
    public static final int tmps_wifi_connecting = 2131624508;
    /** @brief Resource ID for the tmps_wifi_sinal
     */
    public static final int tmps_wifi_sinal = 2131624518;
    /** @brief Resource ID for the tmps_wifi_sinal_quality_high
     */
    public static final int tmps_wifi_sinal_quality_high = 2131624519;
    /** @brief Resource ID for the tmps_wifi_sinal_quality_normal
     */
    public static final int tmps_wifi_sinal_quality_normal = 2131624520;
    /** @brief Resource ID for the tmps_wifi_sinal_quality_poor
     */
    public static final int tmps_wifi_sinal_quality_poor = 2131624521;
    /** @brief Resource ID for the tmps_install_new
     */
    public static final int tmps_install_new = 2131624460;
    /** @brief Resource ID for the tmps_install_old
     */
    public static final int tmps_install_old = 2131624461;
    /** @brief Resource ID for the tmps_wifi_connect_canceled
     */
    public static final int tmps_wifi_connect_canceled = 2131624506;
    /** @brief Resource ID for the tmps_wifi_connection_author_failed
     */
    public static final int tmps_wifi_connection_author_failed = 2131624509;
    /** @brief Resource ID for the tmps_btn_app_status_install
     */
    public static final int tmps_btn_app_status_install = 2131624403;
    /** @brief Resource ID for the tmps_btn_app_status_open
     */
    public static final int tmps_btn_app_status_open = 2131624404;
    /** @brief Resource ID for the tmps_title_app_main
     */
    public static final int tmps_title_app_main = 2131624498;
    /** @brief Resource ID for the tmps_title_app_sub
     */
    public static final int tmps_title_app_sub = 2131624499;
    /** @brief Resource ID for the tmps_btn_app_status_update
     */
    public static final int tmps_btn_app_status_update = 2131624405;
    /** @brief Resource ID for the tmps_wifi_software_view_download_btn_init_text
     */
    public static final int tmps_wifi_software_view_download_btn_init_text = 2131624526;
    /** @brief Resource ID for the tmps_title_coupon_main
     */
    public static final int tmps_title_coupon_main = 2131624500;
    /** @brief Resource ID for the tmps_title_coupon_sub
     */
    public static final int tmps_title_coupon_sub = 2131624501;
    /** @brief Resource ID for the tmps_back
     */
    public static final int tmps_back = 2131624400;
    /** @brief Resource ID for the tmps_btn_coupon_text
     */
    public static final int tmps_btn_coupon_text = 2131624406;
    /** @brief Resource ID for the tmps_software_detail_expand
     */
    public static final int tmps_software_detail_expand = 2131624492;
    /** @brief Resource ID for the tmps_software_detail_permission_info
     */
    public static final int tmps_software_detail_permission_info = 2131624494;
    /** @brief Resource ID for the tmps_software_detail_look_permission
     */
    public static final int tmps_software_detail_look_permission = 2131624493;
    /** @brief Resource ID for the tmps_wifi_software_view_app_detail_title
     */
    public static final int tmps_wifi_software_view_app_detail_title = 2131624522;
    /** @brief Resource ID for the tmps_developer
     */
    public static final int tmps_developer = 2131624415;
    /** @brief Resource ID for the tmps_version
     */
    public static final int tmps_version = 2131624504;
    /** @brief Resource ID for the tmps_detail_desciption_collapse
     */
    public static final int tmps_detail_desciption_collapse = 2131624413;
    /** @brief Resource ID for the tmps_detail_desciption_expand
     */
    public static final int tmps_detail_desciption_expand = 2131624414;
    /** @brief Resource ID for the tmps_wifi_software_view_recomm_title1
     */
    public static final int tmps_wifi_software_view_recomm_title1 = 2131624527;
    /** @brief Resource ID for the tmps_wifi_software_view_recomm_title2
     */
    public static final int tmps_wifi_software_view_recomm_title2 = 2131624528;
    /** @brief Resource ID for the tmps_wifi_software_view_app_gifts_button_text
     */
    public static final int tmps_wifi_software_view_app_gifts_button_text = 2131624523;
    /** @brief Resource ID for the tmps_wifi_software_view_app_gifts_title
     */
    public static final int tmps_wifi_software_view_app_gifts_title = 2131624525;
    /** @brief Resource ID for the tmps_wifi_software_view_app_gifts_more
     */
    public static final int tmps_wifi_software_view_app_gifts_more = 2131624524;
    /** @brief Resource ID for the tmps_checkbox_all_select
     */
    public static final int tmps_checkbox_all_select = 2131624408;
    /** @brief Resource ID for the tmps_hint_software_uninstall_rom_app
     */
    public static final int tmps_hint_software_uninstall_rom_app = 2131624457;
    /** @brief Resource ID for the tmps_hint_software_uninstall_plugin
     */
    public static final int tmps_hint_software_uninstall_plugin = 2131624456;
    /** @brief Resource ID for the tmps_hint_software_uninstall_two_month_not_use
     */
    public static final int tmps_hint_software_uninstall_two_month_not_use = 2131624458;
    /** @brief Resource ID for the tmps_hint_software_uninstall_one_month_not_use
     */
    public static final int tmps_hint_software_uninstall_one_month_not_use = 2131624455;
    /** @brief Resource ID for the tmps_hint_software_uninstall_fifteen_day_not_use
     */
    public static final int tmps_hint_software_uninstall_fifteen_day_not_use = 2131624454;
    /** @brief Resource ID for the tmps_ZHENG_ZAI_XIA_ZAI
     */
    public static final int tmps_ZHENG_ZAI_XIA_ZAI = 2131624399;
    /** @brief Resource ID for the tmps_KE_GENG_XIN
     */
    public static final int tmps_KE_GENG_XIN = 2131624392;
    /** @brief Resource ID for the tmps_PO_SUN
     */
    public static final int tmps_PO_SUN = 2131624393;
    /** @brief Resource ID for the tmps_XIA_ZAI_ZAN_TING
     */
    public static final int tmps_XIA_ZAI_ZAN_TING = 2131624396;
    /** @brief Resource ID for the tmps_YI_AN_ZHUANG
     */
    public static final int tmps_YI_AN_ZHUANG = 2131624398;
    /** @brief Resource ID for the tmps_WEI_AN_ZHUANG
     */
    public static final int tmps_WEI_AN_ZHUANG = 2131624394;
    /** @brief Resource ID for the tmps_XIA_ZAI_ZHONG_DUAN
     */
    public static final int tmps_XIA_ZAI_ZHONG_DUAN = 2131624397;
    /** @brief Resource ID for the tmps_XIA_ZAI_WAN_CHENG
     */
    public static final int tmps_XIA_ZAI_WAN_CHENG = 2131624395;
    /** @brief Resource ID for the tmps_ten_thousand
     */
    public static final int tmps_ten_thousand = 2131624496;
    /** @brief Resource ID for the tmps_button_upgrade
     */
    public static final int tmps_button_upgrade = 2131624407;
    /** @brief Resource ID for the tmps_wifi_not_well
     */
    public static final int tmps_wifi_not_well = 2131624516;
    /** @brief Resource ID for the tmps_forget_wifi_desc
     */
    public static final int tmps_forget_wifi_desc = 2131624451;
    /** @brief Resource ID for the tmps_double_apk
     */
    public static final int tmps_double_apk = 2131624422;
    /** @brief Resource ID for the tmps_wifi_disconndlg_content
     */
    public static final int tmps_wifi_disconndlg_content = 2131624511;
    /** @brief Resource ID for the tmps_wifi_disconndlg_cancel
     */
    public static final int tmps_wifi_disconndlg_cancel = 2131624510;
    /** @brief Resource ID for the tmps_wifi_disconndlg_keep
     */
    public static final int tmps_wifi_disconndlg_keep = 2131624512;
    /** @brief Resource ID for the tmps_wifi_show_card_title
     */
    public static final int tmps_wifi_show_card_title = 2131624517;
    /** @brief Resource ID for the tmps_wifi_not_stable
     */
    public static final int tmps_wifi_not_stable = 2131624515;
    /** @brief Resource ID for the tmps_close_ad_content_for_cmgame
     */
    public static final int tmps_close_ad_content_for_cmgame = 2131624410;
    /** @brief Resource ID for the tmps_disconnect_failed_dialog_title
     */
    public static final int tmps_disconnect_failed_dialog_title = 2131624421;
    /** @brief Resource ID for the tmps_continue_ad
     */
    public static final int tmps_continue_ad = 2131624411;
    /** @brief Resource ID for the tmps_time
     */
    public static final int tmps_time = 2131624497;
    /** @brief Resource ID for the tmps_perm_toast_need_perms
     */
    public static final int tmps_perm_toast_need_perms = 2131624477;
    /** @brief Resource ID for the tmps_perm_toast_need_usage_stats
     */
    public static final int tmps_perm_toast_need_usage_stats = 2131624480;
    /** @brief Resource ID for the tmps_perm_toast_not_allowed
     */
    public static final int tmps_perm_toast_not_allowed = 2131624481;
    /** @brief Resource ID for the tmps_perm_guide_open_wifi
     */
    public static final int tmps_perm_guide_open_wifi = 2131624470;
    /** @brief Resource ID for the tmps_perm_guide_open_gps
     */
    public static final int tmps_perm_guide_open_gps = 2131624468;
    /** @brief Resource ID for the tmps_perm_guide_open_position
     */
    public static final int tmps_perm_guide_open_position = 2131624469;
    /** @brief Resource ID for the tmps_perm_need_handler_open_wifi
     */
    public static final int tmps_perm_need_handler_open_wifi = 2131624472;
    /** @brief Resource ID for the tmps_perm_toast_forbid_phoneinfo
     */
    public static final int tmps_perm_toast_forbid_phoneinfo = 2131624474;
    /** @brief Resource ID for the tmps_perm_toast_need_location
     */
    public static final int tmps_perm_toast_need_location = 2131624476;
    /** @brief Resource ID for the tmps_perm_toast_need_phoneinfo
     */
    public static final int tmps_perm_toast_need_phoneinfo = 2131624478;
    /** @brief Resource ID for the tmps_perm_toast_need_store
     */
    public static final int tmps_perm_toast_need_store = 2131624479;
    /** @brief Resource ID for the tmps_perm_toast_forbid_store
     */
    public static final int tmps_perm_toast_forbid_store = 2131624475;
    /** @brief Resource ID for the tmps_perm_toast_forbid_location
     */
    public static final int tmps_perm_toast_forbid_location = 2131624473;
    /** @brief Resource ID for the tmps_wifi_toast_connect_suc
     */
    public static final int tmps_wifi_toast_connect_suc = 2131624529;
    /** @brief Resource ID for the tmps_perm_toast_wifi_need_store
     */
    public static final int tmps_perm_toast_wifi_need_store = 2131624488;
    /** @brief Resource ID for the tmps_perm_toast_wifi_not_allowed
     */
    public static final int tmps_perm_toast_wifi_not_allowed = 2131624490;
    /** @brief Resource ID for the tmps_perm_toast_wifi_need_usage_stats
     */
    public static final int tmps_perm_toast_wifi_need_usage_stats = 2131624489;
    /** @brief Resource ID for the tmps_perm_toast_wifi_forbid_store
     */
    public static final int tmps_perm_toast_wifi_forbid_store = 2131624484;
    /** @brief Resource ID for the tmps_perm_toast_wifi_forbid_location
     */
    public static final int tmps_perm_toast_wifi_forbid_location = 2131624482;
    /** @brief Resource ID for the tmps_perm_toast_wifi_forbid_phoneinfo
     */
    public static final int tmps_perm_toast_wifi_forbid_phoneinfo = 2131624483;
    /** @brief Resource ID for the tmps_perm_toast_wifi_need_location
     */
    public static final int tmps_perm_toast_wifi_need_location = 2131624485;
    /** @brief Resource ID for the tmps_perm_toast_wifi_need_perms
     */
    public static final int tmps_perm_toast_wifi_need_perms = 2131624486;
    /** @brief Resource ID for the tmps_perm_toast_wifi_need_phoneinfo
     */
    public static final int tmps_perm_toast_wifi_need_phoneinfo = 2131624487;
    /** @brief Resource ID for the tmps_btn_app_status_continue
     */
    public static final int tmps_btn_app_status_continue = 2131624401;
    /** @brief Resource ID for the tmps_btn_app_status_download
     */
    public static final int tmps_btn_app_status_download = 2131624402;
    /** @brief Resource ID for the tmps_free_wifi_sub_des
     */
    public static final int tmps_free_wifi_sub_des = 2131624452;
    /** @brief Resource ID for the tmps_free_wifi_tips
     */
    public static final int tmps_free_wifi_tips = 2131624453;
    /** @brief Resource ID for the tmps_forget_dialog_title
     */
    public static final int tmps_forget_dialog_title = 2131624449;
    /** @brief Resource ID for the tmps_forget_failed_dialog_title
     */
    public static final int tmps_forget_failed_dialog_title = 2131624450;
    /** @brief Resource ID for the tmps_perm_id_not_exist
     */
    public static final int tmps_perm_id_not_exist = 2131624471;
    /** @brief Resource ID for the tmps_sweep_ignore
     */
    public static final int tmps_sweep_ignore = 2131624495;
    /** @brief Resource ID for the tmps_title_net_check_speed_main
     */
    public static final int tmps_title_net_check_speed_main = 2131624502;
    /** @brief Resource ID for the tmps_title_net_check_speed_sub
     */
    public static final int tmps_title_net_check_speed_sub = 2131624503;
    /** @brief Resource ID for the tmps_net_speed_check_res_title
     */
    public static final int tmps_net_speed_check_res_title = 2131624467;
    /** @brief Resource ID for the tmps_click_wifi_list
     */
    public static final int tmps_click_wifi_list = 2131624409;
    /** @brief Resource ID for the tmps_need_wifi_auth
     */
    public static final int tmps_need_wifi_auth = 2131624462;
    /** @brief Resource ID for the tmps_neo_connect_complete
     */
    public static final int tmps_neo_connect_complete = 2131624463;
    /** @brief Resource ID for the tmps_neo_connect_step1
     */
    public static final int tmps_neo_connect_step1 = 2131624464;
    /** @brief Resource ID for the tmps_neo_connect_step2
     */
    public static final int tmps_neo_connect_step2 = 2131624465;
    /** @brief Resource ID for the tmps_neo_connect_step3
     */
    public static final int tmps_neo_connect_step3 = 2131624466;
    /** @brief Resource ID for the tmps_hundred_million
     */
    public static final int tmps_hundred_million = 2131624459;

    /**
     * Every field here is a static final int with a constant initializer, so the Java compiler
     * copies the number into each class that reads it rather than looking it up at run time.
     * Changing a value here without recompiling those classes leaves them holding the old number.
     * Each value must equal the ID the packaged resource table gives the string of the same name.
     * A mismatch makes Resources.getString return some other string, or throw
     * Resources.NotFoundException if no string has that ID.
     */
    public static final int tmsdk_wifi_enable_wlan_fail_tips = 2131624551;
    /**
     * Names in the tmsdk_ range sort after every tmps_ name, so their values start above the
     * highest tmps_ value. For example, tmps_wifi_toast_connect_suc is 2131624529 and
     * tmsdk_wifi_connection_fail is 2131624530.
     */
    public static final int tmsdk_wifi_connection_fail = 2131624530;

    /**
     * The values in this class rise with the ASCII order of the names, not with their position in
     * the file. That is why content, negative and positive come out as 418, 419 and 420 although
     * negative is declared last. Moving lines around changes nothing, but editing a number does.
     */
    public static final int tmps_disconnect_failed_dialog_content = 2131624418;
    public static final int tmps_disconnect_failed_dialog_positive = 2131624420;
    public static final int tmps_disconnect_failed_dialog_negative = 2131624419;

    /**
     * In this block the IDs skip around because neighbouring names sort apart. Content_no_network
     * is 2131624536 while plain content is 2131624532, since other dialog_content_ names fall
     * between them. Look a value up by its name, never by the one on the line above.
     */
    public static final int tmsdk_wifi_dialog_content = 2131624532;
    public static final int tmsdk_wifi_no_permission_title = 2131624578;
    public static final int tmsdk_wifi_no_permission_des1 = 2131624575;
    public static final int tmsdk_wifi_no_permission_open = 2131624577;
    public static final int tmsdk_wifi_download = 2131624547;
    public static final int tmsdk_wifi_install = 2131624564;
    public static final int tmsdk_wifi_goto_install = 2131624553;
    public static final int tmsdk_wifi_no_data_title = 2131624570;
    public static final int tmsdk_wifi_no_data_des = 2131624569;
    public static final int tmsdk_wifi_no_network = 2131624574;
    public static final int tmsdk_wifi_wifimanager = 2131624583;
    public static final int tmsdk_wifi_header_title4 = 2131624559;
    public static final int tmsdk_wifi_free_traffic_download_wifi_manager = 2131624552;
    /**
     * The digit and capital letter in this name are kept exactly as written. Renaming the field
     * alone does not rename the resource, and the value still has to match the entry with this
     * exact spelling.
     */
    public static final int tmsdk_wifi_download_0M = 2131624548;
    public static final int tmsdk_wifi_header_title6 = 2131624561;
    public static final int tmsdk_wifi_download_wifi_manager = 2131624549;
    public static final int tmsdk_wifi_download_wifi_manager_fail = 2131624550;
    public static final int tmsdk_wifi_header_title7 = 2131624562;
    public static final int tmsdk_wifi_install_wifi_manager = 2131624565;
    public static final int tmsdk_wifi_loading_wifi_list = 2131624567;
    /**
     * Within each no_gps_ and no_permission_ trio, the des names take the lowest value and title
     * the highest. For example, no_gps_des is 2131624571, open is 2131624572 and title is
     * 2131624573.
     */
    public static final int tmsdk_wifi_no_gps_title = 2131624573;
    public static final int tmsdk_wifi_no_gps_des = 2131624571;
    public static final int tmsdk_wifi_no_gps_open = 2131624572;
    public static final int tmsdk_wifi_no_permission_des2 = 2131624576;
    public static final int tmsdk_wifi_open_wifi_manager = 2131624579;
    /**
     * The header title and description IDs are not consecutive in name order. title1 is 2131624556
     * and des1 is 2131624554, because every des name sorts before every title name.
     */
    public static final int tmsdk_wifi_header_title1 = 2131624556;
    public static final int tmsdk_wifi_header_des1 = 2131624554;
    public static final int tmsdk_wifi_dialog_left_btn_content = 2131624539;
    public static final int tmsdk_wifi_dialog_right_btn_content = 2131624542;
    public static final int tmsdk_wifi_dialog_center_btn_content_no_network = 2131624531;
    public static final int tmsdk_wifi_dialog_left_btn_content_no_network = 2131624540;
    public static final int tmsdk_wifi_dialog_right_btn_content_no_network = 2131624543;
    public static final int tmsdk_wifi_header_title8 = 2131624563;
    /**
     * The three wifi_switch_disable_ names follow the same pattern: des, then open, then title, at
     * 2131624580, 2131624581 and 2131624582.
     */
    public static final int tmsdk_wifi_wifi_switch_disable_open = 2131624581;
    public static final int tmsdk_wifi_wifi_switch_disable_des = 2131624580;
    public static final int tmsdk_wifi_wifi_switch_disable_title = 2131624582;
    public static final int tmsdk_wifi_dialog_content_no_network = 2131624536;
    public static final int tmsdk_wifi_header_title5 = 2131624560;
    public static final int tmsdk_wifi_no_connect = 2131624568;
    public static final int tmsdk_wifi_header_title2 = 2131624557;
    public static final int tmsdk_wifi_header_title3 = 2131624558;
    public static final int tmsdk_wifi_header_des3 = 2131624555;
    /**
     * List_score is 2131624566, between install_wifi_manager and loading_wifi_list, matching name
     * order. It must remain distinct from every other ID here, or two names would show the same
     * text.
     */
    public static final int tmsdk_wifi_list_score = 2131624566;

    /**
     * The feeds_apk_ strings sort after feed_ and fd_ names, since '_' comes before 's'. That
     * places them from 2131624437 to 2131624446, above the feed_download_ group.
     */
    public static final int tmps_feeds_apk_waiting = 2131624446;
    public static final int tmps_feeds_apk_downloading = 2131624440;
    public static final int tmps_feeds_apk_pd_update = 2131624444;
    public static final int tmps_feeds_apk_open = 2131624443;
    public static final int tmps_feeds_apk_update_now = 2131624445;
    public static final int tmps_feeds_apk_download_now = 2131624439;
    public static final int tmps_feeds_apk_installing = 2131624442;
    public static final int tmps_feeds_apk_download = 2131624437;
    public static final int tmps_feeds_apk_download_continue = 2131624438;
    public static final int tmps_feeds_apk_install = 2131624441;
    /**
     * Continue_down shares the feeds_ prefix but not the apk_ part. It sorts after all the apk_
     * names and gets the next value, 2131624447.
     */
    public static final int tmps_feeds_continue_down = 2131624447;


    //wifi list
    public static final int tmsdk_wifi_dialog_content_connect_free_wifi_when_cloud_control = 2131624534;
    /**
     * The toast IDs (2131624545 and 2131624546) sit at the end of the dialog_ range. Toast_ sorts
     * after the right_btn_ names, not next to the other content strings.
     */
    public static final int tmsdk_wifi_dialog_toast_right_btn_content = 2131624546;
    public static final int tmsdk_wifi_dialog_content_connect_free_wifi = 2131624533;
    public static final int tmsdk_wifi_dialog_left_btn_text_connect_free_wifi = 2131624541;
    public static final int tmsdk_wifi_dialog_content_install_wifi_manager = 2131624535;
    public static final int tmsdk_wifi_dialog_download_connect_limit_wifi = 2131624537;
    public static final int tmsdk_wifi_dialog_right_btn_text_connect_free_wifi = 2131624544;
    public static final int tmsdk_wifi_dialog_install_connect_limit_wifi = 2131624538;
    /**
     * The toast content string is 2131624545 and the toast right-button string is 2131624546. The
     * two must stay in step with their resource entries because they are declared apart from each
     * other.
     */
    public static final int tmsdk_wifi_dialog_toast_content = 2131624545;

    /**
     * These seven IDs run from 2131624430 to 2131624436 with no gaps. No other names in this class
     * sort between feed_download_continue and feed_download_wait.
     */
    public static final int tmps_feed_download_continue = 2131624430;
    public static final int tmps_feed_download_download = 2131624431;
    public static final int tmps_feed_download_install = 2131624432;
    public static final int tmps_feed_download_installing = 2131624433;
    public static final int tmps_feed_download_look = 2131624434;
    public static final int tmps_feed_download_open = 2131624435;
    public static final int tmps_feed_download_wait = 2131624436;

    /**
     * The fd_ names sort before feed_, since 'd' comes before 'e', so their values start at
     * 2131624423 and end at 2131624427. Feeds_wait_wifi, declared in the middle of this group,
     * lies outside that run at 2131624448.
     */
    public static final int tmps_fd_cancel = 2131624423;
    public static final int tmps_fd_notify_wifi_dialog_content = 2131624424;
    public static final int tmps_fd_notify_wifi_dialog_wait_wifi = 2131624427;
    /**
     * This field keeps the feeds_ spelling, unlike its fd_ neighbours. It must match the resource
     * of exactly this name, not a similarly named one in this group.
     */
    public static final int tmps_feeds_wait_wifi = 2131624448;
    public static final int tmps_fd_notify_wifi_dialog_use_mobile_network = 2131624426;
    /**
     * The dialog title ID is declared last but has the middle value, 2131624425. Content is
     * 2131624424 and use_mobile_network is 2131624426.
     */
    public static final int tmps_fd_notify_wifi_dialog_title = 2131624425;

    //like dis

    public static final int tmps_feed_detail_like = 2131624429;
    /**
     * Dislike sorts before like, so it has the lower value (2131624428) even though it is declared
     * second.
     */
    public static final int tmps_feed_detail_dislike = 2131624428;

    /**
     * The private constructor and the final class mean this type is only a holder of constants. It
     * is never instantiated or subclassed, and every member is reached statically.
     */
    private R$string() {}
}
