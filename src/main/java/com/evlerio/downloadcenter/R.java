package com.evlerio.downloadcenter;

public final class R {
  public static final class id {
    public static final int BOTTOM_END = 2131361793;

    public static final int BOTTOM_START = 2131361794;

    public static final int FixedBehind = 2131361801;

    public static final int FixedFront = 2131361802;

    public static final int MatchLayout = 2131361804;

    public static final int NO_DEBUG = 2131361805;

    public static final int SHOW_ALL = 2131361807;

    public static final int SHOW_PATH = 2131361808;

    public static final int SHOW_PROGRESS = 2131361809;

    public static final int Scale = 2131361811;

    public static final int TOP_END = 2131361812;

    public static final int TOP_START = 2131361813;

    public static final int Translate = 2131361814;

    public static final int accelerate = 2131361816;

    public static final int accessibility_action_clickable_span = 2131361817;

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

    public static final int accessibility_custom_action_31 = 2131361843;

    public static final int accessibility_custom_action_4 = 2131361844;

    public static final int accessibility_custom_action_5 = 2131361845;

    public static final int accessibility_custom_action_6 = 2131361846;

    public static final int accessibility_custom_action_7 = 2131361847;

    public static final int accessibility_custom_action_8 = 2131361848;

    public static final int accessibility_custom_action_9 = 2131361849;

    public static final int action0 = 2131361851;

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

    public static final int add = 2131361885;

    public static final int add_action_button = 2131361886;

    public static final int adjust_height = 2131361887;

    public static final int adjust_width = 2131361888;

    public static final int album = 2131361889;

    public static final int alertTitle = 2131361890;

    public static final int aligned = 2131361891;

    public static final int amPm = 2131361895;

    public static final int animateToEnd = 2131361898;

    public static final int animateToStart = 2131361899;

    public static final int arc = 2131361902;

    public static final int arrow = 2131361903;

    public static final int artist = 2131361904;

    public static final int asConfigured = 2131361905;

    public static final int async = 2131361907;

    public static final int attract_check_in_dialog_line = 2131361912;

    public static final int auto = 2131361913;

    public static final int autoComplete = 2131361914;

    public static final int autoCompleteToEnd = 2131361915;

    public static final int autoCompleteToStart = 2131361916;

    public static final int automatic = 2131361917;

    public static final int back_img = 2131361921;

    public static final int barrier = 2131361922;

    public static final int baseline = 2131361923;

    public static final int basic_controls = 2131361924;

    public static final int blocking = 2131361930;

    public static final int body = 2131361931;

    public static final int bookshelf__menu_down_view__dark_bg = 2131361997;

    public static final int bookshelf__menu_down_view__menu = 2131361998;

    public static final int bottom = 2131362030;

    public static final int bottom_bar_background = 2131362031;

    public static final int bottom_bar_left = 2131362032;

    public static final int bounce = 2131362035;

    public static final int box_count = 2131362039;

    public static final int browser_actions_header_text = 2131362040;

    public static final int browser_actions_menu_item_icon = 2131362041;

    public static final int browser_actions_menu_item_text = 2131362042;

    public static final int browser_actions_menu_items = 2131362043;

    public static final int browser_actions_menu_view = 2131362044;

    public static final int button = 2131362046;

    public static final int buttonGroup = 2131362049;

    public static final int buttonPanel = 2131362050;

    public static final int cancel_action = 2131362054;

    public static final int cancel_button = 2131362055;

    public static final int cbLoopViewPager = 2131362058;

    public static final int center = 2131362059;

    public static final int center_view = 2131362064;

    public static final int center_view_background = 2131362065;

    public static final int chain = 2131362066;

    public static final int check = 2131362070;

    public static final int checkbox = 2131362076;

    public static final int checkbox_state_checked = 2131362077;

    public static final int checkbox_state_normal = 2131362078;

    public static final int checked = 2131362079;

    public static final int chip = 2131362080;

    public static final int chip1 = 2131362081;

    public static final int chip2 = 2131362082;

    public static final int chip3 = 2131362083;

    public static final int chip_group = 2131362084;

    public static final int chronometer = 2131362085;

    public static final int circle_center = 2131362087;

    public static final int clear_action_button = 2131362088;

    public static final int clear_text = 2131362089;

    public static final int clockwise = 2131362092;

    public static final int close = 2131362093;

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

    public static final int confirm_button = 2131362115;

