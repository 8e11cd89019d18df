package as.baselibray;

/**
 * This class holds string resource IDs, type byte 0x7f05. For example, 2131034112 is 0x7f050000.
 * The text comes from Resources.getString, which can return a different string for each locale
 * under the same ID.
 */
public final class R$string {
	public static final int abc_action_bar_home_description = 2131034112;
	public static final int abc_action_bar_home_description_format = 2131034113;
	public static final int abc_action_bar_home_subtitle_description_format = 2131034114;
	public static final int abc_action_bar_up_description = 2131034115;
	public static final int abc_action_menu_overflow_description = 2131034116;
	public static final int abc_action_mode_done = 2131034117;
	public static final int abc_activity_chooser_view_see_all = 2131034118;
	public static final int abc_activitychooserview_choose_application = 2131034119;
	public static final int abc_search_hint = 2131034120;
	public static final int abc_searchview_description_clear = 2131034121;
	public static final int abc_searchview_description_query = 2131034122;
	public static final int abc_searchview_description_search = 2131034123;
	public static final int abc_searchview_description_submit = 2131034124;
	public static final int abc_searchview_description_voice = 2131034125;
	public static final int abc_shareactionprovider_share_with = 2131034126;
	public static final int abc_shareactionprovider_share_with_application = 2131034127;
	public static final int abc_toolbar_collapse_description = 2131034128;
	public static final int app_name = 2131034177;
	/**
	 * The pull-to-refresh labels come in two sets, one for pulling down and one for pulling from
	 * the bottom. Their names are close, but they have separate IDs and separate texts.
	 */
	public static final int pull_to_refresh_from_bottom_pull_label = 2131034133;
	public static final int pull_to_refresh_from_bottom_refreshing_label = 2131034134;
	public static final int status_bar_notification_info_overflow = 2131034129;
	public static final int pull_to_refresh_pull_label = 2131034130;
	public static final int pull_to_refresh_refreshing_label = 2131034131;
	public static final int pull_to_refresh_release_label = 2131034132;
	/**
	 * This name and pull_to_refresh_from_bottom_release_label are different entries, ...171 and
	 * ...172. Choosing the wrong one still compiles but shows the other string.
	 */
	public static final int pull_bottom_to_refresh_release_label = 2131034171;
	public static final int pull_to_refresh_from_bottom_release_label = 2131034172;
	public static final int btg_global_cancel = 2131034135;
	public static final int btg_global_confirm = 2131034136;
	public static final int btg_global_error = 2131034137;
	public static final int btg_global_got_it = 2131034138;
	public static final int btg_guide_sub_0 = 2131034139;
	public static final int btg_guide_sub_1 = 2131034140;
	public static final int btg_guide_sub_2 = 2131034141;
	public static final int btg_guide_sub_3 = 2131034142;
	public static final int btg_login_captcha = 2131034143;
	public static final int btg_login_captcha_needed = 2131034144;
	public static final int btg_login_do = 2131034145;
	public static final int btg_login_failed = 2131034146;
	public static final int btg_login_password = 2131034147;
	public static final int btg_login_password_empty = 2131034148;
	public static final int btg_login_progress = 2131034149;
	public static final int btg_login_succeed = 2131034150;
	public static final int btg_login_username = 2131034151;
	public static final int btg_login_username_empty = 2131034152;
	public static final int btg_logout_confirm = 2131034153;
	public static final int btg_logout_do = 2131034154;
	public static final int btg_logout_my_issue = 2131034155;
	public static final int btg_logout_title = 2131034156;
	public static final int btg_quick_signin_del = 2131034157;
	public static final int btg_quick_signin_desc = 2131034158;
	public static final int btg_quick_signin_title = 2131034159;
	public static final int btg_report_discard_alert = 2131034160;
	public static final int btg_report_start = 2131034161;
	public static final int btg_report_tag_bug = 2131034162;
	public static final int btg_report_tag_hint = 2131034163;
	public static final int btg_report_tag_improve = 2131034164;
	public static final int btg_restart_log_title = 2131034165;
	public static final int btg_tag_menu_delete = 2131034166;
	public static final int btg_tag_menu_edit = 2131034167;
	public static final int btg_tag_menu_info = 2131034168;
	public static final int btg_tag_num_max = 2131034169;
	public static final int btg_tag_num_min = 2131034170;
	public static final int setting_success = 2131034204;
	public static final int str_connect_fail = 2131034237;
	public static final int str_searching = 2131034286;
	public static final int str_syning = 2131034298;
	/**
	 * The weekday and month fields are not in calendar order, and their values follow the
	 * alphabetical order of the resource names. Code that needs a calendar sequence has to build
	 * its own ordered array of these IDs.
	 */
	public static final int str_sat = 2131034284;
	public static final int str_fri = 2131034252;
	public static final int str_thu = 2131034299;
	/**
	 * str_wen sits with the weekday names. It is kept under that spelling because it must match
	 * the name of the string resource.
	 */
	public static final int str_wen = 2131034333;
	public static final int str_tue = 2131034300;
	public static final int str_sun = 2131034296;
	public static final int str_mon = 2131034272;
	public static final int str_dec = 2131034238;
	public static final int str_nov = 2131034279;
	public static final int str_mar = 2131034269;
	public static final int str_feb = 2131034245;
	public static final int str_apr = 2131034223;
	public static final int str_may = 2131034270;
	public static final int str_sep = 2131034288;
	public static final int str_jul = 2131034262;
	public static final int str_jan = 2131034261;
	public static final int str_jun = 2131034263;
	public static final int str_aug = 2131034224;
	public static final int str_oct = 2131034281;
	public static final int str_workday = 2131034334;
	public static final int str_alert_label = 2131034212;
	public static final int str_alert_sleep = 2131034218;
	public static final int str_alert_wake = 2131034221;
	public static final int str_alert_sport = 2131034219;
	public static final int str_alert_eat = 2131034211;
	public static final int str_alert_medicine = 2131034214;
	public static final int str_alert_meeting = 2131034215;
	public static final int str_alert_repeat = 2131034217;
	public static final int str_everyday = 2131034244;
	public static final int str_alert_never = 2131034216;
	public static final int setting_failed = 2131034203;
	public static final int str_nodevices = 2131034273;
	public static final int str_cancel = 2131034234;
	public static final int str_config = 2131034236;
	public static final int str_save = 2131034285;
	public static final int str_edit = 2131034243;
	public static final int str_searching_timeout = 2131034287;
}
