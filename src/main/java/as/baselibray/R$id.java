package as.baselibray;

/**
 * Each constant is an int that Android code passes to findViewById or uses as a layout attribute
 * value. Which view or setting an entry means comes from the XML that declares that name, not from
 * this class. The values follow the 0xPPTTEEEE resource ID form: package byte 0x7f, type byte,
 * then the entry index. Every entry here starts 0x7f09, so 2131492864 is 0x7f090000, the first id
 * entry.
 */
public final class R$id {
	public static final int ItemText = 2131493116;
	public static final int action0 = 2131493140;
	public static final int action_bar = 2131492946;
	/**
	 * This is the lowest value in the class, entry 0 of the id type. The order of entries is
	 * alphabetical only in part, so the numbers cannot be derived from the names.
	 */
	public static final int action_bar_activity_content = 2131492864;
	public static final int action_bar_container = 2131492945;
	public static final int action_bar_root = 2131492941;
	public static final int action_bar_spinner = 2131492865;
	public static final int action_bar_subtitle = 2131492918;
	public static final int action_bar_title = 2131492917;
	public static final int action_context_bar = 2131492947;
	public static final int action_divider = 2131493144;
	public static final int action_menu_divider = 2131492866;
	public static final int action_menu_presenter = 2131492867;
	public static final int action_mode_bar = 2131492943;
	public static final int action_mode_bar_stub = 2131492942;
	public static final int action_mode_close_button = 2131492919;
	public static final int activity_chooser_view_content = 2131492920;
	public static final int alertTitle = 2131492930;
	public static final int always = 2131492899;
	public static final int as_title = 2131493158;
	public static final int assigneeListView = 2131493015;
	public static final int assigneeView = 2131493011;
	public static final int beginning = 2131492896;
	public static final int both = 2131492904;
	public static final int bottomView = 2131493012;
	public static final int btn_add = 2131493049;
	public static final int btn_back = 2131493159;
	public static final int buttonPanel = 2131492936;
	public static final int cancelButton = 2131493000;
	public static final int cancel_action = 2131493141;
	public static final int captchaImage = 2131492998;
	public static final int captchaText = 2131492999;
	public static final int captchaView = 2131492997;
	public static final int capturedImage = 2131493005;
	public static final int checkbox = 2131492938;
	public static final int checkedImage = 2131493020;
	public static final int chronometer = 2131493147;
	public static final int closeTrigger = 2131493004;
	public static final int collapseActionView = 2131492900;
	public static final int contentPanel = 2131492931;
	public static final int custom = 2131492935;
	public static final int customPanel = 2131492934;
	public static final int decor_content_parent = 2131492944;
	public static final int default_activity_button = 2131492923;
	public static final int desText = 2131493013;
	public static final int disableHome = 2131492880;
	public static final int disabled = 2131492905;
	public static final int edit_query = 2131492948;
	public static final int end = 2131492897;
	public static final int end_padder = 2131493152;
	public static final int expand_activities_button = 2131492921;
	public static final int expanded_menu = 2131492937;
	
