package as.baselibray;

/**
 * This class holds layout IDs for inflating views, type byte 0x7f03. For example, 2130903040 is
 * 0x7f030000, the first layout entry.
 */
public final class R$layout {
	public static final int abc_action_bar_title_item = 2130903040;
	public static final int abc_action_bar_up_container = 2130903041;
	public static final int abc_action_bar_view_list_nav_layout = 2130903042;
	public static final int abc_action_menu_item_layout = 2130903043;
	public static final int abc_action_menu_layout = 2130903044;
	public static final int abc_action_mode_bar = 2130903045;
	public static final int abc_action_mode_close_item_material = 2130903046;
	public static final int abc_activity_chooser_view = 2130903047;
	public static final int abc_activity_chooser_view_list_item = 2130903048;
	public static final int abc_alert_dialog_material = 2130903049;
	public static final int abc_dialog_title_material = 2130903050;
	public static final int abc_expanded_menu_layout = 2130903051;
	public static final int abc_list_menu_item_checkbox = 2130903052;
	public static final int abc_list_menu_item_icon = 2130903053;
	public static final int abc_list_menu_item_layout = 2130903054;
	public static final int abc_list_menu_item_radio = 2130903055;
	public static final int abc_popup_menu_item_layout = 2130903056;
	public static final int abc_screen_content_include = 2130903057;
	public static final int abc_screen_simple = 2130903058;
	public static final int abc_screen_simple_overlay_action_mode = 2130903059;
	public static final int abc_screen_toolbar = 2130903060;
	public static final int abc_search_dropdown_item_icons_2line = 2130903061;
	public static final int abc_search_view = 2130903062;
	public static final int abc_select_dialog_material = 2130903063;
	public static final int support_simple_spinner_dropdown_item = 2130903135;
	/**
	 * This field is a blank final assigned in the static block, so unlike its neighbours it is not
	 * inlined into callers. Its value must still match the alert_dialog entry in the resource
	 * table.
	 */
	public static final int alert_dialog;
	public static final int pull_to_refresh_header_horizontal = 2130903130;
	public static final int pull_to_refresh_header_vertical = 2130903131;
	public static final int btg_activity = 2130903072;
	public static final int btg_fragment_guide = 2130903073;
	public static final int btg_fragment_login = 2130903074;
	public static final int btg_fragment_quick_signin = 2130903075;
	public static final int btg_fragment_report = 2130903076;
	public static final int btg_fragment_tag_edit = 2130903077;
	public static final int btg_view_fab_action = 2130903078;
	public static final int btg_view_fab_bg = 2130903079;
	public static final int btg_view_global_progress = 2130903080;
	public static final int btg_view_member = 2130903081;
	public static final int btg_view_priority_pick = 2130903082;
	public static final int btg_view_quick_signin = 2130903083;
	public static final int btg_view_tag_state = 2130903084;
	public static final int draglist_sumary_item = 2130903089;
	/**
	 * The entry numbers do not follow the order of the lines. listview_item_itti_ex is 0x7f03004a
	 * and listview_item_itti is 0x7f030049, so reordering or re-typing values by position would
	 * send each name to the wrong layout.
	 */
	public static final int listview_item_itti_ex = 2130903114;
	public static final int listview_item_itti = 2130903113;
	public static final int list_item_tab = 2130903108;
	public static final int notification_media_action = 2130903122;
	public static final int notification_media_cancel_action = 2130903123;
	public static final int notification_template_big_media = 2130903124;
	public static final int notification_template_big_media_narrow = 2130903125;
	public static final int notification_template_lines = 2130903126;
	public static final int notification_template_media = 2130903127;
	public static final int notification_template_part_chronometer = 2130903128;
	public static final int notification_template_part_time = 2130903129;
	public static final int select_dialog_item_material = 2130903132;
	public static final int select_dialog_multichoice_material = 2130903133;
	public static final int select_dialog_singlechoice_material = 2130903134;
	public static final int title = 2130903136;
	public static final int title_alarm = 2130903137;
	public static final int titlefragment = 2130903138;

	static {
		alert_dialog = 2130903071;
	}
}