    public static final int confirmation_code = 2131362116;

    public static final int container = 2131362118;

    public static final int content = 2131362119;

    public static final int contentPanel = 2131362120;

    public static final int content_mask = 2131362121;

    public static final int content_wrapper = 2131362122;

    public static final int contiguous = 2131362123;

    public static final int coordinator = 2131362125;

    public static final int cos = 2131362126;

    public static final int count_gift_calendar_group = 2131362127;

    public static final int counterclockwise = 2131362129;

    public static final int custom = 2131362131;

    public static final int customPanel = 2131362132;

    public static final int cut = 2131362133;

    public static final int dark = 2131362135;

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

    public static final int disjoint = 2131362170;

    public static final int display_always = 2131362171;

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

    public static final int edit_query = 2131362217;

    public static final int elastic = 2131362220;

    public static final int embedded_transport_controls = 2131362221;

    public static final int end = 2131362222;

    public static final int endToStart = 2131362223;

    public static final int end_padder = 2131362225;

    public static final int expand_activities_button = 2131362229;

    public static final int expanded_menu = 2131362230;

    public static final int extra_controls = 2131362231;

    public static final int fade = 2131362234;

    public static final int ffwd = 2131362236;

    public static final int fill = 2131362238;

    public static final int filled = 2131362241;

    public static final int fixed = 2131362255;

    public static final int flip = 2131362258;

    public static final int floating = 2131362259;

    public static final int forever = 2131362260;

    public static final int fragment_container_view_tag = 2131362261;

    public static final int full_transport_controls = 2131362266;

    public static final int fullscreen = 2131362267;

    public static final int general__book_store_check_dialog__close = 2131362269;

    public static final int general__dktoast_view__textview = 2131362289;

    public static final int general__empty_view__image = 2131362290;

    public static final int general__empty_view__line_1 = 2131362291;

    public static final int general__empty_view__line_3 = 2131362292;

    public static final int general__error_view__content = 2131362293;

    public static final int general__error_view__image = 2131362294;

    public static final int general__error_view__line_1 = 2131362295;

    public static final int general__error_view__line_3 = 2131362296;

    public static final int general__free_dialog_box__image = 2131362297;

    public static final int general__loading_animation_image = 2131362299;

    public static final int general__web_core_view__background_pic = 2131362328;

    public static final int general__web_core_view__bottom_shadow = 2131362329;

    public static final int general__web_core_view__container = 2131362330;

    public static final int general__web_core_view__error = 2131362331;

    public static final int general__web_core_view__first_load = 2131362332;

    public static final int general__web_core_view__root = 2131362333;

    public static final int general__web_core_view__swipe_refresh_layout = 2131362334;

    public static final int general__web_core_view__web = 2131362335;

    public static final int general__web_view__header = 2131362336;

    public static final int general_dialog_calendar_switch = 2131362337;

    public static final int ghost_view = 2131362340;

    public static final int ghost_view_holder = 2131362341;

    public static final int gift_see_more_bonus_text = 2131362342;

    public static final int glide_custom_view_target_tag = 2131362343;

    public static final int gone = 2131362350;

    public static final int group_divider = 2131362355;

    public static final int guideline = 2131362359;

    public static final int header_title = 2131362362;

    public static final int hide_split_action_bar = 2131362363;

    public static final int home = 2131362365;

    public static final int honorRequest = 2131362367;

    public static final int hour = 2131362370;

    public static final int ic_welfare_see_more_arrow = 2131362371;

    public static final int icon = 2131362372;

    public static final int icon_group = 2131362374;

    public static final int icon_only = 2131362375;

    public static final int ignore = 2131362381;

    public static final int ignoreRequest = 2131362382;

    public static final int image = 2131362383;

    public static final int image_ic_gift_in_dialog = 2131362386;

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

    public static final int label = 2131362412;

    public static final int labeled = 2131362413;

    public static final int large = 2131362414;

    public static final int layout = 2131362415;

    public static final int left = 2131362416;

    public static final int leftToRight = 2131362417;

    public static final int light = 2131362420;

    public static final int line1 = 2131362423;

    public static final int line3 = 2131362424;

    public static final int linear = 2131362425;

    public static final int listMode = 2131362427;

    public static final int list_item = 2131362428;

    public static final int loPageTurningPoint = 2131362429;

    public static final int loading_progress = 2131362434;

    public static final int loading_progress_up = 2131362435;

