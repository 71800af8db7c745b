/*
 * Maps each name to a fixed int ID with the 0x7f0a prefix. Names appear in character-code order,
 * and the values rise strictly in that order, counting the fields filled later, so every value is
 * distinct. Fields with an inline value are compile-time constants that javac copies into every
 * reader. The 30 fields declared without a value (back_img, title, the dkcommon__ group and the
 * tag_dark_ group) are blank finals that the static block fills when the class is initialized.
 * Reading one of those loads this class, but reading an inline constant does not.
 */
package com.evlerio.common;

/**
 * IDs of views.
 */
public final class R$id {
    /**
     * Capital letters sort before lower case, so FixedBehind through Translate come before
     * accessibility_action_clickable_span. The values still rise, from 0x7f0a0009 here to
     * 0x7f0a0019 there.
     */
    public static final int FixedBehind = 0x7f0a0009;
    public static final int FixedFront = 0x7f0a000a;
    public static final int MatchLayout = 0x7f0a000c;
    public static final int Scale = 0x7f0a0013;
    public static final int Translate = 0x7f0a0016;
    public static final int accessibility_action_clickable_span = 0x7f0a0019;
    /**
     * The 32 accessibility_custom_action_ IDs fill 0x7f0a001a to 0x7f0a0039 with no break, but
     * they follow the string order of the names, not the numeric suffix. So _0 is 0x7f0a001a, _1
     * is 0x7f0a001b, _10 is 0x7f0a001c and _2 is 0x7f0a0026. Adding N to the _0 value gives the
     * wrong field for every N above 1: for N = 2 it yields 0x7f0a001c, which is _10. Each one has
     * to be taken by name.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a001a;
    public static final int accessibility_custom_action_1 = 0x7f0a001b;
    public static final int accessibility_custom_action_10 = 0x7f0a001c;
    public static final int accessibility_custom_action_11 = 0x7f0a001d;
    public static final int accessibility_custom_action_12 = 0x7f0a001e;
    public static final int accessibility_custom_action_13 = 0x7f0a001f;
    public static final int accessibility_custom_action_14 = 0x7f0a0020;
    public static final int accessibility_custom_action_15 = 0x7f0a0021;
    public static final int accessibility_custom_action_16 = 0x7f0a0022;
    public static final int accessibility_custom_action_17 = 0x7f0a0023;
    public static final int accessibility_custom_action_18 = 0x7f0a0024;
    public static final int accessibility_custom_action_19 = 0x7f0a0025;
    public static final int accessibility_custom_action_2 = 0x7f0a0026;
    public static final int accessibility_custom_action_20 = 0x7f0a0027;
    public static final int accessibility_custom_action_21 = 0x7f0a0028;
    public static final int accessibility_custom_action_22 = 0x7f0a0029;
    public static final int accessibility_custom_action_23 = 0x7f0a002a;
    public static final int accessibility_custom_action_24 = 0x7f0a002b;
    public static final int accessibility_custom_action_25 = 0x7f0a002c;
    public static final int accessibility_custom_action_26 = 0x7f0a002d;
    public static final int accessibility_custom_action_27 = 0x7f0a002e;
    public static final int accessibility_custom_action_28 = 0x7f0a002f;
    public static final int accessibility_custom_action_29 = 0x7f0a0030;
    public static final int accessibility_custom_action_3 = 0x7f0a0031;
    public static final int accessibility_custom_action_30 = 0x7f0a0032;
    public static final int accessibility_custom_action_31 = 0x7f0a0033;
    public static final int accessibility_custom_action_4 = 0x7f0a0034;
    public static final int accessibility_custom_action_5 = 0x7f0a0035;
    public static final int accessibility_custom_action_6 = 0x7f0a0036;
    public static final int accessibility_custom_action_7 = 0x7f0a0037;
    public static final int accessibility_custom_action_8 = 0x7f0a0038;
    public static final int accessibility_custom_action_9 = 0x7f0a0039;
    /**
     * action0 sorts before action_bar because the digit 0 has a lower character code than the
     * underscore. In the same way, action_text at 0x7f0a0055 comes before actions at 0x7f0a0056,
     * because the underscore sorts below s.
     */
    public static final int action0 = 0x7f0a003b;
    public static final int action_bar = 0x7f0a003f;
    public static final int action_bar_activity_content = 0x7f0a0040;
    public static final int action_bar_collapse_container = 0x7f0a0041;
    public static final int action_bar_collapse_tab_container = 0x7f0a0042;
    public static final int action_bar_container = 0x7f0a0043;
    public static final int action_bar_expand_container = 0x7f0a0044;
    public static final int action_bar_movable_container = 0x7f0a0045;
    public static final int action_bar_movable_tab_container = 0x7f0a0046;
    public static final int action_bar_overlay_layout = 0x7f0a0047;
    public static final int action_bar_root = 0x7f0a0048;
    public static final int action_bar_spinner = 0x7f0a0049;
    public static final int action_bar_subtitle = 0x7f0a004a;
    public static final int action_bar_title = 0x7f0a004b;
    public static final int action_container = 0x7f0a004c;
    public static final int action_context_bar = 0x7f0a004d;
    public static final int action_divider = 0x7f0a004e;
    public static final int action_image = 0x7f0a004f;
    public static final int action_menu_divider = 0x7f0a0050;
    public static final int action_menu_presenter = 0x7f0a0051;
    public static final int action_mode_bar = 0x7f0a0052;
    public static final int action_mode_bar_stub = 0x7f0a0053;
    public static final int action_mode_close_button = 0x7f0a0054;
    public static final int action_text = 0x7f0a0055;
    public static final int actions = 0x7f0a0056;
    public static final int activity_chooser_view_content = 0x7f0a0057;
    public static final int ad_external_link = 0x7f0a0058;
    public static final int ad_launch = 0x7f0a0059;
    public static final int ad_remaining = 0x7f0a005a;
    public static final int ad_skip_time = 0x7f0a005b;
    public static final int ad_text = 0x7f0a005c;
    public static final int add = 0x7f0a005d;
    public static final int add_action_button = 0x7f0a005e;
    public static final int adjust_height = 0x7f0a005f;
    public static final int adjust_width = 0x7f0a0060;
    public static final int album = 0x7f0a0061;
    public static final int alertTitle = 0x7f0a0062;
    public static final int amPm = 0x7f0a0067;
    public static final int arrow = 0x7f0a006f;
    public static final int artist = 0x7f0a0070;
    public static final int async = 0x7f0a0073;
    public static final int auto = 0x7f0a0079;
    /**
     * back_img has no inline value; the static block sets it to 0x7f0a0081, between auto at
     * 0x7f0a0079 and basic_controls at 0x7f0a0084, which keeps the rising order. As a blank final
     * it cannot be a case label in a switch over these IDs.
     */
    public static final int back_img;
    public static final int basic_controls = 0x7f0a0084;
    public static final int blocking = 0x7f0a008a;
    public static final int body = 0x7f0a008b;
    /**
     * bottom is 0x7f0a00ee while body just above is 0x7f0a008b, a step of 99, so no ID here may be
     * worked out by arithmetic on another.
     */
    public static final int bottom = 0x7f0a00ee;
    public static final int bottom_bar_background = 0x7f0a00ef;
    public static final int bottom_bar_left = 0x7f0a00f0;
    public static final int buttonGroup = 0x7f0a0101;
    public static final int buttonPanel = 0x7f0a0102;
    public static final int cancel_action = 0x7f0a0106;
    public static final int cbLoopViewPager = 0x7f0a010a;
    public static final int center_view = 0x7f0a0110;
    public static final int center_view_background = 0x7f0a0111;
    public static final int check = 0x7f0a0116;
    public static final int checkbox = 0x7f0a011c;
    public static final int checkbox_state_checked = 0x7f0a011d;
    public static final int checkbox_state_normal = 0x7f0a011e;
    public static final int checked = 0x7f0a011f;
    public static final int chronometer = 0x7f0a0125;
    public static final int clear_action_button = 0x7f0a0128;
    public static final int close = 0x7f0a012d;
    public static final int content = 0x7f0a0147;
    /**
     * contentPanel sorts before content_mask because capital P has a lower character code than the
     * underscore. Both follow content, since a name that is a prefix of another sorts first.
     */
    public static final int contentPanel = 0x7f0a0148;
    public static final int content_mask = 0x7f0a0149;
    public static final int content_wrapper = 0x7f0a014a;
    public static final int custom = 0x7f0a0153;
    public static final int customPanel = 0x7f0a0154;
    public static final int dark = 0x7f0a0157;
    public static final int datePicker = 0x7f0a015a;
    public static final int datePickerLunar = 0x7f0a015b;
    public static final int day = 0x7f0a015e;
    public static final int decor_content_parent = 0x7f0a0161;
    public static final int default_activity_button = 0x7f0a0162;
    public static final int dialog = 0x7f0a016b;
    public static final int dialog_button = 0x7f0a016c;
    /**
     * The 25 dkcommon__ fields below are blank finals that get consecutive values, 0x7f0a017e to
     * 0x7f0a0196, from the static block in declaration order. So center_dialog_box__cancel is
     * 0x7f0a017e and web_pull_refresh_view__release_tip is 0x7f0a0196. Another class that reads
     * one gets the number from this class at run time, not a copy fixed when that class was
     * compiled.
     */
    public static final int dkcommon__center_dialog_box__cancel;
    public static final int dkcommon__center_dialog_box__content;
    public static final int dkcommon__center_dialog_box__desc;
    public static final int dkcommon__center_dialog_box__ok;
    public static final int dkcommon__center_dialog_box__title;
    public static final int dkcommon__common_dialog_contentPanel;
    public static final int dkcommon__common_dialog_customPanel;
    public static final int dkcommon__common_dialog_view__check_frame;
    public static final int dkcommon__free_dialog_box__cancel;
    public static final int dkcommon__free_dialog_box__desc;
    public static final int dkcommon__free_dialog_box__ok;
    public static final int dkcommon__free_dialog_box__title;
    public static final int dkcommon__header_view__back;
    public static final int dkcommon__header_view__center_buttons;
    public static final int dkcommon__header_view__center_title;
    public static final int dkcommon__header_view__left_buttons;
    public static final int dkcommon__header_view__left_title;
    public static final int dkcommon__header_view__right_buttons;
    public static final int dkcommon__waiting_dialog_content_view;
    public static final int dkcommon__waiting_dialog_view__loading;
    public static final int dkcommon__web_pull_refresh_view__icon;
    public static final int dkcommon__web_pull_refresh_view__pull_down_tip;
    public static final int dkcommon__web_pull_refresh_view__refreshed_tip;
    public static final int dkcommon__web_pull_refresh_view__refreshing_tip;
    public static final int dkcommon__web_pull_refresh_view__release_tip;
    public static final int dropdown = 0x7f0a01a1;
    public static final int edit_query = 0x7f0a01a9;
    public static final int embedded_transport_controls = 0x7f0a01ad;
    public static final int end = 0x7f0a01ae;
    public static final int end_padder = 0x7f0a01b1;
    public static final int expand_activities_button = 0x7f0a01b5;
    public static final int expanded_menu = 0x7f0a01b6;
    public static final int extra_controls = 0x7f0a01b7;
    public static final int ffwd = 0x7f0a01bc;
    public static final int forever = 0x7f0a01d4;
    public static final int fragment_container_view_tag = 0x7f0a01d5;
    public static final int full_transport_controls = 0x7f0a01da;
    public static final int fullscreen = 0x7f0a01db;
    /**
     * general__free_dialog_box__image is an inline constant, 0x7f0a01f9, unlike the blank-final
     * dkcommon__free_dialog_box__ fields. So it can appear where Java demands a constant
     * expression, and those fields cannot.
     */
    public static final int general__free_dialog_box__image = 0x7f0a01f9;
    public static final int glide_custom_view_target_tag = 0x7f0a0227;
    public static final int gone = 0x7f0a022e;
    public static final int group_divider = 0x7f0a0233;
    public static final int hide_split_action_bar = 0x7f0a023b;
    public static final int home = 0x7f0a023d;
    public static final int hour = 0x7f0a0242;
    public static final int icon = 0x7f0a0244;
    public static final int icon_group = 0x7f0a0246;
    public static final int icon_only = 0x7f0a0247;
    public static final int image = 0x7f0a024f;
    public static final int indicator_container = 0x7f0a0259;
    public static final int indicator_locked_body = 0x7f0a025a;
    public static final int indicator_locked_header = 0x7f0a025b;
    public static final int info = 0x7f0a025c;
    public static final int invisible = 0x7f0a025f;
    public static final int italic = 0x7f0a0261;
    public static final int item_touch_helper_previous_elevation = 0x7f0a0266;
    public static final int label = 0x7f0a026c;
    public static final int left = 0x7f0a0270;
    public static final int light = 0x7f0a0274;
    /**
     * line1 is 0x7f0a0277 and line3 is 0x7f0a0278, adjacent values, so a digit in a name says
     * nothing about the distance between IDs.
     */
    public static final int line1 = 0x7f0a0277;
    public static final int line3 = 0x7f0a0278;
    /**
     * listMode comes before list_item because capital M sorts below the underscore.
     */
    public static final int listMode = 0x7f0a027b;
    public static final int list_item = 0x7f0a027c;
    /**
     * loPageTurningPoint comes before loading_progress because capital P sorts below lowercase a.
     */
    public static final int loPageTurningPoint = 0x7f0a027d;
    public static final int loading_progress = 0x7f0a0282;
    public static final int loading_progress_up = 0x7f0a0283;
    public static final int lunarModePanel = 0x7f0a0288;
    public static final int main_text = 0x7f0a0289;
    public static final int media_actions = 0x7f0a02a1;
    public static final int message = 0x7f0a02a2;
    public static final int message_container = 0x7f0a02a3;
    public static final int minimal_fullscreen = 0x7f0a02a7;
    public static final int minimal_fullscreen_view = 0x7f0a02a8;
    public static final int minimal_transport_controls = 0x7f0a02a9;
    public static final int minute = 0x7f0a02aa;
    public static final int mirrored_text_group = 0x7f0a02ab;
    /**
     * The seven miuix_animation_tag_ IDs take the unbroken run 0x7f0a02ac to 0x7f0a02b2 in name
     * order, from foreground_color to touch_listener.
     */
    public static final int miuix_animation_tag_foreground_color = 0x7f0a02ac;
    public static final int miuix_animation_tag_init_layout = 0x7f0a02ad;
    public static final int miuix_animation_tag_is_dragging = 0x7f0a02ae;
    public static final int miuix_animation_tag_listview_pos = 0x7f0a02af;
    public static final int miuix_animation_tag_set_height = 0x7f0a02b0;
    public static final int miuix_animation_tag_set_width = 0x7f0a02b1;
    public static final int miuix_animation_tag_touch_listener = 0x7f0a02b2;
    public static final int month = 0x7f0a02b3;
    public static final int more = 0x7f0a02ba;
    public static final int multiply = 0x7f0a02d6;
    public static final int next = 0x7f0a02e2;
    public static final int none = 0x7f0a02e7;
    public static final int normal = 0x7f0a02e8;
    public static final int notification_background = 0x7f0a02eb;
    public static final int notification_main_column = 0x7f0a02ec;
    public static final int notification_main_column_container = 0x7f0a02ed;
    public static final int number_picker_input = 0x7f0a02f0;
    public static final int off = 0x7f0a02f1;
    public static final int on = 0x7f0a02f2;
    public static final int opaque = 0x7f0a02f6;
    public static final int overflow_hide = 0x7f0a02fb;
    public static final int overflow_show = 0x7f0a02fc;
    public static final int packed = 0x7f0a02fe;
    public static final int parent = 0x7f0a0301;
    public static final int parentPanel = 0x7f0a0302;
    public static final int pause = 0x7f0a0309;
    public static final int percent = 0x7f0a030d;
    public static final int pickers = 0x7f0a033e;
    public static final int popup_arrow = 0x7f0a0340;
    public static final int prev = 0x7f0a0346;
    public static final int progress = 0x7f0a0347;
    public static final int progress_bar = 0x7f0a0348;
    public static final int progress_circular = 0x7f0a0349;
    public static final int progress_horizontal = 0x7f0a034a;
    public static final int progress_percent = 0x7f0a034b;
    public static final int radio = 0x7f0a034d;
    /**
     * remove_action_button at 0x7f0a0470 follows radio at 0x7f0a034d, a step of 291 values, the
     * widest between neighbours in this class.
     */
    public static final int remove_action_button = 0x7f0a0470;
    public static final int rew = 0x7f0a0475;
    public static final int right = 0x7f0a047a;
    public static final int right_icon = 0x7f0a047c;
    public static final int right_side = 0x7f0a047d;
    public static final int screen = 0x7f0a0495;
    public static final int scrollIndicatorDown = 0x7f0a0497;
    public static final int scrollIndicatorUp = 0x7f0a0498;
    public static final int scrollView = 0x7f0a0499;
    /**
     * The 14 search_ IDs, from search_badge to search_voice_btn, fill 0x7f0a049c to 0x7f0a04a9
     * with no break, in name order.
     */
    public static final int search_badge = 0x7f0a049c;
    public static final int search_bar = 0x7f0a049d;
    public static final int search_button = 0x7f0a049e;
    public static final int search_close_btn = 0x7f0a049f;
    public static final int search_container = 0x7f0a04a0;
    public static final int search_edit_frame = 0x7f0a04a1;
    public static final int search_go_btn = 0x7f0a04a2;
    public static final int search_mag_icon = 0x7f0a04a3;
    public static final int search_mask = 0x7f0a04a4;
    public static final int search_panel = 0x7f0a04a5;
    public static final int search_plate = 0x7f0a04a6;
    public static final int search_src_text = 0x7f0a04a7;
    public static final int search_text_cancel = 0x7f0a04a8;
    public static final int search_voice_btn = 0x7f0a04a9;
    public static final int seekbar_background_semicircle = 0x7f0a04ab;
    public static final int select_dialog_listview = 0x7f0a04ad;
    public static final int set_action_button_icon = 0x7f0a04b1;
    public static final int set_action_button_visibility = 0x7f0a04b2;
    public static final int settings = 0x7f0a04b3;
    public static final int shortcut = 0x7f0a04c9;
    public static final int show_split_action_bar = 0x7f0a04cd;
    public static final int spacer = 0x7f0a04e5;
    public static final int spinner_dropdown_container = 0x7f0a04e8;
    public static final int split_action_bar = 0x7f0a04f3;
    public static final int spread = 0x7f0a04f4;
    public static final int spread_inside = 0x7f0a04f5;
    public static final int src_atop = 0x7f0a04f8;
    public static final int src_in = 0x7f0a04f9;
    public static final int src_over = 0x7f0a04fa;
    /**
     * The five srl_classics_ IDs fill 0x7f0a04fb to 0x7f0a04ff in name order.
     */
    public static final int srl_classics_arrow = 0x7f0a04fb;
    public static final int srl_classics_center = 0x7f0a04fc;
    public static final int srl_classics_progress = 0x7f0a04fd;
    public static final int srl_classics_title = 0x7f0a04fe;
    public static final int srl_classics_update = 0x7f0a04ff;
    public static final int standard = 0x7f0a0500;
    public static final int start = 0x7f0a0501;
    public static final int status_bar_latest_event_content = 0x7f0a0508;
    public static final int sub_text = 0x7f0a0586;
    public static final int submenuarrow = 0x7f0a0587;
    public static final int submit_area = 0x7f0a0588;
    public static final int subtitle = 0x7f0a0589;
    public static final int surfaceView = 0x7f0a058b;
    public static final int tabMode = 0x7f0a0596;
    /**
     * The tag_ fields from tag_accessibility_actions at 0x7f0a0597 to tag_state_description at
     * 0x7f0a05ab form one unbroken run. That run includes the five tag_auto_log__ IDs at
     * 0x7f0a059c to 0x7f0a05a0 and the three tag_dark_ blank finals at 0x7f0a05a1 to 0x7f0a05a3.
     */
    public static final int tag_accessibility_actions = 0x7f0a0597;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0598;
    public static final int tag_accessibility_heading = 0x7f0a0599;
    public static final int tag_accessibility_pane_title = 0x7f0a059a;
    public static final int tag_alphabet_indexer_item = 0x7f0a059b;
    public static final int tag_auto_log__config = 0x7f0a059c;
    public static final int tag_auto_log__event_set = 0x7f0a059d;
    public static final int tag_auto_log__extra_info = 0x7f0a059e;
    public static final int tag_auto_log__item_index = 0x7f0a059f;
    public static final int tag_auto_log__layout_id = 0x7f0a05a0;
    /**
     * These three are blank finals, so they cannot be switch case labels. Their readers take them
     * at run time, so a change to their values in the static block needs no recompiling of those
     * readers, unlike the inline tag_ fields around them.
     */
    public static final int tag_dark_bg_color;
    public static final int tag_dark_layer_res;
    public static final int tag_dark_tint_color;
    public static final int tag_on_apply_window_listener = 0x7f0a05a4;
    public static final int tag_on_receive_content_listener = 0x7f0a05a5;
    public static final int tag_on_receive_content_mime_types = 0x7f0a05a6;
    public static final int tag_popup_menu_item = 0x7f0a05a7;
    public static final int tag_screen_reader_focusable = 0x7f0a05a8;
    public static final int tag_spinner_dropdown_view = 0x7f0a05a9;
    public static final int tag_spinner_dropdown_view_double_line = 0x7f0a05aa;
    public static final int tag_state_description = 0x7f0a05ab;
    public static final int tag_transition_group = 0x7f0a05ad;
    public static final int tag_unhandled_key_event_manager = 0x7f0a05ae;
    public static final int tag_unhandled_key_listeners = 0x7f0a05af;
    public static final int tag_window_insets_animation_callback = 0x7f0a05b0;
    public static final int text = 0x7f0a05b5;
    public static final int text2 = 0x7f0a05b6;
    /**
     * The text names show every sort rule at once. text2 precedes textSpacerNoButtons because the
     * digit 2 sorts below capital S. textSpacerNoTitle precedes text_group because S sorts below
     * the underscore. text_group precedes textureView because the underscore sorts below u. The
     * values rise the same way: 0x7f0a05b6, 0x7f0a05b8, 0x7f0a05b9, 0x7f0a05bd and 0x7f0a05c7.
     */
    public static final int textSpacerNoButtons = 0x7f0a05b8;
    public static final int textSpacerNoTitle = 0x7f0a05b9;
    public static final int text_group = 0x7f0a05bd;
    public static final int textureView = 0x7f0a05c7;
    public static final int time = 0x7f0a05c8;
    public static final int timePicker = 0x7f0a05c9;
    public static final int timePickerLayout = 0x7f0a05ca;
    public static final int time_current = 0x7f0a05cb;
    public static final int time_end = 0x7f0a05cc;
    public static final int time_interpunct = 0x7f0a05cd;
    /**
     * title is a blank final set to 0x7f0a05d1, just below titleDividerNoCustom at 0x7f0a05d2.
     * Every title_ field has an inline value, so code that needs a constant expression can use
     * those fields but not this one.
     */
    public static final int title;
    public static final int titleDividerNoCustom = 0x7f0a05d2;
    public static final int title_bar = 0x7f0a05d3;
    public static final int title_bar_left = 0x7f0a05d4;
    public static final int title_bar_right = 0x7f0a05d5;
    public static final int title_layout = 0x7f0a05d6;
    public static final int title_template = 0x7f0a05d7;
    public static final int title_text = 0x7f0a05d8;
    public static final int top = 0x7f0a05da;
    public static final int topPanel = 0x7f0a05db;
    /**
     * The five tracking_progress IDs fill 0x7f0a05e1 to 0x7f0a05e5. tracking_progress_up_container
     * comes before tracking_progress_up_label because c sorts before l.
     */
    public static final int tracking_progress = 0x7f0a05e1;
    public static final int tracking_progress_label = 0x7f0a05e2;
    public static final int tracking_progress_up = 0x7f0a05e3;
    public static final int tracking_progress_up_container = 0x7f0a05e4;
    public static final int tracking_progress_up_label = 0x7f0a05e5;
    public static final int transparentDark = 0x7f0a05ed;
    public static final int transparentLight = 0x7f0a05ee;
    public static final int unchecked = 0x7f0a05f1;
    public static final int uniform = 0x7f0a05f2;
    public static final int up = 0x7f0a05f5;
    public static final int view_pager = 0x7f0a05fe;
    public static final int visible = 0x7f0a0603;
    public static final int visible_removing_fragment_view_tag = 0x7f0a0604;
    public static final int wide = 0x7f0a061d;
    public static final int wrap = 0x7f0a0621;
    public static final int wrap_content = 0x7f0a0622;
    /**
     * year holds the highest value, 0x7f0a0627, so every ID in this class lies between FixedBehind
     * at 0x7f0a0009 and this one.
     */
    public static final int year = 0x7f0a0627;

