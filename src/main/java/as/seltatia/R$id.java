/*
 * Maps names to fixed int identifiers in Android's R-class form, with nothing but static final int
 * fields and an empty constructor, so there is no logic and no state that changes. Each field is a
 * constant expression, so Java copies its value into every class that reads it when that class is
 * compiled, and any field can serve as a switch case label. Every value here shares the upper half
 * 0x7f0c and differs only in the low 16 bits, which keeps it apart from the 0x7f09 values in
 * R$integer and the 0x7f03 values in R$layout.
 */
package as.seltatia;

/**
 * Declared final with only static members, so it cannot be subclassed and an instance carries no
 * data; fields are read through the class name, as in R$id.East.
 */
public final class R$id {
    /**
     * East, North, South and West take four consecutive values, 0x7f0c0017 through 0x7f0c001a, in
     * that name order; in decimal East is 2131492887, because 0x7f0c0000 is 2131492864 and 0x17
     * adds 23, which is the form the value takes when printed as a plain int.
     */
    public static final int East = 0x7f0c0017;
    /**
     * Names are case-sensitive, so ItemText is only reachable by this exact spelling; the
     * capitalised names sort ahead of the lowercase ones because the list follows the character
     * codes of the names, not the values.
     */
    public static final int ItemText = 0x7f0c00fc;
    public static final int North = 0x7f0c0018;
    public static final int South = 0x7f0c0019;
    public static final int West = 0x7f0c001a;
    /**
     * Neighbouring names do not have neighbouring values: action0 is 0x7f0c0114 while action_bar
     * just below it is 0x7f0c0052. Code must never derive one id from another by adding or
     * subtracting.
     */
    public static final int action0 = 0x7f0c0114;
    public static final int action_bar = 0x7f0c0052;
    /**
     * Holds the lowest value in the class, low half 0x0000. The highest low half in use is 0x012f,
     * on wheel_format, so all ids fall between 0x7f0c0000 and 0x7f0c012f.
     */
    public static final int action_bar_activity_content = 0x7f0c0000;
    public static final int action_bar_container = 0x7f0c0051;
    public static final int action_bar_root = 0x7f0c004d;
    public static final int action_bar_spinner = 0x7f0c0001;
    /**
     * action_bar_title has the smaller value (0x0035) and action_bar_subtitle the next one
     * (0x0036), although subtitle is listed first by name. This is another case where value order
     * and listing order disagree.
     */
    public static final int action_bar_subtitle = 0x7f0c0036;
    public static final int action_bar_title = 0x7f0c0035;
    public static final int action_context_bar = 0x7f0c0053;
    public static final int action_divider = 0x7f0c0118;
    public static final int action_menu_divider = 0x7f0c0002;
    public static final int action_menu_presenter = 0x7f0c0003;
    public static final int action_mode_bar = 0x7f0c004f;
    public static final int action_mode_bar_stub = 0x7f0c004e;
    public static final int action_mode_close_button = 0x7f0c0037;
    public static final int activity_chooser_view_content = 0x7f0c0038;
    public static final int activity_expandablelistitem_card_content = 0x7f0c0113;
    public static final int activity_expandablelistitem_card_title = 0x7f0c0112;
    public static final int alarm_blank = 0x7f0c00b8;
    /**
     * alertTitle, alert_list_view and alert_listsett are three separate fields with unrelated
     * values (0x0042, 0x00ba, 0x00bf). The capital-letter and underscore spellings are not
     * interchangeable, and each must be referenced exactly as written.
     */
    public static final int alertTitle = 0x7f0c0042;
    public static final int alert_list_view = 0x7f0c00ba;
    public static final int alert_listsett = 0x7f0c00bf;
    public static final int alert_time = 0x7f0c0107;
    public static final int alert_type = 0x7f0c010b;
    public static final int alert_week = 0x7f0c010a;
    public static final int always = 0x7f0c0023;
    public static final int apk_version = 0x7f0c00ee;
    public static final int as_title = 0x7f0c0126;
    public static final int assigneeListView = 0x7f0c0097;
    public static final int assigneeView = 0x7f0c0093;
    public static final int bar_monthview = 0x7f0c00cd;
    public static final int bar_weelview = 0x7f0c00c9;
    public static final int baselist = 0x7f0c00e3;
    public static final int beginning = 0x7f0c0020;
    public static final int bind_devices_layout = 0x7f0c00c0;
    public static final int bind_listView = 0x7f0c00c1;
    /**
     * The three ble_ fields are listed as address, name, rssi, but their values run name 0x0101,
     * address 0x0102, rssi 0x0103. Any code that indexes them by value must not assume the listing
     * order.
     */
    public static final int ble_address = 0x7f0c0102;
    public static final int ble_name = 0x7f0c0101;
    public static final int ble_rssi = 0x7f0c0103;
    public static final int both = 0x7f0c0028;
    public static final int bottomView = 0x7f0c0094;
    public static final int btn_add = 0x7f0c00b9;
    public static final int btn_alert = 0x7f0c006f;
    public static final int btn_back = 0x7f0c0127;
    public static final int btn_chart = 0x7f0c006d;
    public static final int btn_config = 0x7f0c00ef;
    /**
     * btn_day_left (0x00c6), day_txt (0x00c7) and btn_day_right (0x00c8) hold consecutive low
     * halves, even though the list places them far apart. The same pattern holds for the week trio
     * btn_week_left 0x00ca, week_txt 0x00cb and btn_week_right 0x00cc, and for the month trio
     * btn_moth_left 0x00ce, txt_month 0x00cf and btn_moth_right 0x00d0.
     */
    public static final int btn_day_left = 0x7f0c00c6;
    public static final int btn_day_right = 0x7f0c00c8;
    public static final int btn_del = 0x7f0c0106;
    public static final int btn_map = 0x7f0c006c;
    public static final int btn_more = 0x7f0c0109;
    public static final int btn_moth_left = 0x7f0c00ce;
    public static final int btn_moth_right = 0x7f0c00d0;
    public static final int btn_onoff = 0x7f0c00d8;
    public static final int btn_search = 0x7f0c0063;
    public static final int btn_setting = 0x7f0c006e;
    public static final int btn_skip = 0x7f0c0064;
    public static final int btn_week_left = 0x7f0c00ca;
    public static final int btn_week_right = 0x7f0c00cc;
    public static final int buttonPanel = 0x7f0c0048;
    /**
     * cancelButton, cancel_action and cancel_button are three distinct ids (0x0088, 0x0115,
     * 0x007d). Picking the wrong one compiles without complaint, because all three are plain int.
     */
    public static final int cancelButton = 0x7f0c0088;
    public static final int cancel_action = 0x7f0c0115;
    public static final int cancel_button = 0x7f0c007d;
    public static final int captchaImage = 0x7f0c0086;
    public static final int captchaText = 0x7f0c0087;
    public static final int captchaView = 0x7f0c0085;
    public static final int capturedImage = 0x7f0c008d;
    public static final int center_txt = 0x7f0c0110;
    public static final int checkbox = 0x7f0c004a;
    public static final int checkedImage = 0x7f0c009c;
    public static final int chronometer = 0x7f0c011b;
    public static final int closeTrigger = 0x7f0c008c;
    public static final int collapseActionView = 0x7f0c0024;
    public static final int confirm_button = 0x7f0c007e;
    public static final int content = 0x7f0c0065;
    public static final int contentPanel = 0x7f0c0043;
    public static final int content_text = 0x7f0c007c;
    public static final int control_list_view = 0x7f0c00da;
    public static final int courcename = 0x7f0c00dc;
    public static final int custom = 0x7f0c0047;
    public static final int customPanel = 0x7f0c0046;
    public static final int custom_image = 0x7f0c0071;
    /**
     * data (0x00c4) and data_uint (0x00c5) are adjacent in value, while data_avg and data_max sit
     * elsewhere at 0x00d2 and 0x00d1, with max the lower of the two.
     */
    public static final int data = 0x7f0c00c4;
    public static final int data_avg = 0x7f0c00d2;
    public static final int data_max = 0x7f0c00d1;
    public static final int data_uint = 0x7f0c00c5;
    public static final int day_txt = 0x7f0c00c7;
    public static final int decor_content_parent = 0x7f0c0050;
    public static final int default_activity_button = 0x7f0c003b;
    public static final int desText = 0x7f0c0095;
    public static final int detail = 0x7f0c00a4;
    public static final int detail_date = 0x7f0c00db;
    public static final int detail_index = 0x7f0c00a3;
    public static final int detail_list = 0x7f0c00e1;
    public static final int detail_par = 0x7f0c00a6;
    public static final int detail_par_total = 0x7f0c00de;
    public static final int detail_points = 0x7f0c00a7;
    public static final int detail_points_total = 0x7f0c00df;
    public static final int detail_score = 0x7f0c00a5;
    public static final int detail_score_total = 0x7f0c00dd;
    public static final int detail_txt = 0x7f0c00a8;
    public static final int detail_txt_total = 0x7f0c00e0;
    public static final int device_list = 0x7f0c0068;
    public static final int device_name = 0x7f0c0069;
    public static final int disableHome = 0x7f0c0010;
    public static final int disabled = 0x7f0c0029;
    public static final int edit_query = 0x7f0c0054;
    public static final int edit_text = 0x7f0c00a1;
    public static final int end = 0x7f0c0021;
    public static final int end_hour = 0x7f0c00f3;
    public static final int end_min = 0x7f0c00f4;
    public static final int end_padder = 0x7f0c0120;
    public static final int end_timeformat = 0x7f0c00f5;
    public static final int error_frame = 0x7f0c0072;
    public static final int error_x = 0x7f0c0073;
    public static final int expand_activities_button = 0x7f0c0039;
    public static final int expanded_menu = 0x7f0c0049;
    public static final int fabButton = 0x7f0c0098;
    public static final int finishButton = 0x7f0c0084;
    public static final int firm_version = 0x7f0c00fa;
    public static final int firmdevice_name = 0x7f0c00f9;
    public static final int fl_inner = 0x7f0c0121;
    public static final int flip = 0x7f0c002f;
    public static final int framLayoutId = 0x7f0c0004;
    public static final int frame_onoff = 0x7f0c0105;
    /**
     * The glof_ fields and the golf_ fields just below are distinct names with unrelated values;
     * for example glof_have is 0x7f0c00b0 and golf_day is 0x7f0c00ae. Writing one prefix in place
     * of the other either fails to compile or picks a different id.
     */
    public static final int glof_gannum = 0x7f0c00b1;
    public static final int glof_have = 0x7f0c00b0;
    public static final int glof_sourcename = 0x7f0c00b2;
    public static final int golf_day = 0x7f0c00ae;
    public static final int golf_month = 0x7f0c00ad;
    public static final int golf_year = 0x7f0c00af;
    public static final int gridview = 0x7f0c0005;
    public static final int home = 0x7f0c0006;
    public static final int homeAsUp = 0x7f0c0011;
    public static final int icon = 0x7f0c003d;
    public static final int iconImage = 0x7f0c009b;
    public static final int icon_more = 0x7f0c00fd;
    public static final int ifRoom = 0x7f0c0025;
    public static final int image = 0x7f0c003a;
    public static final int info = 0x7f0c011f;
    public static final int item_del = 0x7f0c00ab;
    public static final int item_layout = 0x7f0c00d7;
    public static final int item_text_left = 0x7f0c00fe;
    public static final int item_text_right = 0x7f0c0100;
    public static final int layout_button = 0x7f0c0062;
    public static final int layout_left = 0x7f0c0104;
    public static final int layout_toptitle = 0x7f0c0061;
    public static final int leftImage = 0x7f0c0089;
    public static final int leftText = 0x7f0c010c;
    public static final int left_icon = 0x7f0c0066;
    public static final int line1 = 0x7f0c0119;
    public static final int line3 = 0x7f0c011d;
    public static final int linechart = 0x7f0c00d4;
    public static final int linesurfacr_heart = 0x7f0c00d3;
    public static final int listMode = 0x7f0c000d;
    /**
     * listView (0x008b), list_view (0x00e8) and list_item (0x003c) are separate constants, so a
     * reference resolves only by its exact name.
     */
    public static final int listView = 0x7f0c008b;
    public static final int list_item = 0x7f0c003c;
    public static final int list_itemnoal = 0x7f0c0111;
    public static final int list_view = 0x7f0c00e8;
    public static final int loading = 0x7f0c0070;
    public static final int manualOnly = 0x7f0c002a;
    public static final int map_version = 0x7f0c00f7;
    public static final int mask_left = 0x7f0c0076;
    public static final int mask_right = 0x7f0c0075;
    public static final int media_actions = 0x7f0c0117;
    public static final int middle = 0x7f0c0022;
    public static final int middleText = 0x7f0c009f;
    public static final int more = 0x7f0c00b3;
    public static final int multiply = 0x7f0c001b;
    public static final int nameText = 0x7f0c009d;
    public static final int never = 0x7f0c0026;
    public static final int next = 0x7f0c00ff;
    public static final int none = 0x7f0c0012;
    public static final int normal = 0x7f0c000e;
    public static final int noti_str = 0x7f0c00d9;
    public static final int okButton = 0x7f0c0080;
    public static final int parentPanel = 0x7f0c003f;
    public static final int passwordText = 0x7f0c0083;
    public static final int pickerLayout = 0x7f0c009e;
    public static final int pinImage = 0x7f0c008f;
    public static final int priorityPickView = 0x7f0c0096;
    public static final int priorityView = 0x7f0c0092;
    public static final int progressBar = 0x7f0c0099;
    public static final int progressWheel = 0x7f0c007a;
    public static final int progress_circular = 0x7f0c0007;
    public static final int progress_dialog = 0x7f0c0079;
    public static final int progress_horizontal = 0x7f0c0008;
    public static final int progress_name = 0x7f0c009a;
    public static final int pullDownFromTop = 0x7f0c002b;
    public static final int pullFromEnd = 0x7f0c002c;
    public static final int pullFromStart = 0x7f0c002d;
    public static final int pullUpFromBottom = 0x7f0c002e;
    public static final int pull_refresh_scrollview = 0x7f0c00c2;
    public static final int pull_to_refresh_image = 0x7f0c0122;
    public static final int pull_to_refresh_progress = 0x7f0c0123;
    public static final int pull_to_refresh_sub_text = 0x7f0c0125;
    public static final int pull_to_refresh_text = 0x7f0c0124;
    public static final int pushContainer = 0x7f0c007f;
    public static final int quickSignIn = 0x7f0c0081;
    public static final int radio = 0x7f0c004c;
    public static final int rightImage = 0x7f0c00a0;
    public static final int right_tip = 0x7f0c0067;
    public static final int root_layout = 0x7f0c00d5;
    public static final int root_swipe = 0x7f0c00aa;
    public static final int rotate = 0x7f0c0030;
    public static final int screen = 0x7f0c001c;
    /**
     * scrollView (0x7f0c0044) and scrollview (0x7f0c0009) differ only in the case of one letter,
     * yet they are separate fields with separate values. Java resolves names by exact case, so
     * changing that one letter silently switches to the other id.
     */
    public static final int scrollView = 0x7f0c0044;
    public static final int scrollview = 0x7f0c0009;
    public static final int search_badge = 0x7f0c0056;
    public static final int search_bar = 0x7f0c0055;
    public static final int search_button = 0x7f0c0057;
    public static final int search_close_btn = 0x7f0c005c;
    public static final int search_edit_frame = 0x7f0c0058;
    public static final int search_go_btn = 0x7f0c005e;
    public static final int search_mag_icon = 0x7f0c0059;
    public static final int search_plate = 0x7f0c005a;
    public static final int search_src_text = 0x7f0c005b;
    public static final int search_voice_btn = 0x7f0c005f;
    public static final int second_txt = 0x7f0c00a2;
    public static final int secondttitle = 0x7f0c00e2;
    public static final int select_dialog_listview = 0x7f0c0060;
    public static final int shortcut = 0x7f0c004b;
    public static final int showCustom = 0x7f0c0013;
    public static final int showHome = 0x7f0c0014;
    public static final int showTitle = 0x7f0c0015;
    public static final int skip = 0x7f0c006b;
    public static final int split_action_bar = 0x7f0c000a;
    public static final int src_atop = 0x7f0c001d;
    public static final int src_in = 0x7f0c001e;
    public static final int src_over = 0x7f0c001f;
    /**
     * start_hour, start_min and start_timeformat take 0x00f0 to 0x00f2, and the three end_ fields
     * take the next values 0x00f3 to 0x00f5. The end_ fields still appear earlier in the list
     * because of name order.
     */
    public static final int start_hour = 0x7f0c00f0;
    public static final int start_min = 0x7f0c00f1;
    public static final int start_timeformat = 0x7f0c00f2;
    public static final int status_bar_latest_event_content = 0x7f0c0116;
    public static final int submit_area = 0x7f0c005d;
    public static final int success_frame = 0x7f0c0074;
    public static final int success_tick = 0x7f0c0077;
    public static final int sumary_data = 0x7f0c00b6;
    public static final int sumary_icon = 0x7f0c00b4;
    public static final int sumary_list_view = 0x7f0c00c3;
    public static final int sumary_type = 0x7f0c00b5;
    public static final int sumary_uint = 0x7f0c00b7;
    public static final int sync_data = 0x7f0c006a;
    public static final int tabMode = 0x7f0c000f;
    public static final int tagCloudView = 0x7f0c008e;
    /**
     * text is 0x011e while text2 is the lower 0x011c, so the trailing digit implies no ordering of
     * values.
     */
    public static final int text = 0x7f0c011e;
    public static final int text2 = 0x7f0c011c;
    public static final int textSpacerNoButtons = 0x7f0c0045;
    public static final int time = 0x7f0c011a;
    public static final int time_format = 0x7f0c0108;
    public static final int time_start_layout = 0x7f0c012c;
    /**
     * A field named title also exists in R$layout, with value 0x7f030060. The two differ in their
     * upper half, so the class name written in front of the field decides which value a reference
     * gets.
     */
    public static final int title = 0x7f0c003e;
    /**
     * titleText (0x008a) and title_text (0x007b) are separate ids despite the similar names.
     */
    public static final int titleText = 0x7f0c008a;
    public static final int title_left_txt = 0x7f0c0128;
    public static final int title_right_secondtxt = 0x7f0c012a;
    public static final int title_right_txt = 0x7f0c0129;
    public static final int title_template = 0x7f0c0041;
    public static final int title_text = 0x7f0c007b;
    public static final int topPanel = 0x7f0c0040;
    public static final int topView = 0x7f0c0090;
    public static final int trash = 0x7f0c00ac;
    public static final int txt_blepair = 0x7f0c00ec;
    public static final int txt_call = 0x7f0c00e4;
    public static final int txt_email = 0x7f0c00e7;
    public static final int txt_firmupdate = 0x7f0c00fb;
    public static final int txt_mapupdate = 0x7f0c00f8;
    public static final int txt_missedcall = 0x7f0c00e5;
    public static final int txt_month = 0x7f0c00cf;
    public static final int txt_noti = 0x7f0c00eb;
    public static final int txt_restore = 0x7f0c00ed;
    public static final int txt_sms = 0x7f0c00e6;
    public static final int txt_title = 0x7f0c00f6;
    public static final int txt_underline = 0x7f0c00a9;
    public static final int txt_update = 0x7f0c00ea;
    public static final int txt_usersett = 0x7f0c00e9;
    public static final int typeView = 0x7f0c0091;
    public static final int up = 0x7f0c000b;
    public static final int useLogo = 0x7f0c0016;
    public static final int usernameText = 0x7f0c0082;
    public static final int usersett = 0x7f0c010f;
    public static final int usersettmore = 0x7f0c010e;
    public static final int usersetttitle = 0x7f0c00bb;
    public static final int usersettype = 0x7f0c010d;
    public static final int warning_frame = 0x7f0c0078;
    public static final int webview = 0x7f0c000c;
    public static final int week_on = 0x7f0c00d6;
    public static final int week_txt = 0x7f0c00cb;
    /**
     * The wheel_ trio holds wheel_hour 0x012d, wheel_minute 0x012e and wheel_format 0x012f,
     * although format is listed first by name. wheel_format carries the largest value in the
     * class.
     */
    public static final int wheel_format = 0x7f0c012f;
    public static final int wheel_hour = 0x7f0c012d;
    public static final int wheel_minute = 0x7f0c012e;
    public static final int wheeltext = 0x7f0c012b;
    public static final int wheelview_hour = 0x7f0c00bc;
    public static final int wheelview_min = 0x7f0c00bd;
    public static final int wheelview_timeformat = 0x7f0c00be;
    public static final int withText = 0x7f0c0027;
    public static final int wrap_content = 0x7f0c0034;
    /**
     * x, y and z take 0x0031 to 0x0033, and wrap_content, listed before them by name, takes the
     * next value, 0x0034.
     */
    public static final int x = 0x7f0c0031;
    public static final int y = 0x7f0c0032;
    public static final int z = 0x7f0c0033;

    /**
     * Sets nothing, since the class has no instance fields. Every value is available through the
     * static constants without creating an object.
     */
    public R$id() {
    }
}