    public static final int lunarModePanel = 2131362440;

    public static final int main_text = 2131362441;

    public static final int masked = 2131362442;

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

    public static final int multiply = 2131362518;

    public static final int navigation_bar_item_icon_view = 2131362521;

    public static final int navigation_bar_item_labels_group = 2131362522;

    public static final int navigation_bar_item_large_label_view = 2131362523;

    public static final int navigation_bar_item_small_label_view = 2131362524;

    public static final int navigation_header_container = 2131362525;

    public static final int never_display = 2131362529;

    public static final int next = 2131362530;

    public static final int none = 2131362535;

    public static final int normal = 2131362536;

    public static final int notification_background = 2131362539;

    public static final int notification_main_column = 2131362540;

    public static final int notification_main_column_container = 2131362541;

    public static final int number_picker_input = 2131362544;

    public static final int off = 2131362545;

    public static final int on = 2131362546;

    public static final int opaque = 2131362550;

    public static final int open_graph = 2131362551;

    public static final int outline = 2131362553;

    public static final int outward = 2131362554;

    public static final int overflow_hide = 2131362555;

    public static final int overflow_show = 2131362556;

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

    public static final int percent = 2131362573;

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

    public static final int reading__reading_reward_pay_bean_view__button = 2131362845;

    public static final int reading__reading_reward_pay_bean_view__desc = 2131362846;

    public static final int reading__reading_reward_pay_bean_view__title = 2131362847;

    public static final int rectangles = 2131362921;

    public static final int reminder_check_in_dialog_bg_layout = 2131362924;

    public static final int reminder_check_in_dialog_days = 2131362925;

    public static final int reminder_check_in_dialog_number = 2131362926;

    public static final int reminder_check_in_dialog_words = 2131362927;

    public static final int remove_action_button = 2131362928;

    public static final int reverseSawtooth = 2131362932;

    public static final int rew = 2131362933;

    public static final int right = 2131362938;

    public static final int rightToLeft = 2131362939;

    public static final int right_icon = 2131362940;

    public static final int right_side = 2131362941;

    public static final int rounded = 2131362943;

    public static final int row_index_key = 2131362945;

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

    public static final int shortcut = 2131363017;

    public static final int show_split_action_bar = 2131363021;

    public static final int sin = 2131363026;

    public static final int slide = 2131363033;

    public static final int small = 2131363034;

    public static final int snackbar_action = 2131363036;

    public static final int snackbar_text = 2131363037;

    public static final int spacer = 2131363045;

    public static final int spinner_dropdown_container = 2131363048;

    public static final int spline = 2131363058;

    public static final int split_action_bar = 2131363059;

    public static final int spread = 2131363060;

    public static final int spread_inside = 2131363061;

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

    public static final int staticLayout = 2131363078;

    public static final int staticPostLayout = 2131363079;

    public static final int status_bar_latest_event_content = 2131363080;

    public static final int stop = 2131363081;

    public static final int store_reminder_more_below_bg = 2131363195;

    public static final int stretch = 2131363205;

    public static final int sub_text = 2131363206;

    public static final int submenuarrow = 2131363207;

    public static final int submit_area = 2131363208;

    public static final int subtitle = 2131363209;

    public static final int surfaceView = 2131363211;

    public static final int tabMode = 2131363222;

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

    public static final int text = 2131363253;

    public static final int text2 = 2131363254;

    public static final int textSpacerNoButtons = 2131363256;

    public static final int textSpacerNoTitle = 2131363257;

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

    public static final int unchecked = 2131363313;

    public static final int uniform = 2131363314;

    public static final int unknown = 2131363315;

    public static final int unlabeled = 2131363316;

    public static final int up = 2131363317;

    public static final int view_offset_helper = 2131363325;

    public static final int view_pager = 2131363326;

    public static final int visible = 2131363331;

    public static final int visible_removing_fragment_view_tag = 2131363332;

    public static final int welcome_check_in_dialog_above_background = 2131363343;

    public static final int welcome_check_in_dialog_below_background = 2131363344;

    public static final int welfare_bonus_sign_success_ic_bg = 2131363346;

    public static final int wide = 2131363357;

    public static final int withinBounds = 2131363359;

    public static final int wrap = 2131363361;

    public static final int wrap_content = 2131363362;

    public static final int year = 2131363367;

    public static final int zero_corner_chip = 2131363368;
  }
}
