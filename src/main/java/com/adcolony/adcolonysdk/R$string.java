/*
 * Maps the names of Android string resources to int identifiers, held as named constants. The
 * class has no behavior: each field is a fixed value that callers read directly.
 */
package com.adcolony.adcolonysdk;

/**
 * Declared final and holding only static fields, it cannot be subclassed and acts purely as a
 * namespace for the constants below.
 */
public final class R$string {
    /**
     * Each field is a compile-time constant, so Java copies its value into any class that reads it
     * when that class is compiled. Changing a value here has no effect on already-compiled readers
     * until they are rebuilt. The fields are not sorted by value, and no two of them share a
     * value.
     */
    public static final int status_bar_notification_info_overflow = 2131558484;
    /**
     * The abc_ fields follow the listed order but are not contiguous: they run from 2131558400
     * through 2131558407, then from 2131558418 through 2131558426.
     */
    public static final int abc_action_bar_home_description = 2131558400;
    public static final int abc_action_bar_up_description = 2131558401;
    public static final int abc_action_menu_overflow_description = 2131558402;
    public static final int abc_action_mode_done = 2131558403;
    public static final int abc_activity_chooser_view_see_all = 2131558404;
    public static final int abc_activitychooserview_choose_application = 2131558405;
    public static final int abc_capital_off = 2131558406;
    public static final int abc_capital_on = 2131558407;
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
     * The eighteen fields from here through common_signin_button_text_long take consecutive values
     * from 2131558434 through 2131558451, one per name in the listed order.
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
    public static final int s1 = 2131558474;
    public static final int s2 = 2131558475;
    public static final int s3 = 2131558476;
    public static final int s4 = 2131558477;
    public static final int s5 = 2131558478;
    public static final int s6 = 2131558479;
    public static final int s7 = 2131558480;
    public static final int search_menu_title = 2131558481;

    /**
     * This public no-argument constructor allows instances to be made, but an instance carries no
     * state of its own because every field is static.
     */
    public R$string() {
    }
}
