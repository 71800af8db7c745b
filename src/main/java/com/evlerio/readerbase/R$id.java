/*
 * Maps 1269 names to fixed int values: 17 upper-case names first, then lower-case names, in
 * character-code order, with values rising down the list. There are no methods and no mutable
 * state. Every field is a public static final int set from a literal, so Java treats each one as a
 * compile-time constant. Any class that reads a field gets the number copied into its own compiled
 * code at build time. Renumbering or renaming an entry therefore only reaches callers once they
 * are recompiled.
 */
package com.evlerio.readerbase;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would carry nothing because every member is static.
 * Reading one of these fields does not trigger class initialization, because each is a constant
 * variable. That means no static block placed here would run just because a caller read a value.
 */
public final class R$id {
    /**
     * Upper-case letters sort before lower-case ones in character code ('B' is 66, 'a' is 97).
     * That is why BOTTOM_END through Translate come before accelerate even though the alphabet
     * alone would mix them. A new entry keeps the order only if it is placed by the same byte
     * comparison.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    /**
     * These four share one prefix and take four consecutive values, 2131361795 to 2131361798.
     * Consecutive values here come from sort position alone, so no code should rely on stepping
     * from one to the next by adding 1.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131361795;
    public static final int BaseQuickAdapter_dragging_support = 2131361796;
    public static final int BaseQuickAdapter_swiping_support = 2131361797;
    public static final int BaseQuickAdapter_viewholder_support = 2131361798;
    /**
     * Values are not contiguous across the list. The entry above ends at 2131361798 and
     * FixedBehind is 2131361801, so the two numbers between them have no name here. Adding 1 to a
     * value does not reliably give the next name.
     */
    public static final int FixedBehind = 2131361801;
    public static final int FixedFront = 2131361802;
    public static final int MatchLayout = 2131361804;
    /**
     * NO_DEBUG is 2131361805 and the next entry, SHOW_ALL, is 2131361807, skipping one value. The
     * SHOW_ entries are also not numbered in step with any index.
     */
    public static final int NO_DEBUG = 2131361805;
    public static final int SHOW_ALL = 2131361807;
    public static final int SHOW_PATH = 2131361808;
    public static final int SHOW_PROGRESS = 2131361809;
    public static final int Scale = 2131361811;
    public static final int TOP_END = 2131361812;
    public static final int TOP_START = 2131361813;
    public static final int Translate = 2131361814;
    /**
     * The first lower-case name starts at 2131361816, which is two above Translate at 2131361814.
     * Values keep rising across the switch from upper to lower case.
     */
    public static final int accelerate = 2131361816;
    public static final int accessibility_action_clickable_span = 2131361817;
    /**
     * The 32 entries numbered 0 to 31 fill the contiguous run 2131361818 to 2131361849, but their
     * order follows string comparison, not numeric order. Base plus N therefore does not give
     * entry N. For example, 2131361818 + 2 = 2131361820 is _10, while _2 is 2131361830. Look an
     * entry up by its name, never by arithmetic on _0.
     */
    public static final int accessibility_custom_action_0 = 2131361818;
    public static final int accessibility_custom_action_1 = 2131361819;
    /**
     * Under character-code order, the suffix "10" sorts right after "1" because the first digits
     * match and the longer string follows. So _10 through _19 sit between _1 and _2.
     */
    public static final int accessibility_custom_action_10 = 2131361820;
    public static final int accessibility_custom_action_11 = 2131361821;
    public static final int accessibility_custom_action_12 = 2131361822;
    public static final int accessibility_custom_action_13 = 2131361823;
    public static final int accessibility_custom_action_14 = 2131361824;
    public static final int accessibility_custom_action_15 = 2131361825;
    public static final int accessibility_custom_action_16 = 2131361826;
    public static final int accessibility_custom_action_17 = 2131361827;
    public static final int accessibility_custom_action_18 = 2131361828;
    public static final int accessibility_custom_action_19 = 2131361829;
    /**
     * _2 is 2131361830, ten places above _1, because the ten two-digit names _10 to _19 sort
     * between them. The same happens for _3, which follows _29 and sits at 2131361841.
     */
    public static final int accessibility_custom_action_2 = 2131361830;
    public static final int accessibility_custom_action_20 = 2131361831;
    public static final int accessibility_custom_action_21 = 2131361832;
    public static final int accessibility_custom_action_22 = 2131361833;
    public static final int accessibility_custom_action_23 = 2131361834;
    public static final int accessibility_custom_action_24 = 2131361835;
    public static final int accessibility_custom_action_25 = 2131361836;
    public static final int accessibility_custom_action_26 = 2131361837;
    public static final int accessibility_custom_action_27 = 2131361838;
    public static final int accessibility_custom_action_28 = 2131361839;
    public static final int accessibility_custom_action_29 = 2131361840;
    public static final int accessibility_custom_action_3 = 2131361841;
    /**
     * _30 and _31 come straight after _3 (2131361841), taking 2131361842 and 2131361843. _4
     * therefore lands at 2131361844, and _4 to _9 fill the rest of the run up to 2131361849.
     */
    public static final int accessibility_custom_action_30 = 2131361842;
    public static final int accessibility_custom_action_31 = 2131361843;
    public static final int accessibility_custom_action_4 = 2131361844;
    public static final int accessibility_custom_action_5 = 2131361845;
    public static final int accessibility_custom_action_6 = 2131361846;
    public static final int accessibility_custom_action_7 = 2131361847;
    public static final int accessibility_custom_action_8 = 2131361848;
    public static final int accessibility_custom_action_9 = 2131361849;
    /**
     * action0 sorts before actionDown because the digit '0' (48) is below 'D' (68). The run from
     * here through add_action_button, 2131361851 to 2131361886, has no skipped value.
     */
    public static final int action0 = 2131361851;
    public static final int actionDown = 2131361852;
    public static final int actionDownUp = 2131361853;
    /**
     * actionUp precedes action_bar because 'U' (85) is below '_' (95). In this list, camel-case
     * continuations of a stem therefore come before underscore continuations of the same stem.
     */
    public static final int actionUp = 2131361854;
    /**
     * Names that extend a shorter name follow it directly, so action_bar (2131361855) comes before
     * the ten action_bar_ entries that run up to action_bar_title at 2131361867.
     */
    public static final int action_bar = 2131361855;
    public static final int action_bar_activity_content = 2131361856;
    public static final int action_bar_collapse_container = 2131361857;
    public static final int action_bar_collapse_tab_container = 2131361858;
    public static final int action_bar_container = 2131361859;
    public static final int action_bar_expand_container = 2131361860;
    public static final int action_bar_movable_container = 2131361861;
    public static final int action_bar_movable_tab_container = 2131361862;
    public static final int action_bar_overlay_layout = 2131361863;
    public static final int action_bar_root = 2131361864;
    public static final int action_bar_spinner = 2131361865;
    public static final int action_bar_subtitle = 2131361866;
    public static final int action_bar_title = 2131361867;
    public static final int action_container = 2131361868;
    public static final int action_context_bar = 2131361869;
    public static final int action_divider = 2131361870;
    public static final int action_image = 2131361871;
    public static final int action_menu_divider = 2131361872;
    public static final int action_menu_presenter = 2131361873;
    public static final int action_mode_bar = 2131361874;
    public static final int action_mode_bar_stub = 2131361875;
    public static final int action_mode_close_button = 2131361876;
    public static final int action_text = 2131361877;
    public static final int actions = 2131361878;
    public static final int activity_chooser_view_content = 2131361879;
    /**
     * The five ad_ entries take 2131361880 to 2131361884. Underscore sorts after lower-case 'c' in
     * activity_chooser_view_content? No: "ac" precedes "ad" because 'c' is below 'd', which places
     * activity_chooser_view_content at 2131361879 just before them.
     */
    public static final int ad_external_link = 2131361880;
    public static final int ad_launch = 2131361881;
    public static final int ad_remaining = 2131361882;
    public static final int ad_skip_time = 2131361883;
    public static final int ad_text = 2131361884;
    public static final int add = 2131361885;
    public static final int add_action_button = 2131361886;
    public static final int adjust_height = 2131361887;
    public static final int adjust_width = 2131361888;
    public static final int album = 2131361889;
    public static final int alertTitle = 2131361890;
    public static final int aligned = 2131361891;
    /**
     * all (2131361892) is followed by allStates (2131361893). Because "all" is a prefix of
     * "allStates", the shorter name comes first.
     */
    public static final int all = 2131361892;
    public static final int allStates = 2131361893;
    /**
     * amPm is 2131361895 while allStates is 2131361893, leaving 2131361894 unnamed. animateToEnd
     * then jumps to 2131361898, leaving two more values unnamed.
     */
    public static final int amPm = 2131361895;
    public static final int animateToEnd = 2131361898;
    public static final int animateToStart = 2131361899;
    public static final int antiClockwise = 2131361900;
    public static final int anticipate = 2131361901;
    public static final int arc = 2131361902;
    public static final int arrow = 2131361903;
    public static final int artist = 2131361904;
    public static final int asConfigured = 2131361905;
    public static final int async = 2131361907;
    /**
     * The four attendance_ entries take 2131361908 to 2131361911, and attract_check_in_dialog_line
     * follows at 2131361912. "atte" sorts before "attr" because 'e' is below 'r'.
     */
    public static final int attendance_activity_daily_task_title = 2131361908;
    public static final int attendance_check_in_days_list_rv = 2131361909;
    public static final int attendance_check_in_dialog_days = 2131361910;
    public static final int attendance_check_rule_dialog_bg = 2131361911;
    public static final int attract_check_in_dialog_line = 2131361912;
    public static final int auto = 2131361913;
    public static final int autoComplete = 2131361914;
    public static final int autoCompleteToEnd = 2131361915;
    public static final int autoCompleteToStart = 2131361916;
    public static final int automatic = 2131361917;
    /**
     * back_img is 2131361921 and automatic is 2131361917, so three values between them have no
     * name. Rising values should not be read as consecutive values.
     */
    public static final int back_img = 2131361921;
    public static final int barrier = 2131361922;
    public static final int baseline = 2131361923;
    public static final int basic_controls = 2131361924;
    public static final int below_section_mark = 2131361927;
    public static final int bestChoice = 2131361928;
    public static final int bg = 2131361929;
    public static final int blocking = 2131361930;
    public static final int body = 2131361931;
    /**
     * The bonus_ group starts by skipping every other value (2131361932, 934, 936, 938). From
     * bonus_rule_answer at 2131361939, the values run without a break to bonus_rules_rv at
     * 2131361945.
     */
    public static final int bonus_coin_rule = 2131361932;
    public static final int bonus_count = 2131361934;
    public static final int bonus_limited_rule = 2131361936;
    public static final int bonus_percent = 2131361938;
    public static final int bonus_rule_answer = 2131361939;
    public static final int bonus_rule_button = 2131361940;
    public static final int bonus_rule_question = 2131361941;
    public static final int bonus_rule_question_1 = 2131361942;
    public static final int bonus_rule_question_title = 2131361943;
    /**
     * bonus_rule_title (2131361944) precedes bonus_rules_rv (2131361945). After the shared
     * "bonus_rule", '_' (95) sorts before 's' (115).
     */
    public static final int bonus_rule_title = 2131361944;
    public static final int bonus_rules_rv = 2131361945;
    /**
     * The two bookroom__ entries are 2131361948 and 2131361949. The next entry, at 2131361971,
     * leaves 21 values unnamed (2131361950 to 2131361970).
     */
    public static final int bookroom__clear_invalid_book_view__removed = 2131361948;
    public static final int bookroom__clear_invalid_book_view__scanning = 2131361949;
    /**
     * The 24 bookshelf__file_ entries fill 2131361971 to 2131361994 with no skipped value. Their
     * double-underscore segments sort like any other characters, so "file_add" precedes
     * "file_browser" by plain letter comparison.
     */
    public static final int bookshelf__file_add_view__text = 2131361971;
    public static final int bookshelf__file_browser_item_view__action = 2131361972;
    public static final int bookshelf__file_browser_item_view__check = 2131361973;
    public static final int bookshelf__file_browser_item_view__file_attr = 2131361974;
    public static final int bookshelf__file_browser_item_view__icon = 2131361975;
    public static final int bookshelf__file_browser_item_view__more = 2131361976;
    public static final int bookshelf__file_browser_item_view__msg = 2131361977;
    public static final int bookshelf__file_browser_item_view__value_text = 2131361978;
    public static final int bookshelf__file_explorer_import_view__scan = 2131361979;
    public static final int bookshelf__file_explorer_view__content = 2131361980;
    public static final int bookshelf__file_explorer_view__header = 2131361981;
    public static final int bookshelf__file_explorer_view__select = 2131361982;
    public static final int bookshelf__file_explorer_view__tab = 2131361983;
    public static final int bookshelf__file_import_dir_view__path = 2131361984;
    public static final int bookshelf__file_import_dir_view__select = 2131361985;
    public static final int bookshelf__file_import_item_view__check_box = 2131361986;
    public static final int bookshelf__file_import_item_view__first_line = 2131361987;
    public static final int bookshelf__file_import_item_view__icon = 2131361988;
    public static final int bookshelf__file_import_item_view__msg = 2131361989;
    public static final int bookshelf__file_import_item_view__second_line = 2131361990;
    public static final int bookshelf__file_import_item_view__select = 2131361991;
    public static final int bookshelf__file_import_view__list = 2131361992;
    public static final int bookshelf__file_import_view__title_select = 2131361993;
    public static final int bookshelf__file_import_view__title_view = 2131361994;
    /**
     * The two bookshelf__menu_down_view__ entries take 2131361997 and 2131361998, two above the
     * end of the file_ run at 2131361994.
     */
    public static final int bookshelf__menu_down_view__dark_bg = 2131361997;
    public static final int bookshelf__menu_down_view__menu = 2131361998;
    /**
     * bookshelf__shared__empty_view__description jumps to 2131362027. That leaves 28 unnamed
     * values, from 2131361999 to 2131362026.
     */
    public static final int bookshelf__shared__empty_view__description = 2131362027;
    /**
     * bottom sorts after every bookshelf__ name because "boo" is below "bot" ('o' is 111, 't' is
     * 116). Its value, 2131362030, is three above the last bookshelf__ entry.
     */
    public static final int bottom = 2131362030;
    public static final int bottom_bar_background = 2131362031;
    public static final int bottom_bar_left = 2131362032;
    public static final int bottom_panel = 2131362033;
    public static final int bottom_sides = 2131362034;
    public static final int bounce = 2131362035;
    public static final int box_count = 2131362039;
    /**
     * The five browser_actions_ entries take the contiguous values 2131362040 to 2131362044.
     */
    public static final int browser_actions_header_text = 2131362040;
    public static final int browser_actions_menu_item_icon = 2131362041;
    public static final int browser_actions_menu_item_text = 2131362042;
    public static final int browser_actions_menu_items = 2131362043;
    public static final int browser_actions_menu_view = 2131362044;
    public static final int btn_pay = 2131362045;
    public static final int button = 2131362046;
    public static final int buttonBg = 2131362047;
    public static final int buttonContainer = 2131362048;
    public static final int buttonGroup = 2131362049;
    public static final int buttonPanel = 2131362050;
    public static final int bvp_layout_indicator = 2131362051;
    public static final int callMeasure = 2131362053;
    public static final int cancel_action = 2131362054;
    public static final int cancel_button = 2131362055;
    public static final int carryVelocity = 2131362056;
    public static final int cbLoopViewPager = 2131362058;
    public static final int center = 2131362059;
    public static final int center_horizontal = 2131362062;
    public static final int center_vertical = 2131362063;
    public static final int center_view = 2131362064;
    public static final int center_view_background = 2131362065;
    public static final int chain = 2131362066;
    public static final int chain2 = 2131362067;
    /**
     * check (2131362070) leads the group. Because '_' (95) is below 'b' (98),
     * check_in_activity_dialog_above_background through check_rule_cancel_button (2131362071 to
     * 2131362075) all sort before checkbox at 2131362076.
     */
    public static final int check = 2131362070;
    public static final int check_in_activity_dialog_above_background = 2131362071;
    public static final int check_in_bonus_icon = 2131362072;
    public static final int check_in_card_view = 2131362073;
    public static final int check_item_view_layout = 2131362074;
    public static final int check_rule_cancel_button = 2131362075;
    public static final int checkbox = 2131362076;
    public static final int checkbox_state_checked = 2131362077;
    public static final int checkbox_state_normal = 2131362078;
    public static final int checked = 2131362079;
    /**
     * Digits sort before the underscore ('1' is 49, '_' is 95). So chip, chip1, chip2 and chip3
     * (2131362080 to 2131362083) all come before chip_group at 2131362084.
     */
    public static final int chip = 2131362080;
    public static final int chip1 = 2131362081;
    public static final int chip2 = 2131362082;
    public static final int chip3 = 2131362083;
    public static final int chip_group = 2131362084;
    public static final int chronometer = 2131362085;
    public static final int circle = 2131362086;
    public static final int circle_center = 2131362087;
    public static final int clear_action_button = 2131362088;
    public static final int clear_text = 2131362089;
    public static final int clip_horizontal = 2131362090;
    public static final int clip_vertical = 2131362091;
    public static final int clockwise = 2131362092;
    public static final int close = 2131362093;
    public static final int closest = 2131362094;
    public static final int coin_panel = 2131362096;
    public static final int coins = 2131362098;
    public static final int color = 2131362100;
    public static final int column = 2131362101;
    public static final int column_reverse = 2131362102;
    /**
     * The ten com_ entries take the contiguous run 2131362103 to 2131362112. compress follows at
     * 2131362114, skipping one value.
     */
    public static final int com_facebook_body_frame = 2131362103;
    public static final int com_facebook_button_xout = 2131362104;
    public static final int com_facebook_device_auth_instructions = 2131362105;
    public static final int com_facebook_fragment_container = 2131362106;
    public static final int com_facebook_login_fragment_progress_bar = 2131362107;
    public static final int com_facebook_smart_instructions_0 = 2131362108;
    public static final int com_facebook_smart_instructions_or = 2131362109;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362110;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131362111;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362112;
    public static final int compress = 2131362114;
    public static final int confirm_button = 2131362115;
    public static final int confirmation_code = 2131362116;
    public static final int constraint = 2131362117;
    public static final int container = 2131362118;
    public static final int content = 2131362119;
    public static final int contentPanel = 2131362120;
    public static final int content_mask = 2131362121;
    public static final int content_wrapper = 2131362122;
    public static final int contiguous = 2131362123;
    public static final int continuousVelocity = 2131362124;
    public static final int coordinator = 2131362125;
    public static final int cos = 2131362126;
    public static final int count_gift_calendar_group = 2131362127;
    /**
     * countdown__status_view_header (2131362128) comes before counterclockwise (2131362129)
     * because the first difference, 'd' against 'e', decides.
     */
    public static final int countdown__status_view_header = 2131362128;
    public static final int counterclockwise = 2131362129;
    public static final int currentState = 2131362130;
    public static final int custom = 2131362131;
    public static final int customPanel = 2131362132;
    public static final int cut = 2131362133;
    public static final int dark = 2131362135;
    public static final int dash = 2131362136;
    public static final int dataBinding = 2131362137;
    public static final int datePicker = 2131362138;
    public static final int datePickerLunar = 2131362139;
    public static final int date_picker_actions = 2131362140;
    public static final int date_view = 2131362141;
    public static final int day = 2131362142;
    public static final int decelerate = 2131362143;
    public static final int decelerateAndComplete = 2131362144;
    public static final int decor_content_parent = 2131362145;
    public static final int default_activity_button = 2131362146;
    public static final int deltaRelative = 2131362147;
    public static final int design_bottom_sheet = 2131362149;
    public static final int design_menu_item_action_area = 2131362150;
    public static final int design_menu_item_action_area_stub = 2131362151;
    public static final int design_menu_item_text = 2131362152;
    public static final int design_navigation_view = 2131362153;
    public static final int dialog = 2131362155;
    public static final int dialog_button = 2131362156;
    public static final int dialog_check_in_button = 2131362157;
    public static final int dialog_check_in_calendar_reminder = 2131362158;
    public static final int dialog_check_in_days_list_rv = 2131362159;
    public static final int dialog_first_charge_click_button = 2131362160;
    public static final int dialog_first_charge_slogan = 2131362161;
    public static final int dialog_up_to_ivouchers_name = 2131362163;
    public static final int disjoint = 2131362170;
    public static final int display_always = 2131362171;
    public static final int divider = 2131362172;
    /**
     * dk_decor_view (2131362173) precedes every dkcommon__ name, because after "dk" the '_' (95)
     * is below 'c' (99).
     */
    public static final int dk_decor_view = 2131362173;
    /**
     * The 25 dkcommon__ entries fill 2131362174 to 2131362198 without a break. The waiting-dialog
     * and web-pull-refresh names are part of the same run.
     */
    public static final int dkcommon__center_dialog_box__cancel = 2131362174;
    public static final int dkcommon__center_dialog_box__content = 2131362175;
    public static final int dkcommon__center_dialog_box__desc = 2131362176;
    public static final int dkcommon__center_dialog_box__ok = 2131362177;
    public static final int dkcommon__center_dialog_box__title = 2131362178;
    public static final int dkcommon__common_dialog_contentPanel = 2131362179;
    public static final int dkcommon__common_dialog_customPanel = 2131362180;
    public static final int dkcommon__common_dialog_view__check_frame = 2131362181;
    public static final int dkcommon__free_dialog_box__cancel = 2131362182;
    public static final int dkcommon__free_dialog_box__desc = 2131362183;
    public static final int dkcommon__free_dialog_box__ok = 2131362184;
    public static final int dkcommon__free_dialog_box__title = 2131362185;
    public static final int dkcommon__header_view__back = 2131362186;
    public static final int dkcommon__header_view__center_buttons = 2131362187;
    public static final int dkcommon__header_view__center_title = 2131362188;
    public static final int dkcommon__header_view__left_buttons = 2131362189;
    public static final int dkcommon__header_view__left_title = 2131362190;
    public static final int dkcommon__header_view__right_buttons = 2131362191;
    public static final int dkcommon__waiting_dialog_content_view = 2131362192;
    public static final int dkcommon__waiting_dialog_view__loading = 2131362193;
    public static final int dkcommon__web_pull_refresh_view__icon = 2131362194;
    public static final int dkcommon__web_pull_refresh_view__pull_down_tip = 2131362195;
    public static final int dkcommon__web_pull_refresh_view__refreshed_tip = 2131362196;
    public static final int dkcommon__web_pull_refresh_view__refreshing_tip = 2131362197;
    public static final int dkcommon__web_pull_refresh_view__release_tip = 2131362198;
    /**
     * The eight drag entries take 2131362201 to 2131362208, two above the end of the dkcommon__
     * run. Their capitalised suffixes sort alphabetically, from Anticlockwise to Up.
     */
    public static final int dragAnticlockwise = 2131362201;
    public static final int dragClockwise = 2131362202;
    public static final int dragDown = 2131362203;
    public static final int dragEnd = 2131362204;
    public static final int dragLeft = 2131362205;
    public static final int dragRight = 2131362206;
    public static final int dragStart = 2131362207;
    public static final int dragUp = 2131362208;
    public static final int dropdown = 2131362209;
    public static final int dropdown_menu = 2131362211;
    /**
     * easeIn (2131362213) precedes easeInOut (2131362214) because it is a prefix of it. easeInOut
     * precedes easeOut because 'I' is below 'O'.
     */
    public static final int easeIn = 2131362213;
    public static final int easeInOut = 2131362214;
    public static final int easeOut = 2131362215;
    public static final int east = 2131362216;
    public static final int edit_query = 2131362217;
    public static final int elastic = 2131362220;
    public static final int embedded_transport_controls = 2131362221;
    public static final int end = 2131362222;
    public static final int endToStart = 2131362223;
    public static final int end_guideline = 2131362224;
    public static final int end_padder = 2131362225;
    public static final int expand_activities_button = 2131362229;
    public static final int expanded_menu = 2131362230;
    public static final int extra_controls = 2131362231;
    public static final int fade = 2131362234;
    public static final int ffwd = 2131362236;
    public static final int fiction_book_status_count_down_group = 2131362237;
    public static final int fill = 2131362238;
    public static final int fill_horizontal = 2131362239;
    public static final int fill_vertical = 2131362240;
    public static final int filled = 2131362241;
    /**
     * first_charge_dialog_count_down_view is 2131362243 and first_charge_time_left is 2131362249,
     * so five values between them have no name here.
     */
    public static final int first_charge_count_down_view = 2131362242;
    public static final int first_charge_dialog_count_down_view = 2131362243;
    public static final int first_charge_time_left = 2131362249;
    public static final int fixed = 2131362255;
    public static final int flex_end = 2131362256;
    public static final int flex_start = 2131362257;
    public static final int flip = 2131362258;
    public static final int floating = 2131362259;
    public static final int forever = 2131362260;
    public static final int fragment_container_view_tag = 2131362261;
    public static final int free_store__selection_sub_view__header = 2131362262;
    public static final int free_store__selection_sub_view__list = 2131362263;
    public static final int free_store__selection_sub_view__loading = 2131362264;
    public static final int frost = 2131362265;
    public static final int full_transport_controls = 2131362266;
    public static final int fullscreen = 2131362267;
    /**
     * The general__ entries run contiguously from 2131362269 to 2131362297. Names with the double
     * underscore all sort ahead of general_dialog_calendar_switch, because after "general_" the
     * '_' (95) is below 'd' (100).
     */
    public static final int general__book_store_check_dialog__close = 2131362269;
    public static final int general__chapter_chapters = 2131362270;
    public static final int general__chapter_chapters__loading = 2131362271;
    public static final int general__chapter_current_book_chapter_info = 2131362272;
    public static final int general__chapter_current_book_cover = 2131362273;
    public static final int general__chapter_current_book_more = 2131362274;
    public static final int general__chapter_current_book_name = 2131362275;
    public static final int general__chapter_current_book_status = 2131362276;
    public static final int general__chapter_empty_view__icon = 2131362277;
    public static final int general__chapter_empty_view__no_toc = 2131362278;
    public static final int general__chapter_empty_view__no_toc_container = 2131362279;
    public static final int general__chapter_read_book_top_container = 2131362280;
    public static final int general__chapter_scrollbar = 2131362281;
    public static final int general__chapter_tab_free_view__current = 2131362282;
    public static final int general__chapter_tab_free_view__sort_icon = 2131362283;
    public static final int general__common_dialog_view__button_frame = 2131362284;
    public static final int general__common_dialog_view__check_frame = 2131362285;
    public static final int general__common_dialog_view__extra_content_frame = 2131362286;
    public static final int general__common_dialog_view__prompt = 2131362287;
    public static final int general__common_dialog_view__title = 2131362288;
    public static final int general__dktoast_view__textview = 2131362289;
    public static final int general__empty_view__image = 2131362290;
    public static final int general__empty_view__line_1 = 2131362291;
    /**
     * general__empty_view__line_1 is 2131362291 and line_3 is 2131362292. The number in a name
     * does not match any offset in its value; the same holds for the error_view line_1 and line_3
     * pair.
     */
    public static final int general__empty_view__line_3 = 2131362292;
    public static final int general__error_view__content = 2131362293;
    public static final int general__error_view__image = 2131362294;
    public static final int general__error_view__line_1 = 2131362295;
    public static final int general__error_view__line_3 = 2131362296;
    public static final int general__free_dialog_box__image = 2131362297;
    /**
     * general__loading_animation_image is 2131362299, which skips 2131362298. The next four
     * entries, through general__net_error_view__retry at 2131362303, are consecutive.
     */
    public static final int general__loading_animation_image = 2131362299;
    public static final int general__make_purchase_activity_hint = 2131362300;
    public static final int general__make_purchase_hint = 2131362301;
    public static final int general__net_error_view__iv_back = 2131362302;
    public static final int general__net_error_view__retry = 2131362303;
    public static final int general__permission_denied_guide_dialog__content = 2131362304;
    public static final int general__permission_denied_guide_dialog__desc = 2131362305;
    public static final int general__permission_denied_guide_dialog__grant = 2131362306;
    public static final int general__permission_denied_guide_dialog__icon = 2131362307;
    public static final int general__scroll_bar_view = 2131362308;
    /**
     * general__setting_bar_icon_slider is 2131362324, after general__scroll_bar_view at
     * 2131362308. The 15 values between them are not named here.
     */
    public static final int general__setting_bar_icon_slider = 2131362324;
    /**
     * The eight general__web_core_view__ entries take 2131362328 to 2131362335, which skips three
     * values after the slider entry. general__web_view__header continues the run at 2131362336.
     */
    public static final int general__web_core_view__background_pic = 2131362328;
    public static final int general__web_core_view__bottom_shadow = 2131362329;
    public static final int general__web_core_view__container = 2131362330;
    public static final int general__web_core_view__error = 2131362331;
    public static final int general__web_core_view__first_load = 2131362332;
    public static final int general__web_core_view__root = 2131362333;
    public static final int general__web_core_view__swipe_refresh_layout = 2131362334;
    public static final int general__web_core_view__web = 2131362335;
    public static final int general__web_view__header = 2131362336;
    /**
     * general_dialog_calendar_switch (2131362337) and general_wait_unlock_tab_layout_view
     * (2131362339) sort after every general__ name, because the second underscore outranks any
     * letter in the same position.
     */
    public static final int general_dialog_calendar_switch = 2131362337;
    public static final int general_wait_unlock_tab_layout_view = 2131362339;
    public static final int ghost_view = 2131362340;
    public static final int ghost_view_holder = 2131362341;
    public static final int gift_see_more_bonus_text = 2131362342;
    public static final int glide_custom_view_target_tag = 2131362343;
    /**
     * The six gold_ entries take the consecutive values 2131362344 to 2131362349. gold_bonus_text
     * sorts first because 'b' is below 'c'.
     */
    public static final int gold_bonus_text = 2131362344;
    public static final int gold_coin = 2131362345;
    public static final int gold_coin_img = 2131362346;
    public static final int gold_coin_text = 2131362347;
    public static final int gold_img = 2131362348;
    public static final int gold_text = 2131362349;
    public static final int gone = 2131362350;
    public static final int green_check = 2131362353;
    public static final int group_divider = 2131362355;
    public static final int guideline = 2131362359;
    public static final int hardware = 2131362360;
    public static final int header_title = 2131362362;
    public static final int hide_split_action_bar = 2131362363;
    public static final int home = 2131362365;
    public static final int honorRequest = 2131362367;
    public static final int horizontal = 2131362368;
    public static final int horizontal_only = 2131362369;
    public static final int hour = 2131362370;
    public static final int ic_welfare_see_more_arrow = 2131362371;
    public static final int icon = 2131362372;
    public static final int icon_frame = 2131362373;
    public static final int icon_group = 2131362374;
    public static final int icon_only = 2131362375;
    /**
     * id_general_countdown_viewpager2 is 2131362376 and ignore is 2131362381, leaving four values
     * unnamed between them.
     */
    public static final int id_general_countdown_viewpager2 = 2131362376;
    public static final int ignore = 2131362381;
    public static final int ignoreRequest = 2131362382;
    public static final int image = 2131362383;
    public static final int imageView = 2131362384;
    public static final int imageView2 = 2131362385;
    public static final int image_ic_gift_in_dialog = 2131362386;
    public static final int immediateStop = 2131362388;
    public static final int included = 2131362389;
    public static final int income_container = 2131362390;
    public static final int income_expense = 2131362391;
    public static final int income_header = 2131362392;
    public static final int indicator_container = 2131362393;
    public static final int indicator_locked_body = 2131362394;
    public static final int indicator_locked_header = 2131362395;
    public static final int info = 2131362396;
    public static final int inline = 2131362397;
    public static final int invisible = 2131362399;
    public static final int inward = 2131362400;
    public static final int italic = 2131362401;
    /**
     * item1 to item4 take 2131362402 to 2131362405, so here item N does equal 2131362401 + N. That
     * holds only inside this run, and item_touch_helper_previous_elevation follows at 2131362406.
     */
    public static final int item1 = 2131362402;
    public static final int item2 = 2131362403;
    public static final int item3 = 2131362404;
    public static final int item4 = 2131362405;
    public static final int item_touch_helper_previous_elevation = 2131362406;
    public static final int jumpToEnd = 2131362408;
    public static final int jumpToStart = 2131362409;
    public static final int just_for_you_book_bg_ic_close = 2131362410;
    public static final int just_for_you_book_bg_pic = 2131362411;
    public static final int label = 2131362412;
    public static final int labeled = 2131362413;
    public static final int large = 2131362414;
    public static final int layout = 2131362415;
    public static final int left = 2131362416;
    public static final int leftToRight = 2131362417;
    public static final int light = 2131362420;
    public static final int limited_time_left = 2131362421;
    public static final int line = 2131362422;
    /**
     * line1 is 2131362423 and line3 is 2131362424, so no value sits between them for a line2. As
     * with the general__ line_1 and line_3 pair, a number inside a name is not an offset.
     */
    public static final int line1 = 2131362423;
    public static final int line3 = 2131362424;
    public static final int linear = 2131362425;
    public static final int listMode = 2131362427;
    public static final int list_item = 2131362428;
    public static final int loPageTurningPoint = 2131362429;
    /**
     * The four load_more_ entries, for the complete, end, fail and loading states, take 2131362430
     * to 2131362433 in that alphabetical order.
     */
    public static final int load_more_load_complete_view = 2131362430;
    public static final int load_more_load_end_view = 2131362431;
    public static final int load_more_load_fail_view = 2131362432;
    public static final int load_more_loading_view = 2131362433;
    public static final int loading_progress = 2131362434;
    public static final int loading_progress_up = 2131362435;
    public static final int loading_text = 2131362436;
    public static final int lottie_layer_name = 2131362438;
    public static final int lunarModePanel = 2131362440;
    public static final int main_text = 2131362441;
    public static final int masked = 2131362442;
    public static final int match_constraint = 2131362443;
    public static final int match_parent = 2131362444;
    /**
     * The 19 material_ entries fill 2131362445 to 2131362463 without a break. material_value_index
     * ends the run, and media_actions at 2131362465 skips one value.
     */
    public static final int material_clock_display = 2131362445;
    public static final int material_clock_face = 2131362446;
    public static final int material_clock_hand = 2131362447;
    public static final int material_clock_period_am_button = 2131362448;
    public static final int material_clock_period_pm_button = 2131362449;
    public static final int material_clock_period_toggle = 2131362450;
    public static final int material_hour_text_input = 2131362451;
    public static final int material_hour_tv = 2131362452;
    public static final int material_label = 2131362453;
    public static final int material_minute_text_input = 2131362454;
    public static final int material_minute_tv = 2131362455;
    public static final int material_textinput_timepicker = 2131362456;
    public static final int material_timepicker_cancel_button = 2131362457;
    public static final int material_timepicker_container = 2131362458;
    public static final int material_timepicker_edit_text = 2131362459;
    public static final int material_timepicker_mode_button = 2131362460;
    public static final int material_timepicker_ok_button = 2131362461;
    public static final int material_timepicker_view = 2131362462;
    public static final int material_value_index = 2131362463;
    public static final int media_actions = 2131362465;
    public static final int message = 2131362466;
    public static final int message_container = 2131362467;
    public static final int messenger_send_button = 2131362468;
    public static final int middle = 2131362469;
    public static final int mini = 2131362470;
    public static final int minimal_fullscreen = 2131362471;
    public static final int minimal_fullscreen_view = 2131362472;
    public static final int minimal_transport_controls = 2131362473;
    public static final int minute = 2131362474;
    public static final int mirrored_text_group = 2131362475;
    /**
     * The seven miuix_animation_tag_ entries take 2131362476 to 2131362482, directly after
     * mirrored_text_group at 2131362475.
     */
    public static final int miuix_animation_tag_foreground_color = 2131362476;
    public static final int miuix_animation_tag_init_layout = 2131362477;
    public static final int miuix_animation_tag_is_dragging = 2131362478;
    public static final int miuix_animation_tag_listview_pos = 2131362479;
    public static final int miuix_animation_tag_set_height = 2131362480;
    public static final int miuix_animation_tag_set_width = 2131362481;
    public static final int miuix_animation_tag_touch_listener = 2131362482;
    public static final int month = 2131362483;
    public static final int month_grid = 2131362484;
    public static final int month_navigation_bar = 2131362485;
    public static final int month_navigation_fragment_toggle = 2131362486;
    public static final int month_navigation_next = 2131362487;
    public static final int month_navigation_previous = 2131362488;
    public static final int month_title = 2131362489;
    public static final int more = 2131362490;
    public static final int motion_base = 2131362491;
    /**
     * The 23 mtrl_ entries fill 2131362492 to 2131362514 without a break, starting one above
     * motion_base at 2131362491.
     */
    public static final int mtrl_anchor_parent = 2131362492;
    public static final int mtrl_calendar_day_selector_frame = 2131362493;
    public static final int mtrl_calendar_days_of_week = 2131362494;
    public static final int mtrl_calendar_frame = 2131362495;
    public static final int mtrl_calendar_main_pane = 2131362496;
    public static final int mtrl_calendar_months = 2131362497;
    public static final int mtrl_calendar_selection_frame = 2131362498;
    public static final int mtrl_calendar_text_input_frame = 2131362499;
    public static final int mtrl_calendar_year_selector_frame = 2131362500;
    public static final int mtrl_card_checked_layer_id = 2131362501;
    public static final int mtrl_child_content_container = 2131362502;
    public static final int mtrl_internal_children_alpha_tag = 2131362503;
    public static final int mtrl_motion_snapshot_view = 2131362504;
    public static final int mtrl_picker_fullscreen = 2131362505;
    public static final int mtrl_picker_header = 2131362506;
    public static final int mtrl_picker_header_selection_text = 2131362507;
    public static final int mtrl_picker_header_title_and_selection = 2131362508;
    public static final int mtrl_picker_header_toggle = 2131362509;
    public static final int mtrl_picker_text_input_date = 2131362510;
    public static final int mtrl_picker_text_input_range_end = 2131362511;
    public static final int mtrl_picker_text_input_range_start = 2131362512;
    public static final int mtrl_picker_title_text = 2131362513;
    public static final int mtrl_view_tag_bottom_padding = 2131362514;
    /**
     * multi_page, multi_page_overlap and multi_page_scale (2131362515 to 2131362517) come before
     * multiply (2131362518). After "multi", '_' (95) is below 'p' (112).
     */
    public static final int multi_page = 2131362515;
    public static final int multi_page_overlap = 2131362516;
    public static final int multi_page_scale = 2131362517;
    public static final int multiply = 2131362518;
    /**
     * The six navigation_bar_item_ entries take 2131362519 to 2131362524, and
     * navigation_header_container follows at 2131362525. "navigation_b" sorts before
     * "navigation_h".
     */
    public static final int navigation_bar_item_active_indicator_view = 2131362519;
    public static final int navigation_bar_item_icon_container = 2131362520;
    public static final int navigation_bar_item_icon_view = 2131362521;
    public static final int navigation_bar_item_labels_group = 2131362522;
    public static final int navigation_bar_item_large_label_view = 2131362523;
    public static final int navigation_bar_item_small_label_view = 2131362524;
    public static final int navigation_header_container = 2131362525;
    /**
     * neverCompleteToEnd and neverCompleteToStart (2131362527, 2131362528) precede never_display
     * (2131362529) because 'C' (67) is below '_' (95).
     */
    public static final int neverCompleteToEnd = 2131362527;
    public static final int neverCompleteToStart = 2131362528;
    public static final int never_display = 2131362529;
    public static final int next = 2131362530;
    public static final int noState = 2131362534;
    public static final int none = 2131362535;
    public static final int normal = 2131362536;
    public static final int north = 2131362537;
    public static final int notification_background = 2131362539;
    public static final int notification_main_column = 2131362540;
    public static final int notification_main_column_container = 2131362541;
    public static final int nowrap = 2131362542;
    public static final int number_picker_input = 2131362544;
    public static final int off = 2131362545;
    public static final int on = 2131362546;
    public static final int onAttachStateChangeListener = 2131362547;
    public static final int onDateChanged = 2131362548;
    public static final int opaque = 2131362550;
    public static final int open_graph = 2131362551;
    public static final int outline = 2131362553;
    public static final int outward = 2131362554;
    public static final int overflow_hide = 2131362555;
    public static final int overflow_show = 2131362556;
    public static final int overshoot = 2131362557;
    public static final int packed = 2131362558;
    public static final int page = 2131362559;
    public static final int parallax = 2131362560;
    public static final int parent = 2131362561;
    public static final int parentPanel = 2131362562;
    public static final int parentRelative = 2131362563;
    public static final int parent_matrix = 2131362564;
    public static final int password_toggle = 2131362565;
    public static final int path = 2131362566;
    public static final int pathRelative = 2131362567;
    public static final int path_name = 2131362568;
    public static final int pause = 2131362569;
    public static final int pay_now = 2131362570;
    public static final int pay_panel = 2131362571;
    public static final int percent = 2131362573;
    /**
     * The six personal__check_in__ entries take 2131362575 to 2131362580. The next personal__
     * entry is far above them.
     */
    public static final int personal__check_in__recommend = 2131362575;
    public static final int personal__check_in__task_action = 2131362576;
    public static final int personal__check_in__task_list = 2131362577;
    public static final int personal__check_in__task_name = 2131362578;
    public static final int personal__check_in__task_reward = 2131362579;
    public static final int personal__check_in__task_status = 2131362580;
    /**
     * personal__read_item_list_manager_view__header is 2131362617, so 36 values from 2131362581 to
     * 2131362616 carry no name here. The three personal__unlock_manager_view__ entries then take
     * 2131362619 to 2131362621.
     */
    public static final int personal__read_item_list_manager_view__header = 2131362617;
    public static final int personal__unlock_manager_view__delete = 2131362619;
    public static final int personal__unlock_manager_view__footer_buttons = 2131362620;
    public static final int personal__unlock_manager_view__select = 2131362621;
    public static final int pickers = 2131362622;
    public static final int pin = 2131362623;
    public static final int popup_arrow = 2131362624;
    public static final int position = 2131362625;
    public static final int postLayout = 2131362626;
    public static final int preferences_detail = 2131362627;
    public static final int preferences_header = 2131362628;
    public static final int preferences_sliding_pane_layout = 2131362629;
    public static final int prev = 2131362630;
    public static final int progress = 2131362631;
    public static final int progress_bar = 2131362632;
    public static final int progress_circular = 2131362633;
    public static final int progress_horizontal = 2131362634;
    public static final int progress_percent = 2131362635;
    public static final int radio = 2131362637;
    /**
     * The four reading__auto_pagedown_menu_view__ entries take 2131362645 to 2131362648. The
     * following entry skips three values.
     */
    public static final int reading__auto_pagedown_menu_view__accelerate = 2131362645;
    public static final int reading__auto_pagedown_menu_view__close = 2131362646;
    public static final int reading__auto_pagedown_menu_view__decelerate = 2131362647;
    public static final int reading__auto_pagedown_menu_view__speed = 2131362648;
    /**
     * From here the reading__ entries form one unbroken run of 259 values, 2131362652 to
     * 2131362910, ending at reading__wait_to_unlock_right_dialog_use. Within it, the position in
     * the list gives the value exactly. Any entry inserted into the middle would shift every later
     * number.
     */
    public static final int reading__chapter_end_page_error_view = 2131362652;
    public static final int reading__chapter_end_page_view__others_like = 2131362653;
    public static final int reading__chapter_end_page_view__related = 2131362654;
    public static final int reading__chapter_end_page_view__related_change = 2131362655;
    public static final int reading__chapter_end_page_view__related_header = 2131362656;
    /**
     * related_item1 to related_item4 take 2131362657 to 2131362660, with related_margin and
     * similar_margin right after at 2131362661 and 2131362662. The "__related" names sort before
     * the single-underscore "_action_bar_title" names because '_' then 'r' beats 'a' only after
     * the double underscore is compared.
     */
    public static final int reading__chapter_end_page_view__related_item1 = 2131362657;
    public static final int reading__chapter_end_page_view__related_item2 = 2131362658;
    public static final int reading__chapter_end_page_view__related_item3 = 2131362659;
    public static final int reading__chapter_end_page_view__related_item4 = 2131362660;
    public static final int reading__chapter_end_page_view__related_margin = 2131362661;
    public static final int reading__chapter_end_page_view__similar_margin = 2131362662;
    public static final int reading__chapter_end_page_view_action_bar_title = 2131362663;
    public static final int reading__chapter_end_page_view_add_bookshelf = 2131362664;
    public static final int reading__chapter_end_page_view_add_bookshelf_container = 2131362665;
    public static final int reading__chapter_end_page_view_back = 2131362666;
    public static final int reading__chapter_end_page_view_change_title = 2131362667;
    public static final int reading__chapter_end_page_view_go_store = 2131362668;
    public static final int reading__chapter_end_page_view_loading = 2131362669;
    public static final int reading__chapter_end_page_view_paragraph = 2131362670;
    public static final int reading__chapter_end_page_view_scroll_view = 2131362671;
    public static final int reading__chapter_end_page_view_similar_author = 2131362672;
    public static final int reading__chapter_end_page_view_similar_cover_layout = 2131362673;
    public static final int reading__chapter_end_page_view_similar_desc = 2131362674;
    public static final int reading__chapter_end_page_view_similar_expand = 2131362675;
    public static final int reading__chapter_end_page_view_similar_layout = 2131362676;
    public static final int reading__chapter_end_page_view_similar_reads = 2131362677;
    public static final int reading__chapter_end_page_view_similar_summary = 2131362678;
    public static final int reading__chapter_end_page_view_similar_tags = 2131362679;
    public static final int reading__chapter_end_page_view_similar_title = 2131362680;
    public static final int reading__chapter_end_page_view_tip = 2131362681;
    public static final int reading__chapter_end_page_view_to_top = 2131362682;
    public static final int reading__chapter_end_recommend_book_add_library = 2131362683;
    public static final int reading__chapter_end_recommend_book_category = 2131362684;
    public static final int reading__chapter_end_recommend_book_cover = 2131362685;
    public static final int reading__chapter_end_recommend_book_summary = 2131362686;
    public static final int reading__chapter_end_recommend_book_tag = 2131362687;
    public static final int reading__chapter_end_recommend_book_title = 2131362688;
    public static final int reading__chapter_end_recommend_first_book = 2131362689;
    public static final int reading__chapter_end_recommend_second_book = 2131362690;
    public static final int reading__chapter_end_recommend_title = 2131362691;
    public static final int reading__chapter_error_view__name = 2131362692;
    public static final int reading__chapter_error_view__retry = 2131362693;
    public static final int reading__chapter_error_view__tip = 2131362694;
    public static final int reading__chapter_need_pay_text_shader = 2131362695;
    public static final int reading__chapter_need_pay_view__auto_next = 2131362696;
    public static final int reading__chapter_need_pay_view__balance = 2131362697;
    public static final int reading__chapter_need_pay_view__balance_divider = 2131362698;
    public static final int reading__chapter_need_pay_view__divider_text = 2131362699;
    public static final int reading__chapter_need_pay_view__divider_text_summary = 2131362700;
    public static final int reading__chapter_need_pay_view__name = 2131362701;
    public static final int reading__chapter_need_pay_view__price = 2131362702;
    public static final int reading__chapter_need_pay_view__tip = 2131362703;
    public static final int reading__chapter_need_pay_view__unlock = 2131362704;
    public static final int reading__chapter_need_pay_view__unlock_flash = 2131362705;
    /**
     * In the need_pay_view group, the double-underscore names (auto_next to unlock_flash,
     * 2131362696 to 2131362705) sort before the single-underscore names starting with ad_unlock at
     * 2131362706, because the second '_' outranks any letter.
     */
    public static final int reading__chapter_need_pay_view_ad_unlock = 2131362706;
    public static final int reading__chapter_need_pay_view_ad_unlock_intro = 2131362707;
    public static final int reading__chapter_need_pay_view_bonus = 2131362708;
    public static final int reading__chapter_need_pay_view_charge_text = 2131362709;
    public static final int reading__chapter_need_pay_view_charge_text_top_up = 2131362710;
    public static final int reading__chapter_need_pay_view_coin_ic = 2131362711;
    public static final int reading__chapter_need_pay_view_count_down = 2131362712;
    public static final int reading__chapter_need_pay_view_count_down_suffix = 2131362713;
    public static final int reading__chapter_need_pay_view_count_down_view = 2131362714;
    public static final int reading__chapter_need_pay_view_other_chapter_waiting = 2131362715;
    public static final int reading__chapter_need_pay_view_other_chapter_waiting_container = 2131362716;
    public static final int reading__chapter_need_pay_view_other_chapter_waiting_count_down = 2131362717;
    public static final int reading__chapter_need_pay_view_other_chapter_waiting_loading = 2131362718;
    public static final int reading__chapter_need_pay_view_remain_unlock_count = 2131362719;
    public static final int reading__chapter_need_pay_view_wait_to_unlock = 2131362720;
    public static final int reading__chapter_need_pay_view_wait_to_unlock_intro = 2131362721;
    public static final int reading__chapter_need_pay_view_wait_to_unlock_rule = 2131362722;
    public static final int reading__collection_reward_list = 2131362723;
    public static final int reading__collection_reward_list_chapter_info = 2131362724;
    public static final int reading__collection_reward_list_hint = 2131362725;
    public static final int reading__collection_reward_list_item_bonus = 2131362726;
    public static final int reading__collection_reward_list_item_main = 2131362727;
    public static final int reading__collection_reward_list_item_redeemed_tag = 2131362728;
    public static final int reading__collection_reward_list_redeem = 2131362729;
    public static final int reading__collection_reward_list_title = 2131362730;
    public static final int reading__collection_reward_list_view = 2131362731;
    public static final int reading__collection_reward_redeem_bonus = 2131362732;
    public static final int reading__collection_reward_redeem_content = 2131362733;
    public static final int reading__collection_reward_redeem_text = 2131362734;
    public static final int reading__custom_font_list_view__dk_font_pacakge_description = 2131362735;
    public static final int reading__custom_font_list_view__dk_font_pacakge_panel = 2131362736;
    public static final int reading__custom_font_list_view__download_all = 2131362737;
    public static final int reading__custom_font_list_view__header = 2131362738;
    public static final int reading__custom_font_list_view__list = 2131362739;
    public static final int reading__custom_font_list_view__scrollview = 2131362740;
    public static final int reading__custom_font_list_view__tab = 2131362741;
    public static final int reading__custom_font_settings_list_view = 2131362742;
    public static final int reading__custom_font_view__as_default = 2131362743;
    public static final int reading__custom_font_view__container = 2131362744;
    public static final int reading__custom_font_view__font_download_status = 2131362745;
    public static final int reading__custom_font_view__font_name = 2131362746;
    public static final int reading__custom_font_view__font_name_label = 2131362747;
    public static final int reading__custom_font_view__font_size = 2131362748;
    public static final int reading__custom_font_view__progress = 2131362749;
    public static final int reading__custom_font_view__progress_container = 2131362750;
    public static final int reading__download_full_book_view__download = 2131362751;
    public static final int reading__download_full_book_view__name = 2131362752;
    public static final int reading__finish_chapter_recommend_container = 2131362753;
    public static final int reading__finish_chapter_recommend_continue = 2131362754;
    public static final int reading__finish_chapter_recommend_cover = 2131362755;
    public static final int reading__finish_chapter_recommend_recomend_info = 2131362756;
    public static final int reading__finish_chapter_recommend_recommend = 2131362757;
    public static final int reading__finish_chapter_recommend_reward_list = 2131362758;
    public static final int reading__finish_chapter_recommend_title = 2131362759;
    public static final int reading__gift_view__hint = 2131362760;
    public static final int reading__ic_view_add_to_lib = 2131362761;
    public static final int reading__jump_to_unloked_toast_view_target_chapter = 2131362762;
    public static final int reading__menu_attached_tips_view = 2131362763;
    public static final int reading__more_preference_list = 2131362764;
    public static final int reading__navigation_chapters = 2131362765;
    public static final int reading__navigation_chapters__loading = 2131362766;
    public static final int reading__navigation_current_book_chapter_info = 2131362767;
    public static final int reading__navigation_current_book_cover = 2131362768;
    public static final int reading__navigation_current_book_name = 2131362769;
    public static final int reading__navigation_current_book_status = 2131362770;
    public static final int reading__navigation_read_book_top = 2131362771;
    public static final int reading__navigation_read_book_top_container = 2131362772;
    public static final int reading__navigation_scrollbar = 2131362773;
    public static final int reading__navigation_tab_free_view__sort = 2131362774;
    public static final int reading__option_label_arrow = 2131362775;
    public static final int reading__quit_free_close = 2131362776;
    public static final int reading__quit_free_container = 2131362777;
    public static final int reading__quit_free_recommend_3fiction__category = 2131362778;
    /**
     * The six quit_free_recommend_3fiction__item entries take 2131362779 to 2131362784. The
     * "__category" name sorts before them at 2131362778, since 'c' is below 'i'.
     */
    public static final int reading__quit_free_recommend_3fiction__item1 = 2131362779;
    public static final int reading__quit_free_recommend_3fiction__item2 = 2131362780;
    public static final int reading__quit_free_recommend_3fiction__item3 = 2131362781;
    public static final int reading__quit_free_recommend_3fiction__item4 = 2131362782;
    public static final int reading__quit_free_recommend_3fiction__item5 = 2131362783;
    public static final int reading__quit_free_recommend_3fiction__item6 = 2131362784;
    public static final int reading__quit_free_recommend_3fiction__items = 2131362785;
    public static final int reading__quit_free_recommend_3fiction__title = 2131362786;
    public static final int reading__quit_free_recommend_card = 2131362787;
    public static final int reading__quit_free_recommend_card_cover = 2131362788;
    public static final int reading__quit_free_recommend_card_label = 2131362789;
    public static final int reading__quit_free_recommend_tag_label = 2131362790;
    public static final int reading__quit_free_title = 2131362791;
    public static final int reading__quit_limited_count_down_view = 2131362792;
    /**
     * The quit_recommend_3fiction__item1 to item4 entries (2131362793 to 2131362796) follow
     * quit_limited_count_down_view. "quit_f" and "quit_l" both sort before "quit_r".
     */
    public static final int reading__quit_recommend_3fiction__item1 = 2131362793;
    public static final int reading__quit_recommend_3fiction__item2 = 2131362794;
    public static final int reading__quit_recommend_3fiction__item3 = 2131362795;
    public static final int reading__quit_recommend_3fiction__item4 = 2131362796;
    public static final int reading__quit_recommend__item_author = 2131362797;
    public static final int reading__quit_recommend__item_category = 2131362798;
    public static final int reading__quit_recommend__item_summary = 2131362799;
    public static final int reading__quit_recommend__item_title = 2131362800;
    public static final int reading__quit_recommend_card = 2131362801;
    public static final int reading__quit_recommend_card_cover = 2131362802;
    public static final int reading__quit_recommend_card_label = 2131362803;
    public static final int reading__quit_recommend_card_selected = 2131362804;
    public static final int reading__quit_recommend_tag_label = 2131362805;
    public static final int reading__reading_background_view = 2131362806;
    public static final int reading__reading_background_view__bookmark = 2131362807;
    public static final int reading__reading_email_edit_text = 2131362808;
    public static final int reading__reading_fb_edit_input_box_view = 2131362809;
    public static final int reading__reading_fb_item_icon = 2131362810;
    public static final int reading__reading_fb_item_name = 2131362811;
    public static final int reading__reading_feedback_button_submit = 2131362812;
    public static final int reading__reading_feedback_edit_input_box = 2131362813;
    public static final int reading__reading_feedback_edit_text = 2131362814;
    public static final int reading__reading_feedback_list_view = 2131362815;
    public static final int reading__reading_feedback_scroll_view = 2131362816;
    public static final int reading__reading_menu_bottom_container = 2131362817;
    public static final int reading__reading_menu_bottom_view__add_bookshelf = 2131362818;
    public static final int reading__reading_menu_bottom_view__brightness = 2131362819;
    public static final int reading__reading_menu_bottom_view__cur_chapter = 2131362820;
    public static final int reading__reading_menu_bottom_view__cur_page_pos = 2131362821;
    public static final int reading__reading_menu_bottom_view__enter_flow_mode = 2131362822;
    public static final int reading__reading_menu_bottom_view__go_next_chapter = 2131362823;
    public static final int reading__reading_menu_bottom_view__go_prev_chapter = 2131362824;
    public static final int reading__reading_menu_bottom_view__main = 2131362825;
    public static final int reading__reading_menu_bottom_view__more = 2131362826;
    public static final int reading__reading_menu_bottom_view__navigation = 2131362827;
    public static final int reading__reading_menu_bottom_view__overlay_menu_frame = 2131362828;
    public static final int reading__reading_menu_bottom_view__seek_bar = 2131362829;
    public static final int reading__reading_menu_bottom_view__seek_bar_status = 2131362830;
    public static final int reading__reading_menu_bottom_view__sub_menu_frame = 2131362831;
    public static final int reading__reading_menu_bottom_view__sub_menu_mask = 2131362832;
    public static final int reading__reading_menu_bottom_view_progress_container = 2131362833;
    public static final int reading__reading_menu_feedback_entry = 2131362834;
    public static final int reading__reading_menu_view__back = 2131362835;
    public static final int reading__reading_menu_view__title = 2131362836;
    public static final int reading__reading_menu_view__top = 2131362837;
    public static final int reading__reading_menu_view__top_right_panel = 2131362838;
    public static final int reading__reading_new_guide__line_bottom = 2131362839;
    public static final int reading__reading_new_guide__line_top = 2131362840;
    public static final int reading__reading_new_guide__tap = 2131362841;
    public static final int reading__reading_new_guide_arrow_anim = 2131362842;
    public static final int reading__reading_options_view_font_back = 2131362843;
    public static final int reading__reading_options_view_font_title = 2131362844;
    public static final int reading__reading_reward_pay_bean_view__button = 2131362845;
    public static final int reading__reading_reward_pay_bean_view__desc = 2131362846;
    public static final int reading__reading_reward_pay_bean_view__title = 2131362847;
    public static final int reading__reading_reward_reminder = 2131362848;
    public static final int reading__reading_reward_reminder_content = 2131362849;
    public static final int reading__reading_reward_reminder_text = 2131362850;
    public static final int reading__reading_setting_chaptersview = 2131362851;
    public static final int reading__reading_setting_menu_view_background = 2131362852;
    public static final int reading__reading_settings_option_theme_bar = 2131362853;
    public static final int reading__reading_view__curl = 2131362854;
    public static final int reading__reading_view__navigation_content = 2131362855;
    public static final int reading__reading_view__navigation_frame = 2131362856;
    public static final int reading__reading_view__page_frame = 2131362857;
    public static final int reading__recommend_reward_recommend = 2131362858;
    public static final int reading__recommend_reward_reward = 2131362859;
    public static final int reading__repair_cert_view__back = 2131362860;
    public static final int reading__repair_cert_view__reason = 2131362861;
    public static final int reading__repair_cert_view__retry = 2131362862;
    public static final int reading__requery_cert_view__back = 2131362863;
    public static final int reading__requery_cert_view__reason = 2131362864;
    public static final int reading__requery_cert_view__retry = 2131362865;
    public static final int reading__rs_sub_item_select_ic = 2131362866;
    public static final int reading__rs_sub_item_title = 2131362867;
    public static final int reading__rs_sub_list_options = 2131362868;
    public static final int reading__selection_bar_view__bottom_panel = 2131362869;
    public static final int reading__selection_bar_view__firstline = 2131362870;
    public static final int reading__selection_bar_view__line1 = 2131362871;
    public static final int reading__selection_bar_view__line2 = 2131362872;
    public static final int reading__selection_bar_view__line_visible = 2131362873;
    public static final int reading__setting_tab_layout = 2131362874;
    public static final int reading__settings_auto_brightness_radio_button = 2131362875;
    public static final int reading__settings_auto_brightness_switch_text = 2131362876;
    public static final int reading__settings_bubble_seekbar_bright_bar = 2131362877;
    public static final int reading__settings_bubble_seekbar_brightness = 2131362878;
    public static final int reading__settings_bubble_seekbar_font_tune = 2131362879;
    public static final int reading__settings_button_font_style_switch = 2131362880;
    public static final int reading__settings_line_spacing_loose = 2131362881;
    public static final int reading__settings_line_spacing_normal = 2131362882;
    public static final int reading__settings_line_spacing_tight = 2131362883;
    public static final int reading__settings_menu_progress_view = 2131362884;
    public static final int reading__settings_seekbar_font_tune_bar = 2131362885;
    public static final int reading__settings_title_brightness = 2131362886;
    public static final int reading__settings_title_font = 2131362887;
    public static final int reading__settings_title_font_style = 2131362888;
    public static final int reading__settings_title_row_space = 2131362889;
    public static final int reading__settings_title_theme = 2131362890;
    public static final int reading__settings_view_pager2 = 2131362891;
    public static final int reading__toc_empty_view__icon = 2131362892;
    public static final int reading__toc_empty_view__no_toc = 2131362893;
    public static final int reading__toc_empty_view__no_toc_container = 2131362894;
    public static final int reading__toc_item_view__chapter_status = 2131362895;
    public static final int reading__toc_item_view__expand = 2131362896;
    public static final int reading__toc_item_view__free_status = 2131362897;
    public static final int reading__toc_item_view__lock = 2131362898;
    public static final int reading__toc_item_view__page_num = 2131362899;
    public static final int reading__toc_item_view__right = 2131362900;
    public static final int reading__toc_item_view__root = 2131362901;
    public static final int reading__toc_item_view__title = 2131362902;
    public static final int reading__wait_list_empty_tip_got_it = 2131362903;
    public static final int reading__wait_list_empty_tip_long_arrow = 2131362904;
    public static final int reading__wait_list_empty_tip_text = 2131362905;
    public static final int reading__wait_list_introduce_tip_group = 2131362906;
    public static final int reading__wait_to_unlock_right_dialog_close = 2131362907;
    public static final int reading__wait_to_unlock_right_dialog_content = 2131362908;
    public static final int reading__wait_to_unlock_right_dialog_hint = 2131362909;
    public static final int reading__wait_to_unlock_right_dialog_use = 2131362910;
    /**
     * reading_more_preference_item_checkbox is 2131362912, one above the end of the reading__ run.
     * Every reading__ name sorts before it because the second '_' is below 'm'.
     */
    public static final int reading_more_preference_item_checkbox = 2131362912;
    public static final int reading_more_preference_item_layout = 2131362913;
    public static final int reading_more_preference_item_pick = 2131362914;
    public static final int reading_more_preference_item_title = 2131362915;
    public static final int reading_recommend_bottom_card_free_book = 2131362916;
    public static final int reading_recommend_bottom_card_free_title = 2131362917;
    /**
     * record_list (2131362920) precedes rectangles (2131362921) because 'o' (111) is below 't'
     * (116). recycler_view follows at 2131362922.
     */
    public static final int record_list = 2131362920;
    public static final int rectangles = 2131362921;
    public static final int recycler_view = 2131362922;
    public static final int relativeLayout = 2131362923;
    /**
     * The four reminder_check_in_dialog_ entries take 2131362924 to 2131362927, with
     * remove_action_button at 2131362928. "remi" sorts before "remo".
     */
    public static final int reminder_check_in_dialog_bg_layout = 2131362924;
    public static final int reminder_check_in_dialog_days = 2131362925;
    public static final int reminder_check_in_dialog_number = 2131362926;
    public static final int reminder_check_in_dialog_words = 2131362927;
    public static final int remove_action_button = 2131362928;
    public static final int restart = 2131362930;
    public static final int reverse = 2131362931;
    public static final int reverseSawtooth = 2131362932;
    public static final int rew = 2131362933;
    public static final int reward_bonus_view = 2131362934;
    public static final int reward_center_background_blue = 2131362935;
    public static final int reward_percent_text = 2131362936;
    public static final int reward_text = 2131362937;
    public static final int right = 2131362938;
    public static final int rightToLeft = 2131362939;
    public static final int right_icon = 2131362940;
    public static final int right_side = 2131362941;
    public static final int round_rect = 2131362942;
    public static final int rounded = 2131362943;
    public static final int row = 2131362944;
    public static final int row_index_key = 2131362945;
    public static final int row_reverse = 2131362946;
    public static final int rtl = 2131362947;
    /**
     * rule_of_bonus, then rule_of_bonus_detail, then detail2 to detail4 take 2131362948 to
     * 2131362952, so the unnumbered detail plays the part of a first item.
     */
    public static final int rule_of_bonus = 2131362948;
    public static final int rule_of_bonus_detail = 2131362949;
    public static final int rule_of_bonus_detail2 = 2131362950;
    public static final int rule_of_bonus_detail3 = 2131362951;
    public static final int rule_of_bonus_detail4 = 2131362952;
    /**
     * rule_of_sign_in_detail2 (2131362953) sorts before rule_of_sign_in_detail_1 (2131362954),
     * because '2' (50) is below '_' (95). The names therefore do not appear in their apparent
     * numeric order.
     */
    public static final int rule_of_sign_in_detail2 = 2131362953;
    public static final int rule_of_sign_in_detail_1 = 2131362954;
    public static final int rule_of_sign_in_gift_detail3 = 2131362955;
    public static final int rule_title_of_check_in = 2131362956;
    public static final int rules_description_scroll_view = 2131362957;
    public static final int save_non_transition_alpha = 2131362958;
    public static final int save_overlay_view = 2131362959;
    public static final int sawtooth = 2131362960;
    public static final int scale = 2131362961;
    public static final int scanning_cancel = 2131362962;
    public static final int scanning_info = 2131362963;
    public static final int scanning_type = 2131362964;
    public static final int screen = 2131362965;
    public static final int scrollIndicatorDown = 2131362967;
    public static final int scrollIndicatorUp = 2131362968;
    public static final int scrollView = 2131362969;
    public static final int scroll_view = 2131362970;
    public static final int scrollable = 2131362971;
    /**
     * The 14 search_ entries fill 2131362972 to 2131362985. search_src_text precedes
     * search_text_cancel, and search_voice_btn ends the run.
     */
    public static final int search_badge = 2131362972;
    public static final int search_bar = 2131362973;
    public static final int search_button = 2131362974;
    public static final int search_close_btn = 2131362975;
    public static final int search_container = 2131362976;
    public static final int search_edit_frame = 2131362977;
    public static final int search_go_btn = 2131362978;
    public static final int search_mag_icon = 2131362979;
    public static final int search_mask = 2131362980;
    public static final int search_panel = 2131362981;
    public static final int search_plate = 2131362982;
    public static final int search_src_text = 2131362983;
    public static final int search_text_cancel = 2131362984;
    public static final int search_voice_btn = 2131362985;
    public static final int seekbar = 2131362986;
    public static final int seekbar_background_semicircle = 2131362987;
    public static final int seekbar_value = 2131362988;
    public static final int select_dialog_listview = 2131362989;
    public static final int selected = 2131362990;
    public static final int selection_type = 2131362991;
    public static final int self = 2131362992;
    public static final int set_action_button_icon = 2131362993;
    public static final int set_action_button_visibility = 2131362994;
    public static final int settings = 2131362995;
    public static final int sharedValueSet = 2131362996;
    public static final int sharedValueUnset = 2131362997;
    /**
     * shortcut is 2131363017 while sharedValueUnset is 2131362997, leaving 19 unnamed values.
     * show_split_action_bar then skips three more, to 2131363021.
     */
    public static final int shortcut = 2131363017;
    public static final int show_split_action_bar = 2131363021;
    public static final int sides = 2131363022;
    public static final int sin = 2131363026;
    public static final int skipped = 2131363028;
    /**
     * The four sku_ entries take 2131363029 to 2131363032. sku_currency sorts first because 'c' is
     * below 'i', 'l' and 'p'.
     */
    public static final int sku_currency = 2131363029;
    public static final int sku_item_layout = 2131363030;
    public static final int sku_list = 2131363031;
    public static final int sku_price = 2131363032;
    public static final int slide = 2131363033;
    public static final int small = 2131363034;
    public static final int smooth = 2131363035;
    public static final int snackbar_action = 2131363036;
    public static final int snackbar_text = 2131363037;
    public static final int software = 2131363040;
    public static final int south = 2131363041;
    public static final int space_around = 2131363042;
    public static final int space_between = 2131363043;
    public static final int space_evenly = 2131363044;
    public static final int spacer = 2131363045;
    public static final int special_effects_controller_view_tag = 2131363046;
    public static final int spinner = 2131363047;
    public static final int spinner_dropdown_container = 2131363048;
    /**
     * spline is 2131363058 and spinner_dropdown_container is 2131363048, so nine values are
     * skipped. "spinner" sorts before "spline" because 'i' is below 'l'.
     */
    public static final int spline = 2131363058;
    public static final int split_action_bar = 2131363059;
    public static final int spread = 2131363060;
    public static final int spread_inside = 2131363061;
    public static final int spring = 2131363062;
    public static final int square = 2131363063;
    public static final int src_atop = 2131363064;
    public static final int src_in = 2131363065;
    public static final int src_over = 2131363066;
    /**
     * The five srl_classics_ entries take 2131363067 to 2131363071, directly after src_over at
     * 2131363066. "src" sorts before "srl".
     */
    public static final int srl_classics_arrow = 2131363067;
    public static final int srl_classics_center = 2131363068;
    public static final int srl_classics_progress = 2131363069;
    public static final int srl_classics_title = 2131363070;
    public static final int srl_classics_update = 2131363071;
    public static final int standard = 2131363072;
    public static final int start = 2131363073;
    public static final int startHorizontal = 2131363074;
    public static final int startToEnd = 2131363075;
    public static final int startVertical = 2131363076;
    public static final int start_guideline = 2131363077;
    public static final int staticLayout = 2131363078;
    public static final int staticPostLayout = 2131363079;
    public static final int status_bar_latest_event_content = 2131363080;
    public static final int stop = 2131363081;
    /**
     * The 88 store__ entries from store__banner_view to store__row1_scroll_title fill 2131363082
     * to 2131363169 without a break. Every store__ name, including the wait_unlock ones that
     * follow, sorts before store_feed_book_item1 because the second '_' outranks 'f'.
     */
    public static final int store__banner_view = 2131363082;
    public static final int store__column1_book_list_books = 2131363083;
    public static final int store__column1_book_list_more = 2131363084;
    public static final int store__column1_book_list_title = 2131363085;
    public static final int store__feed_book_add_shelf = 2131363086;
    public static final int store__feed_book_category = 2131363087;
    public static final int store__feed_book_common_author = 2131363088;
    public static final int store__feed_book_common_cover = 2131363089;
    public static final int store__feed_book_common_detail = 2131363090;
    public static final int store__feed_book_common_summary = 2131363091;
    public static final int store__feed_book_common_title = 2131363092;
    public static final int store__feed_book_cover_card = 2131363093;
    public static final int store__feed_book_left_tag = 2131363094;
    public static final int store__feed_book_popular = 2131363095;
    public static final int store__feed_book_right_tag = 2131363096;
    public static final int store__feed_book_score = 2131363097;
    public static final int store__feed_book_score_tv = 2131363098;
    public static final int store__feed_book_start_read = 2131363099;
    public static final int store__feed_detail_common_cover = 2131363100;
    public static final int store__feed_detail_common_detail = 2131363101;
    public static final int store__feed_detail_common_label = 2131363102;
    public static final int store__feed_detail_common_title = 2131363103;
    public static final int store__feed_detail_cover_card = 2131363104;
    public static final int store__feed_detail_left_tag = 2131363105;
    public static final int store__feed_detail_right_tag = 2131363106;
    public static final int store__feed_fiction_cover = 2131363107;
    public static final int store__feed_fiction_cover_label = 2131363108;
    public static final int store__feed_fiction_detail = 2131363109;
    public static final int store__feed_fiction_right_tag = 2131363110;
    public static final int store__feed_fiction_title = 2131363111;
    public static final int store__feed_view__content = 2131363112;
    public static final int store__feed_view__error = 2131363113;
    public static final int store__feed_view__first_load = 2131363114;
    public static final int store__feed_view__refresh_layout = 2131363115;
    public static final int store__fiction_detail__pager_tab_item__text = 2131363116;
    public static final int store__fiction_detail_cover_image_view = 2131363117;
    public static final int store__fiction_detail_view__add_to_bookshelf = 2131363118;
    public static final int store__fiction_detail_view__add_to_bookshelf_icon = 2131363119;
    public static final int store__fiction_detail_view__add_to_bookshelf_text = 2131363120;
    public static final int store__fiction_detail_view__background = 2131363121;
    public static final int store__fiction_detail_view__chapter_length = 2131363122;
    public static final int store__fiction_detail_view__chapter_more = 2131363123;
    public static final int store__fiction_detail_view__chapter_title = 2131363124;
    public static final int store__fiction_detail_view__chapters = 2131363125;
    public static final int store__fiction_detail_view__desc = 2131363126;
    public static final int store__fiction_detail_view__download = 2131363127;
    public static final int store__fiction_detail_view__header = 2131363128;
    public static final int store__fiction_detail_view__header_author = 2131363129;
    public static final int store__fiction_detail_view__header_cover = 2131363130;
    public static final int store__fiction_detail_view__header_covers = 2131363131;
    public static final int store__fiction_detail_view__header_tags = 2131363132;
    public static final int store__fiction_detail_view__header_title = 2131363133;
    public static final int store__fiction_detail_view__intro = 2131363134;
    public static final int store__fiction_detail_view__iv_back = 2131363135;
    public static final int store__fiction_detail_view__ll_loading = 2131363136;
    public static final int store__fiction_detail_view__ll_loading_bg = 2131363137;
    public static final int store__fiction_detail_view__net_error = 2131363138;
    public static final int store__fiction_detail_view__pager_item_recycler_view = 2131363139;
    public static final int store__fiction_detail_view__recommend_title_title = 2131363140;
    public static final int store__fiction_detail_view__rl_bottom = 2131363141;
    public static final int store__fiction_detail_view__score = 2131363142;
    public static final int store__fiction_detail_view__score_star = 2131363143;
    public static final int store__fiction_detail_view__score_tv_age = 2131363144;
    public static final int store__fiction_detail_view__score_tv_num = 2131363145;
    public static final int store__fiction_detail_view__score_tv_score = 2131363146;
    public static final int store__fiction_detail_view__scroll_view = 2131363147;
    public static final int store__fiction_detail_view__second_divider = 2131363148;
    public static final int store__fiction_detail_view__statement__content = 2131363149;
    public static final int store__fiction_detail_view__top_bar = 2131363150;
    public static final int store__fiction_detail_view__tv_read = 2131363151;
    public static final int store__fiction_detail_view__tv_title = 2131363152;
    public static final int store__fiction_detail_view_intro__iv_expand = 2131363153;
    public static final int store__fiction_detail_view_intro__tv_intro = 2131363154;
    public static final int store__fiction_detail_view_item__tv = 2131363155;
    public static final int store__fiction_detail_view_item__tv_status = 2131363156;
    public static final int store__fiction_tag = 2131363157;
    public static final int store__fiction_tag_img = 2131363158;
    public static final int store__fiction_tag_label = 2131363159;
    public static final int store__fiction_toc_item_view__chapter_icon_free = 2131363160;
    public static final int store__fiction_toc_item_view__chapter_status = 2131363161;
    public static final int store__fiction_toc_item_view__title = 2131363162;
    public static final int store__recommend_fiction_view__header = 2131363163;
    public static final int store__recommend_fiction_view__ll_loading = 2131363164;
    public static final int store__recommend_fiction_view__net_error = 2131363165;
    public static final int store__recommend_fiction_view__recycler_view = 2131363166;
    public static final int store__row1_scroll_books = 2131363167;
    public static final int store__row1_scroll_more = 2131363168;
    public static final int store__row1_scroll_title = 2131363169;
    /**
     * The ten store__wait_unlock_ entries take 2131363171 to 2131363180, one value above the end
     * of the run before them. "empty_view__go" precedes "empty_view_no" because '_' is below 'n'.
     */
    public static final int store__wait_unlock_empty_view__go_bookshelf = 2131363171;
    public static final int store__wait_unlock_empty_view_no_items = 2131363172;
    public static final int store__wait_unlock_empty_view_stub = 2131363173;
    public static final int store__wait_unlock_item_book_chapter = 2131363174;
    public static final int store__wait_unlock_item_book_countdown_view = 2131363175;
    public static final int store__wait_unlock_item_book_edit_icon = 2131363176;
    public static final int store__wait_unlock_item_book_title = 2131363177;
    public static final int store__wait_unlock_item_view_cover_image = 2131363178;
    public static final int store__wait_unlock_view__swipe_refresh_layout = 2131363179;
    public static final int store__wait_unlock_view_loading = 2131363180;
    /**
     * store_feed_book_item1 to item4 are 2131363181 to 2131363184. Here item N equals 2131363180 +
     * N, but only inside this run.
     */
    public static final int store_feed_book_item1 = 2131363181;
    public static final int store_feed_book_item2 = 2131363182;
    public static final int store_feed_book_item3 = 2131363183;
    public static final int store_feed_book_item4 = 2131363184;
    public static final int store_feed_footer = 2131363185;
    public static final int store_fiction_copyright_item_textview = 2131363186;
    public static final int store_fiction_count_down_status_label = 2131363187;
    public static final int store_fiction_count_down_status_prefix_words = 2131363188;
    public static final int store_fiction_page_count_down_view = 2131363189;
    public static final int store_free_count_down_textview_prefix = 2131363190;
    public static final int store_free_count_down_view = 2131363191;
    /**
     * store_purchase_title is 2131363193, which skips 2131363192 after store_free_count_down_view.
     * The remaining store_ entries run on to store_switch_lang_recycler_view at 2131363199.
     */
    public static final int store_purchase_title = 2131363193;
    public static final int store_recommend_bottom_card_free_book = 2131363194;
    public static final int store_reminder_more_below_bg = 2131363195;
    public static final int store_switch_lang_button_submit = 2131363196;
    public static final int store_switch_lang_dialog_close = 2131363197;
    public static final int store_switch_lang_dialog_title = 2131363198;
    public static final int store_switch_lang_recycler_view = 2131363199;
    public static final int stretch = 2131363205;
    public static final int sub_text = 2131363206;
    public static final int submenuarrow = 2131363207;
    public static final int submit_area = 2131363208;
    public static final int subtitle = 2131363209;
    public static final int surfaceView = 2131363211;
    public static final int switchWidget = 2131363221;
    public static final int tabMode = 2131363222;
    /**
     * The 26 tag_ entries fill 2131363223 to 2131363248 without a break. tag_auto_log__config
     * precedes tag_dark_bg_color because 'a' is below 'd'.
     */
    public static final int tag_accessibility_actions = 2131363223;
    public static final int tag_accessibility_clickable_spans = 2131363224;
    public static final int tag_accessibility_heading = 2131363225;
    public static final int tag_accessibility_pane_title = 2131363226;
    public static final int tag_alphabet_indexer_item = 2131363227;
    public static final int tag_auto_log__config = 2131363228;
    public static final int tag_auto_log__event_set = 2131363229;
    public static final int tag_auto_log__extra_info = 2131363230;
    public static final int tag_auto_log__item_index = 2131363231;
    public static final int tag_auto_log__layout_id = 2131363232;
    public static final int tag_dark_bg_color = 2131363233;
    public static final int tag_dark_layer_res = 2131363234;
    public static final int tag_dark_tint_color = 2131363235;
    public static final int tag_on_apply_window_listener = 2131363236;
    public static final int tag_on_receive_content_listener = 2131363237;
    public static final int tag_on_receive_content_mime_types = 2131363238;
    public static final int tag_popup_menu_item = 2131363239;
    public static final int tag_screen_reader_focusable = 2131363240;
    public static final int tag_spinner_dropdown_view = 2131363241;
    public static final int tag_spinner_dropdown_view_double_line = 2131363242;
    public static final int tag_state_description = 2131363243;
    public static final int tag_status_chapter_end_expose = 2131363244;
    public static final int tag_transition_group = 2131363245;
    public static final int tag_unhandled_key_event_manager = 2131363246;
    public static final int tag_unhandled_key_listeners = 2131363247;
    public static final int tag_window_insets_animation_callback = 2131363248;
    /**
     * The four test_ entries take 2131363249 to 2131363252, and text follows at 2131363253. "tes"
     * sorts before "tex".
     */
    public static final int test_checkbox_android_button_tint = 2131363249;
    public static final int test_checkbox_app_button_tint = 2131363250;
    public static final int test_radiobutton_android_button_tint = 2131363251;
    public static final int test_radiobutton_app_button_tint = 2131363252;
    public static final int text = 2131363253;
    public static final int text2 = 2131363254;
    public static final int textSpacerNoButtons = 2131363256;
    public static final int textSpacerNoTitle = 2131363257;
    public static final int textWatcher = 2131363260;
    public static final int text_group = 2131363261;
    /**
     * The three text_input_ entries (2131363262 to 2131363264) come before the six textinput_
     * entries (2131363265 to 2131363270) because '_' (95) is below 'i' (105).
     */
    public static final int text_input_end_icon = 2131363262;
    public static final int text_input_error_icon = 2131363263;
    public static final int text_input_start_icon = 2131363264;
    public static final int textinput_counter = 2131363265;
    public static final int textinput_error = 2131363266;
    public static final int textinput_helper_text = 2131363267;
    public static final int textinput_placeholder = 2131363268;
    public static final int textinput_prefix_text = 2131363269;
    public static final int textinput_suffix_text = 2131363270;
    public static final int textureView = 2131363271;
    public static final int time = 2131363272;
    public static final int timePicker = 2131363273;
    public static final int timePickerLayout = 2131363274;
    public static final int time_current = 2131363275;
    public static final int time_end = 2131363276;
    public static final int time_interpunct = 2131363277;
    public static final int title = 2131363281;
    public static final int titleDividerNoCustom = 2131363282;
    public static final int title_bar = 2131363283;
    public static final int title_bar_left = 2131363284;
    public static final int title_bar_right = 2131363285;
    public static final int title_layout = 2131363286;
    public static final int title_template = 2131363287;
    public static final int title_text = 2131363288;
    public static final int top = 2131363290;
    public static final int topPanel = 2131363291;
    public static final int top_panel = 2131363292;
    public static final int touch_outside = 2131363296;
    /**
     * The five tracking_progress entries take 2131363297 to 2131363301. The bare name comes first,
     * then _label, then the _up forms.
     */
    public static final int tracking_progress = 2131363297;
    public static final int tracking_progress_label = 2131363298;
    public static final int tracking_progress_up = 2131363299;
    public static final int tracking_progress_up_container = 2131363300;
    public static final int tracking_progress_up_label = 2131363301;
    /**
     * The five transition_ entries take 2131363304 to 2131363308, skipping two values after
     * tracking_progress_up_label.
     */
    public static final int transition_current_scene = 2131363304;
    public static final int transition_layout_save = 2131363305;
    public static final int transition_position = 2131363306;
    public static final int transition_scene_layoutid_cache = 2131363307;
    public static final int transition_transform = 2131363308;
    public static final int transparentDark = 2131363309;
    public static final int transparentLight = 2131363310;
    public static final int triangle = 2131363311;
    public static final int tv_prompt = 2131363312;
    public static final int unchecked = 2131363313;
    public static final int uniform = 2131363314;
    public static final int unknown = 2131363315;
    public static final int unlabeled = 2131363316;
    public static final int up = 2131363317;
    public static final int vertical = 2131363323;
    public static final int vertical_only = 2131363324;
    public static final int view_offset_helper = 2131363325;
    public static final int view_pager = 2131363326;
    public static final int view_transition = 2131363327;
    /**
     * The three view_tree_ entries take 2131363328 to 2131363330. They sort after view_transition
     * because 'e' is below 'a'? No: "view_tra" against "view_tre" puts 'a' first.
     */
    public static final int view_tree_lifecycle_owner = 2131363328;
    public static final int view_tree_saved_state_registry_owner = 2131363329;
    public static final int view_tree_view_model_store_owner = 2131363330;
    public static final int visible = 2131363331;
    public static final int visible_removing_fragment_view_tag = 2131363332;
    public static final int vp_main = 2131363333;
    /**
     * The two welcome_ entries are 2131363343 and 2131363344. welfare_ follows at 2131363346, and
     * "welc" sorts before "welf".
     */
    public static final int welcome_check_in_dialog_above_background = 2131363343;
    public static final int welcome_check_in_dialog_below_background = 2131363344;
    public static final int welfare_bonus_sign_success_ic_bg = 2131363346;
    public static final int welfare_check_item_view_bg = 2131363347;
    /**
     * welfare_check_item_view_bg is 2131363347, and bg1 to bg6 take 2131363348 to 2131363353. So
     * bgN equals 2131363347 + N here, with welfare_check_item_view_layout next at 2131363354.
     */
    public static final int welfare_check_item_view_bg1 = 2131363348;
    public static final int welfare_check_item_view_bg2 = 2131363349;
    public static final int welfare_check_item_view_bg3 = 2131363350;
    public static final int welfare_check_item_view_bg4 = 2131363351;
    public static final int welfare_check_item_view_bg5 = 2131363352;
    public static final int welfare_check_item_view_bg6 = 2131363353;
    public static final int welfare_check_item_view_layout = 2131363354;
    public static final int welfare_see_ad_button = 2131363355;
    public static final int west = 2131363356;
    public static final int wide = 2131363357;
    public static final int withinBounds = 2131363359;
    public static final int worm = 2131363360;
    public static final int wrap = 2131363361;
    public static final int wrap_content = 2131363362;
    public static final int wrap_content_constrained = 2131363363;
    public static final int wrap_reverse = 2131363364;
    /**
     * x_left and x_right take 2131363365 and 2131363366. year and zero_corner_chip follow in
     * order.
     */
    public static final int x_left = 2131363365;
    public static final int x_right = 2131363366;
    public static final int year = 2131363367;
    /**
     * This last value, 2131363368, is 1575 above the first, 2131361793. The 1576 numbers in that
     * span hold 1269 names, so 307 values inside it are unnamed. It stays 16120279 below
     * Integer.MAX_VALUE (2147483647), so every value here is a positive int. Each value is
     * distinct, so any two of these constants can appear as case labels in the same switch; a
     * repeated value would stop such a switch from compiling.
     */
    public static final int zero_corner_chip = 2131363368;
}