	public static final int fabButton = 2131493016;
	public static final int finishButton = 2131492996;
	public static final int fl_inner = 2131493153;
	public static final int flip = 2131492911;
	public static final int gridview = 2131492869;
	public static final int home = 2131492870;
	public static final int homeAsUp = 2131492881;
	public static final int icon = 2131492925;
	public static final int iconImage = 2131493019;
	public static final int ifRoom = 2131492901;
	public static final int image = 2131492922;
	public static final int info = 2131493151;
	public static final int leftImage = 2131493001;
	public static final int line1 = 2131493145;
	public static final int line3 = 2131493149;
	public static final int listMode = 2131492877;
	public static final int listView = 2131493003;
	public static final int list_item = 2131492924;
	public static final int loading = 2131492976;
	public static final int manualOnly = 2131492906;
	public static final int media_actions = 2131493143;
	public static final int middle = 2131492898;
	public static final int middleText = 2131493023;
	public static final int multiply = 2131492891;
	public static final int nameText = 2131493021;
	public static final int never = 2131492902;
	public static final int none = 2131492882;
	public static final int normal = 2131492878;
	public static final int okButton = 2131492992;
	public static final int parentPanel = 2131492927;
	public static final int passwordText = 2131492995;
	public static final int pickerLayout = 2131493022;
	public static final int pinImage = 2131493007;
	public static final int priorityPickView = 2131493014;
	public static final int priorityView = 2131493010;
	public static final int progressBar = 2131493017;
	public static final int progress_circular = 2131492871;
	public static final int progress_horizontal = 2131492872;
	public static final int progress_name = 2131493018;
	public static final int pullDownFromTop = 2131492907;
	public static final int pullFromEnd = 2131492908;
	public static final int pullFromStart = 2131492909;
	public static final int pullUpFromBottom = 2131492910;
	public static final int pull_to_refresh_image = 2131493154;
	public static final int pull_to_refresh_progress = 2131493155;
	public static final int pull_to_refresh_sub_text = 2131493157;
	public static final int pull_to_refresh_text = 2131493156;
	public static final int pushContainer = 2131492991;
	public static final int quickSignIn = 2131492993;
	public static final int radio = 2131492940;
	public static final int rightImage = 2131493024;
	public static final int rotate = 2131492912;
	public static final int screen = 2131492892;
	public static final int scrollView = 2131492932;
	public static final int search_badge = 2131492950;
	public static final int search_bar = 2131492949;
	public static final int search_button = 2131492951;
	public static final int search_close_btn = 2131492956;
	public static final int search_edit_frame = 2131492952;
	public static final int search_go_btn = 2131492958;
	public static final int search_mag_icon = 2131492953;
	public static final int search_plate = 2131492954;
	public static final int search_src_text = 2131492955;
	public static final int search_voice_btn = 2131492959;
	public static final int select_dialog_listview = 2131492960;
	public static final int shortcut = 2131492939;
	public static final int showCustom = 2131492883;
	public static final int showHome = 2131492884;
	public static final int showTitle = 2131492885;
	public static final int split_action_bar = 2131492874;
	public static final int src_atop = 2131492893;
	public static final int src_in = 2131492894;
	public static final int src_over = 2131492895;
	public static final int status_bar_latest_event_content = 2131493142;
	public static final int submit_area = 2131492957;
	public static final int tabMode = 2131492879;
	public static final int tagCloudView = 2131493006;
	public static final int text = 2131493150;
	public static final int text2 = 2131493148;
	public static final int textSpacerNoButtons = 2131492933;
	public static final int time = 2131493146;
	public static final int title = 2131492926;
	public static final int titleText = 2131493002;
	public static final int title_left_txt = 2131493160;
	public static final int title_right_secondtxt = 2131493162;
	public static final int title_right_txt = 2131493161;
	public static final int title_template = 2131492929;
	public static final int topPanel = 2131492928;
	public static final int topView = 2131493008;
	public static final int typeView = 2131493009;
	public static final int up = 2131492875;
	public static final int useLogo = 2131492886;
	public static final int usernameText = 2131492994;
	public static final int webview = 2131492876;
	public static final int withText = 2131492903;
	public static final int wrap_content = 2131492916;
	public static final int x = 2131492913;
	public static final int y = 2131492914;
	public static final int z = 2131492915;
	/**
	 * These four capitalised names are kept as written, because the Java field name must match the
	 * name in the resource XML exactly.
	 */
	public static final int East = 2131492887;
	public static final int North = 2131492888;
	public static final int South = 2131492889;
	public static final int West = 2131492890;
	/**
	 * From this line on, the fields are blank finals and are given their values in the static
	 * block below. Because they are not compile-time constants, javac does not inline them into
	 * callers. Code that reads them therefore gets the value at class-initialisation time.
	 */
	public static final int confirm_button;
	public static final int cancel_button;
	public static final int content_text;
	public static final int progressWheel;
	public static final int progress_dialog;
	public static final int custom_image;
	public static final int error_frame;
	public static final int error_x;
	public static final int success_frame;
	public static final int mask_left;
	public static final int mask_right;
	public static final int success_tick;
	public static final int warning_frame;
	public static final int title_text;
	/**
	 * These two fields are spelled differently from the word they suggest. Renaming one here
	 * without also renaming its XML name breaks the match with the resource it points to.
	 */
	public static final int framLayoutId;
	public static final int more;
	/**
	 * Both scrollView and scrollview exist, and they are distinct IDs because Java names are
	 * case-sensitive. Swapping one for the other compiles, but findViewById then looks up a
	 * different view.
	 */
	public static final int scrollview;
	public static final int icon_more;
	public static final int left_icon;
	public static final int sumary_icon;
	public static final int sumary_type;
	public static final int sumary_data;
	public static final int sumary_uint;
	public static final int leftText;

	static {
		confirm_button = 2131492990;
		cancel_button = 2131492989;
		content_text = 2131492988;
		progressWheel = 2131492986;
		progress_dialog = 2131492985;
		custom_image = 2131492977;
		error_frame = 2131492978;
		error_x = 2131492979;
		success_frame = 2131492980;
		// These two are not in declaration order: mask_left has the higher entry (...982) and
		// mask_right the lower (...981). The numbers are paired with the names, so they must not
		// be re-sorted.
		mask_left = 2131492982;
		mask_right = 2131492981;
		success_tick = 2131492983;
		warning_frame = 2131492984;
		title_text = 2131492987;
		framLayoutId = 2131492868;
		more = 2131493043;
		scrollview = 2131492873;
		icon_more = 2131493117;
		left_icon = 2131492966;
		sumary_icon = 2131493044;
		sumary_type = 2131493045;
		sumary_data = 2131493046;
		sumary_uint = 2131493047;
		leftText = 2131493132;
	}
}
