/*
 * Collects string resource identifiers as public static final int constants, so code can refer to
 * each entry by its field name rather than by a raw number. Each value is a compile-time constant
 * and may be inlined into callers, so a changed number only reaches code that is rebuilt against
 * it. Field names are listed alphabetically, and the values rise with them, with gaps between some
 * groups.
 */
package com.seldelio.thrid;

/**
 * Final so nothing can extend it; it exists only to group the constants below.
 */
public final class R$string {

    /**
     * The abc_ block runs from 2131558400 to 2131558426 without gaps, one number per field in name
     * order.
     */
    public static final int abc_action_bar_home_description = 2131558400;

    public static final int abc_action_bar_up_description = 2131558401;

    public static final int abc_action_menu_overflow_description = 2131558402;

    public static final int abc_action_mode_done = 2131558403;

    public static final int abc_activity_chooser_view_see_all = 2131558404;

    public static final int abc_activitychooserview_choose_application = 2131558405;

    public static final int abc_capital_off = 2131558406;

    public static final int abc_capital_on = 2131558407;

    public static final int abc_menu_alt_shortcut_label = 2131558408;

    public static final int abc_menu_ctrl_shortcut_label = 2131558409;

    public static final int abc_menu_delete_shortcut_label = 2131558410;

    public static final int abc_menu_enter_shortcut_label = 2131558411;

    public static final int abc_menu_function_shortcut_label = 2131558412;

    public static final int abc_menu_meta_shortcut_label = 2131558413;

    public static final int abc_menu_shift_shortcut_label = 2131558414;

    public static final int abc_menu_space_shortcut_label = 2131558415;

    public static final int abc_menu_sym_shortcut_label = 2131558416;

    public static final int abc_prepend_shortcut_label = 2131558417;

    public static final int abc_search_hint = 2131558418;

    public static final int abc_searchview_description_clear = 2131558419;

    public static final int abc_searchview_description_query = 2131558420;

    public static final int abc_searchview_description_search = 2131558421;

    public static final int abc_searchview_description_submit = 2131558422;

    public static final int abc_searchview_description_voice = 2131558423;

    public static final int abc_shareactionprovider_share_with = 2131558424;

    public static final int abc_shareactionprovider_share_with_application = 2131558425;

    public static final int abc_toolbar_collapse_description = 2131558426;

    /**
     * The value jumps from 2131558426 to 2131558429, so the sequence is not contiguous and no
     * identifier should be derived from another by adding an offset.
     */
    public static final int applovin_sdk_key = 2131558429;

    /**
     * A new run starts at 2131558434 and climbs by one through 2131558451 for the common_ fields.
     */
    public static final int common_google_play_services_enable_button = 2131558434;

    public static final int common_google_play_services_enable_text = 2131558435;

    public static final int common_google_play_services_enable_title = 2131558436;

    public static final int common_google_play_services_install_button = 2131558437;

    public static final int common_google_play_services_install_text = 2131558438;

    public static final int common_google_play_services_install_title = 2131558439;

    public static final int common_google_play_services_notification_channel_name = 2131558440;

    public static final int common_google_play_services_notification_ticker = 2131558441;

    public static final int common_google_play_services_unknown_issue = 2131558442;

    public static final int common_google_play_services_unsupported_text = 2131558443;

    public static final int common_google_play_services_update_button = 2131558444;

    public static final int common_google_play_services_update_text = 2131558445;

    public static final int common_google_play_services_update_title = 2131558446;

    public static final int common_google_play_services_updating_text = 2131558447;

    public static final int common_google_play_services_wear_update_text = 2131558448;

    public static final int common_open_on_phone = 2131558449;

    public static final int common_signin_button_text = 2131558450;

    public static final int common_signin_button_text_long = 2131558451;

    /**
     * Continues straight on from 2131558451, so these three fields take 2131558452 to 2131558454.
     */
    public static final int fairbid_app_id = 2131558452;

    public static final int fairbid_interstitial_placement_id = 2131558453;

    public static final int fairbid_reward_video_placement_id = 2131558454;

    /**
     * Another gap, from 2131558454 to 2131558459.
     */
    public static final int kochava_key = 2131558459;

    /**
     * The seven s fields take 2131558474 to 2131558480 in order, and search_menu_title continues
     * at 2131558481.
     */
    public static final int s1 = 2131558474;

    public static final int s2 = 2131558475;

    public static final int s3 = 2131558476;

    public static final int s4 = 2131558477;

    public static final int s5 = 2131558478;

    public static final int s6 = 2131558479;

    public static final int s7 = 2131558480;

    public static final int search_menu_title = 2131558481;

    /**
     * Skips from 2131558481 to 2131558484, and the last field follows at 2131558485.
     */
    public static final int status_bar_notification_info_overflow = 2131558484;

    public static final int tapjoy_key = 2131558485;

    /**
     * Public and empty; since every field is static, an instance holds no data and is not needed
     * to read any value.
     */
    public R$string() {
    }
}
