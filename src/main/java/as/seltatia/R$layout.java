/*
 * Maps layout names to int identifiers in Android's R-class form, as static final constants with
 * no logic and no changing state. The 103 values run without a gap from 0x7f030000 to 0x7f030066,
 * in the same order as the names, so each field's low 16 bits equal its position in the list
 * counting from zero. Being constant expressions, the values are copied into the classes that read
 * them when those classes compile, and they can be used as switch case labels. The shared upper
 * half 0x7f03 keeps every value apart from the 0x7f0c ids in R$id and the 0x7f09 integers in
 * R$integer.
 */
package as.seltatia;

public final class R$layout {
    /**
     * First entry, at position zero. The names beginning abc_ fill positions 0x00 through 0x17,
     * and activity_blebind then takes 0x18.
     */
    public static final int abc_action_bar_title_item = 0x7f030000;
    public static final int abc_action_bar_up_container = 0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
    public static final int abc_action_menu_item_layout = 0x7f030003;
    public static final int abc_action_menu_layout = 0x7f030004;
    public static final int abc_action_mode_bar = 0x7f030005;
    public static final int abc_action_mode_close_item_material = 0x7f030006;
    public static final int abc_activity_chooser_view = 0x7f030007;
    public static final int abc_activity_chooser_view_list_item = 0x7f030008;
    public static final int abc_alert_dialog_material = 0x7f030009;
    public static final int abc_dialog_title_material = 0x7f03000a;
    public static final int abc_expanded_menu_layout = 0x7f03000b;
    public static final int abc_list_menu_item_checkbox = 0x7f03000c;
    public static final int abc_list_menu_item_icon = 0x7f03000d;
    public static final int abc_list_menu_item_layout = 0x7f03000e;
    public static final int abc_list_menu_item_radio = 0x7f03000f;
    public static final int abc_popup_menu_item_layout = 0x7f030010;
    public static final int abc_screen_content_include = 0x7f030011;
    public static final int abc_screen_simple = 0x7f030012;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f030013;
    public static final int abc_screen_toolbar = 0x7f030014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;
    public static final int abc_search_view = 0x7f030016;
    public static final int abc_select_dialog_material = 0x7f030017;
    public static final int activity_blebind = 0x7f030018;
    public static final int activity_bleconfig = 0x7f030019;
    /**
     * Worked example of the position rule: activity_main is the 27th field, so its position is 26,
     * which is 0x1a, giving 0x7f03001a. In decimal that is 2130903040 for the shared upper half
     * plus 26, or 2130903066.
     */
    public static final int activity_main = 0x7f03001a;
    public static final int activity_main_map = 0x7f03001b;
    public static final int activity_main_setting = 0x7f03001c;
    public static final int activity_main_setting_ex = 0x7f03001d;
    public static final int activity_welcom = 0x7f03001e;
    public static final int alert_dialog = 0x7f03001f;
    public static final int btg_activity = 0x7f030020;
    public static final int btg_fragment_guide = 0x7f030021;
    public static final int btg_fragment_login = 0x7f030022;
    public static final int btg_fragment_quick_signin = 0x7f030023;
    public static final int btg_fragment_report = 0x7f030024;
    public static final int btg_fragment_tag_edit = 0x7f030025;
    public static final int btg_view_fab_action = 0x7f030026;
    public static final int btg_view_fab_bg = 0x7f030027;
    public static final int btg_view_global_progress = 0x7f030028;
    public static final int btg_view_member = 0x7f030029;
    public static final int btg_view_priority_pick = 0x7f03002a;
    public static final int btg_view_quick_signin = 0x7f03002b;
    public static final int btg_view_tag_state = 0x7f03002c;
    public static final int dialog_settingweight = 0x7f03002d;
    public static final int draglist_item_golfdetail = 0x7f03002e;
    public static final int draglist_item_golfmain = 0x7f03002f;
    public static final int draglist_item_golfmain_slidecut = 0x7f030030;
    public static final int draglist_sumary_item = 0x7f030031;
    public static final int frame_layout_alertmain = 0x7f030032;
    public static final int frame_layout_alertop = 0x7f030033;
    public static final int frame_layout_blepair = 0x7f030034;
    public static final int frame_layout_chatmain = 0x7f030035;
    public static final int frame_layout_chatview = 0x7f030036;
    public static final int frame_layout_chatviewheart = 0x7f030037;
    public static final int frame_layout_expandlistbase = 0x7f030038;
    public static final int frame_layout_golfdetail = 0x7f030039;
    public static final int frame_layout_golfmain = 0x7f03003a;
    public static final int frame_layout_listbase = 0x7f03003b;
    public static final int frame_layout_pushnotice = 0x7f03003c;
    public static final int frame_layout_pushnoticeslide = 0x7f03003d;
    public static final int frame_layout_settmain = 0x7f03003e;
    public static final int frame_layout_settrfs = 0x7f03003f;
    public static final int frame_layout_settsleep = 0x7f030040;
    public static final int frame_layout_settupdate = 0x7f030041;
    public static final int frame_layout_setuser = 0x7f030042;
    /**
     * Another check of the rule: layout_time is at position 67, which is 0x43, so its value is
     * 0x7f030043. The frame_layout_ names just above fill 0x32 through 0x42 without a gap.
     */
    public static final int layout_time = 0x7f030043;
    public static final int list_item_tab = 0x7f030044;
    public static final int listview_expandlistbase_item = 0x7f030045;
    public static final int listview_expandlistexplain_item = 0x7f030046;
    public static final int listview_item = 0x7f030047;
    public static final int listview_item_alert = 0x7f030048;
    public static final int listview_item_itti = 0x7f030049;
    public static final int listview_item_itti_ex = 0x7f03004a;
    public static final int listview_item_settuser = 0x7f03004b;
    public static final int listview_item_single = 0x7f03004c;
    public static final int listview_item_slide = 0x7f03004d;
    public static final int listview_item_slidecut = 0x7f03004e;
    public static final int listview_itemsimple = 0x7f03004f;
    public static final int listviews_expandablelistitem_card = 0x7f030050;
    public static final int listviews_expandablelistitem_card_nobg = 0x7f030051;
    public static final int notification_media_action = 0x7f030052;
    public static final int notification_media_cancel_action = 0x7f030053;
    public static final int notification_template_big_media = 0x7f030054;
    public static final int notification_template_big_media_narrow = 0x7f030055;
    public static final int notification_template_lines = 0x7f030056;
    public static final int notification_template_media = 0x7f030057;
    public static final int notification_template_part_chronometer = 0x7f030058;
    public static final int notification_template_part_time = 0x7f030059;
    public static final int pull_to_refresh_header_horizontal = 0x7f03005a;
    public static final int pull_to_refresh_header_vertical = 0x7f03005b;
    public static final int select_dialog_item_material = 0x7f03005c;
    public static final int select_dialog_multichoice_material = 0x7f03005d;
    public static final int select_dialog_singlechoice_material = 0x7f03005e;
    public static final int support_simple_spinner_dropdown_item = 0x7f03005f;
    /**
     * Shares its name with R$id.title (0x7f0c003e), but the two are different values. Passing this
     * constant where a view id is expected compiles, because both are int, yet it matches no value
     * in R$id, whose entries all start 0x7f0c.
     */
    public static final int title = 0x7f030060;
    public static final int title_alarm = 0x7f030061;
    public static final int titlefragment = 0x7f030062;
    public static final int wheel_text_item_center = 0x7f030063;
    public static final int wheel_text_item_left = 0x7f030064;
    public static final int wheel_text_item_right = 0x7f030065;
    /**
     * Last entry, at position 102 (0x66), which confirms the count of 103 layout constants from
     * 0x7f030000 up.
     */
    public static final int wheel_view_control = 0x7f030066;

    /**
     * Empty no-argument constructor. The class holds no per-instance data, so an instance adds
     * nothing beyond the static fields.
     */
    public R$layout() {
    }
}