    static {
        // The JVM runs this block once, when it initializes the class. It assigns each of the 30
        // blank finals exactly once, as Java requires, so dropping or repeating a line is a
        // compile error. The assignments run in rising order, from back_img at 0x7f0a0081 to title
        // at 0x7f0a05d1.
        back_img = 0x7f0a0081;
        dkcommon__center_dialog_box__cancel = 0x7f0a017e;
        dkcommon__center_dialog_box__content = 0x7f0a017f;
        dkcommon__center_dialog_box__desc = 0x7f0a0180;
        dkcommon__center_dialog_box__ok = 0x7f0a0181;
        dkcommon__center_dialog_box__title = 0x7f0a0182;
        dkcommon__common_dialog_contentPanel = 0x7f0a0183;
        dkcommon__common_dialog_customPanel = 0x7f0a0184;
        dkcommon__common_dialog_view__check_frame = 0x7f0a0185;
        dkcommon__free_dialog_box__cancel = 0x7f0a0186;
        dkcommon__free_dialog_box__desc = 0x7f0a0187;
        dkcommon__free_dialog_box__ok = 0x7f0a0188;
        dkcommon__free_dialog_box__title = 0x7f0a0189;
        dkcommon__header_view__back = 0x7f0a018a;
        dkcommon__header_view__center_buttons = 0x7f0a018b;
        dkcommon__header_view__center_title = 0x7f0a018c;
        dkcommon__header_view__left_buttons = 0x7f0a018d;
        dkcommon__header_view__left_title = 0x7f0a018e;
        dkcommon__header_view__right_buttons = 0x7f0a018f;
        dkcommon__waiting_dialog_content_view = 0x7f0a0190;
        dkcommon__waiting_dialog_view__loading = 0x7f0a0191;
        dkcommon__web_pull_refresh_view__icon = 0x7f0a0192;
        dkcommon__web_pull_refresh_view__pull_down_tip = 0x7f0a0193;
        dkcommon__web_pull_refresh_view__refreshed_tip = 0x7f0a0194;
        dkcommon__web_pull_refresh_view__refreshing_tip = 0x7f0a0195;
        dkcommon__web_pull_refresh_view__release_tip = 0x7f0a0196;
        tag_dark_bg_color = 0x7f0a05a1;
        tag_dark_layer_res = 0x7f0a05a2;
        tag_dark_tint_color = 0x7f0a05a3;
        title = 0x7f0a05d1;
    }
}
