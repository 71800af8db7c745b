/*
 * Holds a flat table of named int constants that other code reads directly by field name; there
 * are no methods, no instances in use, no shared mutable state and no required call order. Every
 * field is static final with a literal initializer, so javac copies each number into the class
 * files that refer to it, and a changed value reaches those classes only once they are recompiled.
 * In this listing the values rise strictly as the names go in character-code order, which keeps
 * every value distinct. They also skip numbers here and there, so no id can be worked out from
 * another by adding an offset.
 */
package com.mellador.pay;

/** Application-level id definitions (R.id). */
public final class R$id {
    /**
     * This is the smallest value in the table, 2131361793; the largest, on the last field, is
     * 2131363368. BOTTOM_END is exactly one below BOTTOM_START (2131361794) because the two names
     * first differ at 'E' versus 'S', and values follow that character comparison. To keep the
     * ordering, a new name has to take a value that lies between the values of the names on either
     * side of it.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    /**
     * Uppercase names come before lowercase ones because the comparison is by character code. 'O'
     * in BOTTOM_START is 79 and 'a' in BaseQuickAdapter is 97, so this name gets the next value,
     * 2131361795. The four BaseQuickAdapter_ names then run from 2131361795 to 2131361798 with no
     * gap.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131361795;
    public static final int BaseQuickAdapter_dragging_support = 2131361796;
    public static final int BaseQuickAdapter_swiping_support = 2131361797;
    public static final int BaseQuickAdapter_viewholder_support = 2131361798;
    /**
     * The value jumps from 2131361798 on the line above to 2131361801 here, so 2131361799 and
     * 2131361800 belong to no field in this class. Code that steps from
     * BaseQuickAdapter_viewholder_support by adding 1 or 2 would reach a number with no name here.
     * Each id has to be read from its own field.
     */
    public static final int FixedBehind = 2131361801;
    public static final int FixedFront = 2131361802;
    /**
     * Single skipped values recur through the table: 2131361803 lies between FixedFront
     * (2131361802) and MatchLayout (2131361804), and 2131361806 lies between NO_DEBUG and
     * SHOW_ALL. The names still sort in order around each skip, so the ordering holds even where
     * the values are not consecutive.
     */
    public static final int MatchLayout = 2131361804;
    public static final int NO_DEBUG = 2131361805;
    public static final int SHOW_ALL = 2131361807;
    public static final int SHOW_PATH = 2131361808;
    public static final int SHOW_PROGRESS = 2131361809;
    /**
     * Java names are case-sensitive, so Scale (2131361811) and scale further down (2131362961) are
     * two separate fields with different values. Typing one for the other still compiles and
     * yields a valid-looking id. The mistake shows only as wrong behaviour, never as a build
     * error.
     */
    public static final int Scale = 2131361811;
    public static final int TOP_END = 2131361812;
    public static final int TOP_START = 2131361813;
    public static final int Translate = 2131361814;
    public static final int accelerate = 2131361816;
    public static final int accessibility_action_clickable_span = 2131361817;
    /**
     * The suffixes 0 to 31 sort as strings, not as numbers. So _0 is 2131361818, _1 is 2131361819,
     * and _10 is the very next value, 2131361820. Adding an index to _0 therefore does not reach
     * the field with that suffix: _0 plus 2 gives 2131361820, which belongs to _10, and _0 plus 9
     * gives 2131361827, which belongs to _17.
     */
    public static final int accessibility_custom_action_0 = 2131361818;
    public static final int accessibility_custom_action_1 = 2131361819;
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
     * _2 follows _19 because the characters "2" and "1" decide the order before any second digit
     * is read. Its value, 2131361830, is one above _19 (2131361829), not one above _1. A lookup
     * for index n has to go through the named field or an explicit table built from these fields.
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
    public static final int accessibility_custom_action_30 = 2131361842;
    /**
     * The 32 names _0 to _31 fill every value from 2131361818 to 2131361849 with none skipped: _31
     * is 2131361843 and _9 closes the run at 2131361849. Only _0 and _1 equal the base value plus
     * their suffix. Every other suffix sits at a different offset, as the string ordering above
     * shows.
     */
    public static final int accessibility_custom_action_31 = 2131361843;
    public static final int accessibility_custom_action_4 = 2131361844;
    public static final int accessibility_custom_action_5 = 2131361845;
    public static final int accessibility_custom_action_6 = 2131361846;
    public static final int accessibility_custom_action_7 = 2131361847;
    public static final int accessibility_custom_action_8 = 2131361848;
    public static final int accessibility_custom_action_9 = 2131361849;
    /**
     * action0 sorts before actionDown and action_bar because '0' is 48, 'D' is 68 and '_' is 95 in
     * character code. So action0 is 2131361851, actionDown 2131361852 and action_bar 2131361855.
     * From here through aligned, 41 names take every value from 2131361851 to 2131361891 without a
     * skip.
     */
    public static final int action0 = 2131361851;
    public static final int actionDown = 2131361852;
    public static final int actionDownUp = 2131361853;
    public static final int actionUp = 2131361854;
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
    public static final int ad_external_link = 2131361880;
    public static final int ad_launch = 2131361881;
    public static final int ad_remaining = 2131361882;
    public static final int ad_skip_time = 2131361883;
    public static final int ad_text = 2131361884;
    /**
     * "ad_text" (2131361884) comes before "add" (2131361885) because '_' (95) sorts below 'd'
     * (100) at the third character. The same rule places every underscore-joined name ahead of a
     * longer lowercase word that shares its prefix.
     */
    public static final int add = 2131361885;
    public static final int add_action_button = 2131361886;
    public static final int adjust_height = 2131361887;
    public static final int adjust_width = 2131361888;
    public static final int album = 2131361889;
    public static final int alertTitle = 2131361890;
    public static final int aligned = 2131361891;
    /**
     * 2131361892 names no field, so the run of 41 consecutive values that began at action0 ends
     * with aligned at 2131361891. allStates takes 2131361893. Any table that maps these ids to
     * positions by subtraction would be off by one from this line on.
     */
    public static final int allStates = 2131361893;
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
    public static final int attendance_check_rule_dialog_bg = 2131361911;
    public static final int attract_check_in_dialog_line = 2131361912;
    public static final int auto = 2131361913;
    public static final int autoComplete = 2131361914;
    public static final int autoCompleteToEnd = 2131361915;
    public static final int autoCompleteToStart = 2131361916;
    public static final int automatic = 2131361917;
    /**
     * After automatic (2131361917), the values 2131361918 to 2131361920 are skipped and back_img
     * takes 2131361921. Skips of this size appear often, so the distance between two ids says
     * nothing about how many names lie between them.
     */
    public static final int back_img = 2131361921;
    public static final int barrier = 2131361922;
    public static final int baseline = 2131361923;
    public static final int basic_controls = 2131361924;
    public static final int bestChoice = 2131361928;
    public static final int blocking = 2131361930;
    public static final int body = 2131361931;
    public static final int bonus_coin_rule = 2131361932;
    public static final int bonus_count = 2131361934;
    public static final int bonus_limited_rule = 2131361936;
    public static final int bonus_percent = 2131361938;
    public static final int bonus_rule_answer = 2131361939;
    public static final int bonus_rule_question = 2131361941;
    public static final int bonus_rule_question_1 = 2131361942;
    public static final int bonus_rule_question_title = 2131361943;
    public static final int bonus_rule_title = 2131361944;
    public static final int bonus_rules_rv = 2131361945;
    /**
     * Between bonus_rules_rv at 2131361945 and this field at 2131361997 lie 51 values, 2131361946
     * through 2131361996, that no field here holds. A reader cannot tell from the numbers alone
     * whether two adjacent fields are related. Only the names and the order matter.
     */
    public static final int bookshelf__menu_down_view__dark_bg = 2131361997;
    public static final int bookshelf__menu_down_view__menu = 2131361998;
    /**
     * bottom takes 2131362030, and the 31 values 2131361999 to 2131362029 have no field here. The
     * cluster that follows, bottom to bounce, runs 2131362030 to 2131362033 and then skips
     * 2131362034.
     */
    public static final int bottom = 2131362030;
    public static final int bottom_bar_background = 2131362031;
    public static final int bottom_bar_left = 2131362032;
    public static final int bottom_panel = 2131362033;
    public static final int bounce = 2131362035;
    public static final int box_count = 2131362039;
    public static final int browser_actions_header_text = 2131362040;
    public static final int browser_actions_menu_item_icon = 2131362041;
    public static final int browser_actions_menu_item_text = 2131362042;
    public static final int browser_actions_menu_items = 2131362043;
    public static final int browser_actions_menu_view = 2131362044;
    /**
     * As a constant variable, this field can serve as a switch case label or be compared with ==.
     * A switch on several of these ids compiles only while its case values are distinct. Since no
     * two fields here share a value, any set of them can sit in one switch; giving a new field an
     * existing value would make such a switch fail with a duplicate case label.
     */
    public static final int btn_pay = 2131362045;
    public static final int button = 2131362046;
    public static final int buttonGroup = 2131362049;
    public static final int buttonPanel = 2131362050;
    public static final int bvp_layout_indicator = 2131362051;
    public static final int cancel_action = 2131362054;
    public static final int cancel_button = 2131362055;
    public static final int carryVelocity = 2131362056;
    public static final int cbLoopViewPager = 2131362058;
    public static final int center = 2131362059;
    public static final int center_view = 2131362064;
    public static final int center_view_background = 2131362065;
    public static final int chain = 2131362066;
    /**
     * check (2131362070) and check_item_view_layout (2131362074) are four apart, with 2131362071
     * to 2131362073 skipped. check_rule_cancel_button (2131362075) and checkbox (2131362076) then
     * follow directly, because '_' (95) sorts below 'b' (98). So "check_…" names come before
     * "checkbox" even though they are longer.
     */
    public static final int check = 2131362070;
    public static final int check_item_view_layout = 2131362074;
    public static final int check_rule_cancel_button = 2131362075;
    public static final int checkbox = 2131362076;
    public static final int checkbox_state_checked = 2131362077;
    public static final int checkbox_state_normal = 2131362078;
    public static final int checked = 2131362079;
    /**
     * chip, chip1, chip2, chip3 and chip_group hold 2131362080 to 2131362084 in that order. A bare
     * prefix sorts first, and '1' (49) is below '_' (95). For this run only, chipN equals chip
     * plus N; for example chip3 is 2131362080 + 3 = 2131362083. That arithmetic fails on other
     * numbered groups in this table.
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
    public static final int clockwise = 2131362092;
    public static final int close = 2131362093;
    public static final int closest = 2131362094;
    public static final int coin_panel = 2131362096;
    public static final int coins = 2131362098;
    public static final int color = 2131362100;
    /**
     * The ten names from here take every value from 2131362103 to 2131362112. Then 2131362113 is
     * skipped before compress at 2131362114. A group that shares a prefix can be contiguous, but
     * whether a neighbouring group continues the run has to be checked value by value.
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
    /**
     * cos (2131362126) and count_gift_calendar_group (2131362127) differ from the third character
     * on: 's' is 115 and 'u' is 117, so cos comes first. A short name does not always sort before
     * a longer one; the first differing character decides.
     */
    public static final int cos = 2131362126;
    public static final int count_gift_calendar_group = 2131362127;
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
     * The 25 dkcommon__ names take every value from 2131362174 to 2131362198. The double
     * underscore in each name keeps the group together, since '_' sorts below every lowercase
     * letter that a single-underscore name could have at that position.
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
     * dragAnticlockwise (2131362201) to dragUp (2131362208) is a run of eight consecutive values,
     * ordered A, C, D, E, L, R, S, U by their first capital. 2131362199 and 2131362200 lie just
     * before it and have no field here.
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
    public static final int easeIn = 2131362213;
    public static final int easeInOut = 2131362214;
    public static final int easeOut = 2131362215;
    public static final int east = 2131362216;
    public static final int edit_query = 2131362217;
    public static final int elastic = 2131362220;
    public static final int embedded_transport_controls = 2131362221;
    /**
     * end (2131362222), endToStart (2131362223) and end_guideline (2131362224) show both tie
     * rules. The bare prefix sorts first, and 'T' (84) sorts below '_' (95). So a camel-case name
     * always comes before an underscore name with the same stem.
     */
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
    public static final int filled = 2131362241;
    public static final int first_charge_count_down_view = 2131362242;
    public static final int first_charge_dialog_count_down_view = 2131362243;
    public static final int first_charge_time_left = 2131362249;
    public static final int fixed = 2131362255;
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
     * Values 2131362284 to 2131362288 are skipped between the sort icon field and
     * general__dktoast_view__textview at 2131362289. The general__ group is therefore not one
     * contiguous block, even though all its names share one prefix.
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
    public static final int general__dktoast_view__textview = 2131362289;
    public static final int general__empty_view__image = 2131362290;
    /**
     * general__empty_view__line_1 (2131362291) and general__empty_view__line_3 (2131362292) are
     * adjacent values even though their suffixes jump from 1 to 3. The suffix in a name gives no
     * arithmetic link to its value; only the sort order does.
     */
    public static final int general__empty_view__line_1 = 2131362291;
    public static final int general__empty_view__line_3 = 2131362292;
    public static final int general__error_view__content = 2131362293;
    public static final int general__error_view__image = 2131362294;
    public static final int general__error_view__line_1 = 2131362295;
    public static final int general__error_view__line_3 = 2131362296;
    public static final int general__free_dialog_box__image = 2131362297;
    public static final int general__loading_animation_image = 2131362299;
    public static final int general__make_purchase_activity_hint = 2131362300;
    public static final int general__make_purchase_hint = 2131362301;
    public static final int general__net_error_view__iv_back = 2131362302;
    public static final int general__net_error_view__retry = 2131362303;
    public static final int general__scroll_bar_view = 2131362308;
    /**
     * general__scroll_bar_view is 2131362308 and this field is 2131362328, so 19 values,
     * 2131362309 to 2131362327, have no field here. The general__web_core_view__ names from this
     * line then run without a skip up to 2131362335.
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
     * general_dialog_calendar_switch (2131362337) follows every general__ name because, at the
     * ninth character, '_' (95) sorts below 'd' (100). So the single-underscore name lands after
     * the whole double-underscore group, not inside it.
     */
    public static final int general_dialog_calendar_switch = 2131362337;
    public static final int general_wait_unlock_tab_layout_view = 2131362339;
    public static final int ghost_view = 2131362340;
    public static final int ghost_view_holder = 2131362341;
    public static final int gift_see_more_bonus_text = 2131362342;
    /**
     * Reading any of these fields from other code does not trigger initialization of this class,
     * because the compiler places the literal value at the use site. So there is no load-time cost
     * and no ordering concern between this class and its users.
     */
    public static final int glide_custom_view_target_tag = 2131362343;
    public static final int gold_bonus_text = 2131362344;
    public static final int gold_coin = 2131362345;
    public static final int gold_coin_img = 2131362346;
    public static final int gold_coin_text = 2131362347;
    public static final int gold_img = 2131362348;
    public static final int gold_text = 2131362349;
    public static final int gone = 2131362350;
    public static final int group_divider = 2131362355;
    public static final int guideline = 2131362359;
    public static final int header_title = 2131362362;
    public static final int hide_split_action_bar = 2131362363;
    public static final int home = 2131362365;
    public static final int honorRequest = 2131362367;
    public static final int horizontal = 2131362368;
    public static final int horizontal_only = 2131362369;
    public static final int hour = 2131362370;
    public static final int ic_welfare_see_more_arrow = 2131362371;
    public static final int icon = 2131362372;
    public static final int icon_group = 2131362374;
    public static final int icon_only = 2131362375;
    public static final int id_general_countdown_viewpager2 = 2131362376;
    public static final int ignore = 2131362381;
    public static final int ignoreRequest = 2131362382;
    public static final int image = 2131362383;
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
    /**
     * line1 (2131362423), line3 (2131362424) and linear (2131362425) are consecutive. As with the
     * suffixes above, "line3" is one past "line1" by value, and the bare "linear" comes after both
     * because digits sort below letters.
     */
    public static final int line1 = 2131362423;
    public static final int line3 = 2131362424;
    public static final int linear = 2131362425;
    public static final int listMode = 2131362427;
    public static final int list_item = 2131362428;
    public static final int loPageTurningPoint = 2131362429;
    public static final int load_more_load_complete_view = 2131362430;
    public static final int load_more_load_end_view = 2131362431;
    public static final int load_more_load_fail_view = 2131362432;
    public static final int load_more_loading_view = 2131362433;
    public static final int loading_progress = 2131362434;
    public static final int loading_progress_up = 2131362435;
    public static final int loading_text = 2131362436;
    public static final int lunarModePanel = 2131362440;
    public static final int main_text = 2131362441;
    public static final int masked = 2131362442;
    public static final int match_constraint = 2131362443;
    public static final int match_parent = 2131362444;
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
    public static final int multi_page = 2131362515;
    public static final int multi_page_overlap = 2131362516;
    public static final int multi_page_scale = 2131362517;
    public static final int multiply = 2131362518;
    public static final int navigation_bar_item_active_indicator_view = 2131362519;
    public static final int navigation_bar_item_icon_container = 2131362520;
    public static final int navigation_bar_item_icon_view = 2131362521;
    public static final int navigation_bar_item_labels_group = 2131362522;
    public static final int navigation_bar_item_large_label_view = 2131362523;
    public static final int navigation_bar_item_small_label_view = 2131362524;
    public static final int navigation_header_container = 2131362525;
    public static final int neverCompleteToEnd = 2131362527;
    public static final int neverCompleteToStart = 2131362528;
    public static final int never_display = 2131362529;
    public static final int next = 2131362530;
    public static final int noState = 2131362534;
    /**
     * The field named none holds 2131362535, not 0. Like every value in this table it is a large
     * positive int, so none of them equals 0 or -1, and a caller can compare any of them against
     * those two numbers without a collision.
     */
    public static final int none = 2131362535;
    public static final int normal = 2131362536;
    public static final int north = 2131362537;
    public static final int notification_background = 2131362539;
    public static final int notification_main_column = 2131362540;
    public static final int notification_main_column_container = 2131362541;
    public static final int number_picker_input = 2131362544;
    /**
     * off (2131362545) sorts before on (2131362546) because 'f' (102) is below 'n' (110).
     * onAttachStateChangeListener and onDateChanged follow at 2131362547 and 2131362548, since
     * "on" is a prefix of both and a bare prefix sorts first.
     */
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
    public static final int pause = 2131362569;
    public static final int pay_now = 2131362570;
    public static final int pay_panel = 2131362571;
    public static final int percent = 2131362573;
    /**
     * After percent at 2131362573, the 43 values 2131362574 to 2131362616 have no field here, and
     * this name takes 2131362617. The ordering still holds across the skip, since "pe" + 'r' and
     * "pe" + 'r' tie and "percent" ends its comparison at 'c' (99), below 's' (115).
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
    public static final int prev = 2131362630;
    public static final int progress = 2131362631;
    public static final int progress_bar = 2131362632;
    public static final int progress_circular = 2131362633;
    public static final int progress_horizontal = 2131362634;
    public static final int progress_percent = 2131362635;
    public static final int radio = 2131362637;
    /**
     * radio is 2131362637 and this field is 2131362801, so 163 values, 2131362638 to 2131362800,
     * have no name here. The next reading__ name at 2131362845 skips 43 more, and the toc names at
     * 2131362898 skip 50 after 2131362847.
     */
    public static final int reading__quit_recommend_card = 2131362801;
    public static final int reading__reading_reward_pay_bean_view__button = 2131362845;
    public static final int reading__reading_reward_pay_bean_view__desc = 2131362846;
    public static final int reading__reading_reward_pay_bean_view__title = 2131362847;
    public static final int reading__toc_item_view__lock = 2131362898;
    public static final int reading__toc_item_view__page_num = 2131362899;
    public static final int reading__toc_item_view__right = 2131362900;
    public static final int reading__toc_item_view__root = 2131362901;
    public static final int reading__wait_list_empty_tip_got_it = 2131362903;
    public static final int reading__wait_list_empty_tip_long_arrow = 2131362904;
    public static final int reading__wait_list_empty_tip_text = 2131362905;
    public static final int reading__wait_list_introduce_tip_group = 2131362906;
    public static final int reading_recommend_bottom_card_free_book = 2131362916;
    public static final int reading_recommend_bottom_card_free_title = 2131362917;
    public static final int record_list = 2131362920;
    public static final int rectangles = 2131362921;
    public static final int relativeLayout = 2131362923;
    public static final int reminder_check_in_dialog_bg_layout = 2131362924;
    public static final int reminder_check_in_dialog_days = 2131362925;
    public static final int reminder_check_in_dialog_number = 2131362926;
    public static final int reminder_check_in_dialog_words = 2131362927;
    public static final int remove_action_button = 2131362928;
    public static final int reverseSawtooth = 2131362932;
    public static final int rew = 2131362933;
    public static final int reward_percent_text = 2131362936;
    public static final int reward_text = 2131362937;
    public static final int right = 2131362938;
    public static final int rightToLeft = 2131362939;
    public static final int right_icon = 2131362940;
    public static final int right_side = 2131362941;
    public static final int round_rect = 2131362942;
    public static final int rounded = 2131362943;
    public static final int row_index_key = 2131362945;
    public static final int rtl = 2131362947;
    public static final int rule_of_bonus = 2131362948;
    public static final int rule_of_bonus_detail = 2131362949;
    public static final int rule_of_bonus_detail2 = 2131362950;
    public static final int rule_of_bonus_detail3 = 2131362951;
    public static final int rule_of_bonus_detail4 = 2131362952;
    /**
     * rule_of_sign_in_detail2 (2131362953) comes before rule_of_sign_in_detail_1 (2131362954)
     * because '2' (50) sorts below '_' (95). The field whose suffix says 1 therefore has the
     * larger value.
     */
    public static final int rule_of_sign_in_detail2 = 2131362953;
    public static final int rule_of_sign_in_detail_1 = 2131362954;
    public static final int rule_of_sign_in_gift_detail3 = 2131362955;
    public static final int rule_title_of_check_in = 2131362956;
    /**
     * rules_description_scroll_view (2131362957) follows rule_title_of_check_in (2131362956)
     * because at the fifth character '_' (95) is below 's' (115). So every "rule_" name comes
     * before every "rules" name.
     */
    public static final int rules_description_scroll_view = 2131362957;
    public static final int save_non_transition_alpha = 2131362958;
    public static final int save_overlay_view = 2131362959;
    public static final int sawtooth = 2131362960;
    public static final int scale = 2131362961;
    public static final int screen = 2131362965;
    public static final int scrollIndicatorDown = 2131362967;
    public static final int scrollIndicatorUp = 2131362968;
    public static final int scrollView = 2131362969;
    public static final int scrollable = 2131362971;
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
    public static final int seekbar_background_semicircle = 2131362987;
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
     * sharedValueUnset is 2131362997 and shortcut is 2131363017, which leaves 19 values,
     * 2131362998 to 2131363016, with no field here. Then show_split_action_bar at 2131363021 skips
     * three more.
     */
    public static final int shortcut = 2131363017;
    public static final int show_split_action_bar = 2131363021;
    public static final int sin = 2131363026;
    public static final int skipped = 2131363028;
    public static final int sku_currency = 2131363029;
    public static final int sku_item_layout = 2131363030;
    public static final int sku_list = 2131363031;
    public static final int sku_price = 2131363032;
    public static final int slide = 2131363033;
    public static final int small = 2131363034;
    public static final int smooth = 2131363035;
    public static final int snackbar_action = 2131363036;
    public static final int snackbar_text = 2131363037;
    public static final int south = 2131363041;
    public static final int spacer = 2131363045;
    public static final int spinner_dropdown_container = 2131363048;
    public static final int spline = 2131363058;
    public static final int split_action_bar = 2131363059;
    public static final int spread = 2131363060;
    public static final int spread_inside = 2131363061;
    public static final int spring = 2131363062;
    public static final int square = 2131363063;
    public static final int src_atop = 2131363064;
    public static final int src_in = 2131363065;
    public static final int src_over = 2131363066;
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
     * The store__ names start here at 2131363082 and run to 2131363180. The single-underscore
     * store_ names come after them, because the sixth character '_' (95) sorts below 'f' (102) and
     * the other letters that follow "store_". Inside the block, 2131363170 is the only value with
     * no field.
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
     * store_feed_book_item1 to store_feed_book_item4 hold 2131363181 to 2131363184. So for these
     * four only, itemN equals 2131363180 + N; for example item3 is 2131363183. store_feed_footer
     * then continues at 2131363185.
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
    public static final int store_purchase_title = 2131363193;
    public static final int store_recommend_bottom_card_free_book = 2131363194;
    public static final int store_reminder_more_below_bg = 2131363195;
    public static final int stretch = 2131363205;
    public static final int sub_text = 2131363206;
    public static final int submenuarrow = 2131363207;
    public static final int submit_area = 2131363208;
    public static final int subtitle = 2131363209;
    public static final int surfaceView = 2131363211;
    public static final int tabMode = 2131363222;
    /**
     * The tag_ names run from 2131363223 to 2131363248, with 2131363244 the only value in that
     * span that has no field, between tag_state_description (2131363243) and tag_transition_group
     * (2131363245). test_checkbox_android_button_tint then follows at 2131363249.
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
    public static final int tag_transition_group = 2131363245;
    public static final int tag_unhandled_key_event_manager = 2131363246;
    public static final int tag_unhandled_key_listeners = 2131363247;
    public static final int tag_window_insets_animation_callback = 2131363248;
    public static final int test_checkbox_android_button_tint = 2131363249;
    public static final int test_checkbox_app_button_tint = 2131363250;
    public static final int test_radiobutton_android_button_tint = 2131363251;
    public static final int test_radiobutton_app_button_tint = 2131363252;
    /**
     * The text cluster shows the full character order at once: text (2131363253), text2
     * (2131363254), textSpacerNoButtons (2131363256), textWatcher (2131363260), text_group
     * (2131363261), textinput_counter (2131363265) and textureView (2131363271). These follow '2'
     * 50 < 'S' 83 < 'W' 87 < '_' 95 < 'i' 105 < 'u' 117.
     */
    public static final int text = 2131363253;
    public static final int text2 = 2131363254;
    public static final int textSpacerNoButtons = 2131363256;
    public static final int textSpacerNoTitle = 2131363257;
    public static final int textWatcher = 2131363260;
    public static final int text_group = 2131363261;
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
    /**
     * title (2131363281), titleDividerNoCustom (2131363282) and title_bar (2131363283) follow the
     * same rule: bare prefix first, then camel case, then underscore. The names through title_text
     * fill every value up to 2131363288 with no skip.
     */
    public static final int title = 2131363281;
    public static final int titleDividerNoCustom = 2131363282;
    public static final int title_bar = 2131363283;
    public static final int title_bar_left = 2131363284;
    public static final int title_bar_right = 2131363285;
    public static final int title_layout = 2131363286;
    public static final int title_template = 2131363287;
    public static final int title_text = 2131363288;
    /**
     * top (2131363290), topPanel (2131363291) and top_panel (2131363292) differ only by letter
     * case and an underscore, yet each has its own value. Swapping topPanel for top_panel compiles
     * and points at a different id, one apart.
     */
    public static final int top = 2131363290;
    public static final int topPanel = 2131363291;
    public static final int top_panel = 2131363292;
    public static final int touch_outside = 2131363296;
    public static final int tracking_progress = 2131363297;
    public static final int tracking_progress_label = 2131363298;
    public static final int tracking_progress_up = 2131363299;
    public static final int tracking_progress_up_container = 2131363300;
    public static final int tracking_progress_up_label = 2131363301;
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
    public static final int visible = 2131363331;
    public static final int visible_removing_fragment_view_tag = 2131363332;
    public static final int vp_main = 2131363333;
    public static final int welcome_check_in_dialog_above_background = 2131363343;
    public static final int welcome_check_in_dialog_below_background = 2131363344;
    public static final int welfare_bonus_sign_success_ic_bg = 2131363346;
    public static final int west = 2131363356;
    public static final int wide = 2131363357;
    public static final int withinBounds = 2131363359;
    public static final int worm = 2131363360;
    public static final int wrap = 2131363361;
    /**
     * wrap (2131363361), wrap_content (2131363362) and wrap_content_constrained (2131363363) are
     * consecutive, each name a prefix of the next. A bare prefix always sorts ahead of its
     * extensions in this table.
     */
    public static final int wrap_content = 2131363362;
    public static final int wrap_content_constrained = 2131363363;
    public static final int x_left = 2131363365;
    public static final int x_right = 2131363366;
    public static final int year = 2131363367;
    /**
     * The last and largest value is 2131363368, which is 16120279 below Integer.MAX_VALUE
     * (2147483647), so every value fits in a positive int. The span from 2131361793 to 2131363368
     * covers 1576 values, more than the fields declared, which is why many numbers in it name
     * nothing here.
     */
    public static final int zero_corner_chip = 2131363368;
}
